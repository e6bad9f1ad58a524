/*
 * Request body with a single "username" key, set in the constructor and written by Gson.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordRequest {

    @SerializedName("username")
    private String username;

    public ResetPasswordRequest(String username) {
        this.username = username;
    }
}
