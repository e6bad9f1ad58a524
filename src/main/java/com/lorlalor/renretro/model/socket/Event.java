/*
 * Envelope for a socket message: an event name string plus an EventData payload, read from
 * "eventName" and "eventData". Its toString nests the payload's own string form.
 */
package com.lorlalor.renretro.model.socket;

import com.google.gson.annotations.SerializedName;

public class Event {
    @SerializedName("eventName")
    String eventName;
    @SerializedName("eventData")
    EventData eventData;

    public String getEventName() {
        return eventName;
    }

    public EventData getEventData() {
        return eventData;
    }

    @Override
    public String toString() {
        return "Event{" +
                "eventName='" + eventName + '\'' +
                ", eventData=" + eventData +
                '}';
    }
}
