/*
 * Pairs a call status code with a user id, serialized under the keys "status" and "cancelledBy".
 */
package com.elratec.renretro.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallStatusResponseWithCancelledBy {
    @SerializedName("status")
    @Expose
    private int response;

    @SerializedName("cancelledBy")
    @Expose
    private String userId;

    public CallStatusResponseWithCancelledBy(int response, String userId) {
        this.response = response;
        this.userId = userId;
    }
}
