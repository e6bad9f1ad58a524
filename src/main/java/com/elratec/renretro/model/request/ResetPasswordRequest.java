/*
 * Body for a password reset, carrying only the username under the "username" key.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("username")
    private String username;

    public ResetPasswordRequest(String username) {
        this.username = username;
    }
}
