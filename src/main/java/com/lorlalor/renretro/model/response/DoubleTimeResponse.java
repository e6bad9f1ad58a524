/*
 * Holds four string identifiers read from JSON: the call, its initiator, its receiver and the
 * record's own "_id". Gson fills every field, and each field has a getter only.
 */
package com.lorlalor.renretro.model.response;

import com.google.gson.annotations.SerializedName;

public class DoubleTimeResponse {

    @SerializedName("call")
    private String call;
    @SerializedName("initiator")
    private String initiator;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("_id")
    private String _id;

    public String getCall() {
        return call;
    }

    public String getInitiator() {
        return initiator;
    }

    public String getReceiver() {
        return receiver;
    }

    public String get_id() {
        return _id;
    }
}
