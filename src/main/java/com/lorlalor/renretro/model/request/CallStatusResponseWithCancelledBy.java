/*
 * Same "status" body as CallStatusResponse, plus a "cancelledBy" key that carries the user id
 * passed in. Neither field has a getter, so the values are used only when Gson serializes them.
 */
package com.lorlalor.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallStatusResponseWithCancelledBy {

    @Expose
    @SerializedName("status")
    private int response;

    @Expose
    @SerializedName("cancelledBy")
    private String userId;

    public CallStatusResponseWithCancelledBy(int response, String userId) {
        this.response = response;
        this.userId = userId;
    }
}
