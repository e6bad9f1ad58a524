/*
 * Request body holding a single "password" key, which Gson writes from the value given to the
 * constructor.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.SerializedName;

public class UserPasswordRequest {

    @SerializedName("password")
    private String password;

    public UserPasswordRequest(String password) {
        this.password = password;
    }
}
