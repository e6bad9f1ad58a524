/*
 * Body carrying a nickname under the "nickname" key, with a getter that returns the value it was
 * built with.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserNicknameRequest {
    @SerializedName("nickname")
    private String nickname;

    public UserNicknameRequest(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }
}
