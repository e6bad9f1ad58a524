/*
 * Gson-mapped pair of a Call and the receiver's voice id. receiverVoiceId is an Integer, so it
 * stays null when the JSON lacks it.
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallCreateResponse {

    @Expose
    @SerializedName("receiverVoiceId")
    public Integer receiverVoiceId;

    @Expose
    @SerializedName("call")
    public Call call;

    @Override
    public String toString() {
        return "CallCreateResponse{" +
                "call=" + call +
                ", receiverVoiceId=" + receiverVoiceId +
                '}';
    }
}
