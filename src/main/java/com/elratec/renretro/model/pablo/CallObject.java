/*
 * Describes one call between an initiator and a receiver, with both voice ids, a ticket id, an id,
 * a type and a duration. Gson fills it from JSON, or callers build it with the full constructor.
 * It appears nested inside the ticket, event and fetch responses of this package.
 */
package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class CallObject {
    public CallObject() {
    }

    /**
     * Sets every field as given with no checks, so nulls pass straight through.
     */
    public CallObject(String type, String initiator, String initiatorVoiceId, String receiver, String receiverVoiceId, String ticketId, String _id, int duration) {
        this.type = type;
        this.initiator = initiator;
        this.initiatorVoiceId = initiatorVoiceId;
        this.receiver = receiver;
        this.receiverVoiceId = receiverVoiceId;
        this.ticketId = ticketId;
        this._id = _id;
        this.duration = duration;
    }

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
    @SerializedName("_id")
    String _id;
    /**
     * A missing "duration" key leaves this at 0.
     */
    @SerializedName("duration")
    int duration;



    /**
     * Converts the stored string to an int, whereas getReceiverVoiceId returns the raw string. For
     * example, "42" gives 42, while a null or non-numeric value throws NumberFormatException.
     */
    public int getInitiatorVoiceId(){
        return Integer.valueOf(initiatorVoiceId);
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

    public int getDuration() {
        return duration;
    }

    public String getInitiator() {
        return initiator;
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

    public String getType() {
        return type;
    }

    public String get_id() {
        return _id;
    }
}
