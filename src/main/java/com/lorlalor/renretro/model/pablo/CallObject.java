/*
 * Gson-mapped call record found in ticket fetch replies and in event payloads. Its fields are
 * package-private, getters read them, and toString prints every field for logging.
 */
package com.lorlalor.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class CallObject  {

    @SerializedName("type")
    String type;

    @SerializedName("initiator")
    String initiator;

    @SerializedName("initiatorVoiceId")
    String initiatorVoiceId;

    @SerializedName("receiver")
    String receiver;

    @SerializedName("receiverVoiceId")
    String receiverVoiceId;

    @SerializedName("ticketId")
    String ticketId;

    /**
     * The JSON key "_id" maps to a field that has the same name.
     */
    @SerializedName("_id")
    String _id;

    /**
     * Primitive int, so a missing "duration" key leaves it 0.
     */
    @SerializedName("duration")
    int duration;

    public String getType() {
        return type;
    }

    public String getInitiator() {
        return initiator;
    }

    /**
     * Parses the stored string on each call, so "42" gives 42, while a null, empty or non-numeric
     * value throws NumberFormatException; receiverVoiceId is returned as the raw string.
     */
    public int getInitiatorVoiceId() {
        return Integer.valueOf(initiatorVoiceId);
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverVoiceId() {
        return receiverVoiceId;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String get_id() {
        return _id;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "CallObject{" +
                "type='" + type + '\'' +
                ", initiator='" + initiator + '\'' +
                ", initiatorVoiceId='" + initiatorVoiceId + '\'' +
                ", receiver='" + receiver + '\'' +
                ", receiverVoiceId='" + receiverVoiceId + '\'' +
                ", ticketId='" + ticketId + '\'' +
                ", _id='" + _id + '\'' +
                ", duration=" + duration +
                '}';
    }
}
