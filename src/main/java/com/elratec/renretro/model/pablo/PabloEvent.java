/*
 * Pairs an event name with its payload, both read by Gson; toString prints the name and then the
 * payload's own toString.
 */
package com.elratec.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class PabloEvent {
    @SerializedName("eventData")
    PabloEventData  eventData;
    @SerializedName("eventName")
    String eventName;

    @Override
    public String toString() {
        return "PabloEvent{" +
                "eventName='" + eventName + '\'' +
                ", eventData=" + eventData +
                '}';
    }

    public PabloEventData getEventData() {
        return eventData;
    }

    public String getEventName() {
        return eventName;
    }
}
