/*
 * Carries the single "message" string from the JSON body, read through getMessage.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {

    @SerializedName("message")
    private String message;


    public String getMessage() {
        return message;
    }
}
