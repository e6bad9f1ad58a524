/*
 * Request body naming a call's receiver and type. The Call constructor needs a non-null
 * receiverUser and takes the type from getCallType, so a missing type is sent as "random".
 */
package com.lorlalor.renretro.model;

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

    public CallPostData(String receiverID, String type) {
        this.receiver = receiverID;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + " " + receiver;
    }
}
