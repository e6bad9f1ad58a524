/*
 * Read-only pair of ids, initiator and receiver, filled from the JSON keys of the same names.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class PokeResponse {

    @SerializedName("initiator")
    String initiator;

    @SerializedName("receiver")
    String receiver;

    public String getInitiator() {
        return initiator;
    }

    public String getReceiver() {
        return receiver;
    }
}
