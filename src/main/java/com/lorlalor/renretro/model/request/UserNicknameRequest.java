/*
 * Request body with one "nickname" string set in the constructor, and a getter to read back the
 * value that will be sent.
 */
package com.lorlalor.renretro.model.request;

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
