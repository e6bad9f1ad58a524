/*
 * Gson target for the response to creating a call. It pairs the created Call with the receiver's
 * voice id, which stays null when the JSON omits it.
 */
package com.lorlalor.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallCreateResponse {
    @Expose
    @SerializedName("call")
    public Call call;

    @Expose
    @SerializedName("receiverVoiceId")
    public Integer receiverVoiceId;

    @Override
    public String toString() {
        return "CallCreateResponse{" +
                "call=" + call +
                ", receiverVoiceId=" + receiverVoiceId +
                '}';
    }
}
