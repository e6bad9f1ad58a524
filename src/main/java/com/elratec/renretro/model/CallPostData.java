/*
 * Gson-mapped pair of a receiver id and a call type. The Call constructor needs a receiver user
 * attached and takes the text of getCallType, so a Call with no stored type yields "random".
 */
package com.elratec.renretro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallPostData {

    @Expose
    @SerializedName("receiver")
    public String receiver;

    @Expose
    @SerializedName("type")
    public String type;

    public CallPostData(Call call) {
        this.receiver = call.getReceiverUser().getObjectId();
        this.type = call.getCallType().toString();
    }

    public CallPostData(String userId, String callType) {
        this.receiver = userId;
        this.type = callType;

    }

    @Override
    public String toString() {
        return type + " " + receiver;
    }
}
