/*
 * Request body that sends an integer under the key "status", though the field is named response.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallStatusResponse {

    @Expose
    @SerializedName("status")
    private int response;

    public CallStatusResponse(int response) {
        this.response = response;
    }
}
