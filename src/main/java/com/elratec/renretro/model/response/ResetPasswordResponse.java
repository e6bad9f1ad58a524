/*
 * Response exposing a single "message" string through a getter; null if the key is absent.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {

    @SerializedName("message")
    private String message;


    public String getMessage() {
        return message;
    }
}
