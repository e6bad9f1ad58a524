/*
 * Request body for an avatar change. The constructor also sets "isOnline" to true, so every
 * instance sends it.
 */
package com.lorlalor.renretro.model.request;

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
