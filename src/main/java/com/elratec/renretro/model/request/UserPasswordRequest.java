/*
 * Body carrying a password string under the single JSON key "password".
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserPasswordRequest {
    @SerializedName("password")
    private String password;

    public UserPasswordRequest(String password) {
        this.password = password;
    }
}
