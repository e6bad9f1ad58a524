/*
 * Holds a call status code sent as the JSON key "status"; the Java field name response never
 * appears on the wire.
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallStatusResponse {

    @SerializedName("status")
    @Expose
    private int response;

    public CallStatusResponse(int response) {
        this.response = response;
    }
}
