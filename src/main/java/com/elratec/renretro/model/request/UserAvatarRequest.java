/*
 * Avatar update body; the constructor always sets the "isOnline" flag to true alongside the given
 * avatar.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserAvatarRequest {
    @SerializedName("avatar")
    String avatar;

    @SerializedName("isOnline")
    Boolean isOnlien;

    public UserAvatarRequest(String avatar) {
        this.avatar = avatar;
        this.isOnlien = true;
    }
}
