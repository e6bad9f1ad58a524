/*
 * Two string identifiers read from the "initiator" and "receiver" JSON keys, each exposed through
 * a getter.
 */
package com.lorlalor.renretro.model.response;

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
