/*
 * Read-only response holding four string ids: the record's own "_id", the call, the initiator and
 * the receiver, each null if absent.
 */
package com.elratec.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class DoubleTimeResponse {
    @SerializedName("_id")
    private String _id;

    @SerializedName("call")
    private String call;

    @SerializedName("initiator")
    private String initiator;

    @SerializedName("receiver")
    private String receiver;

    public String getCall() {
        return call;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getReceiver() {
        return receiver;
    }

    /**
     * The getter name keeps the field's leading underscore.
     */
    public String get_id() {
        return _id;
    }
}
