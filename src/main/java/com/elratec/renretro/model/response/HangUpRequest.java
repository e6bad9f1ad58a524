/*
 * Body carrying one call id under the JSON key "callId"; the field is public.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class HangUpRequest {

    @SerializedName("callId")
    public String callID;

    public HangUpRequest(String callID) {
        this.callID = callID;
    }
}
