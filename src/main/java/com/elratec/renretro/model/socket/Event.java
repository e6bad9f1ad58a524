package com.elratec.renretro.model.socket;

import com.google.gson.annotations.SerializedName;

/**
 * This class is for the events given by the socket
 */
public class Event {
    /**
     * Gson fills both fields from the socket message's JSON keys. A key missing from the message
     * leaves its field null.
     */
    @SerializedName("eventName")
    String eventName;
    @SerializedName("eventData")
    EventData eventData;

    /**
     * This method will allow us to retrieve the data for incoming messages
     * @return EventData
     */
    public EventData getEventData() {
        return eventData;
    }

    /**
     * This method will return the name of the event
     * @return String
     * This returns the name of the event
     */
    public String getEventName() {
        return eventName;
    }

    /**
     * This will allow us to display the information of this event
     * @return String
     * This is the string representation of the events name and data
     */
    @Override
    public String toString() {
        // Missing fields print as "null", so logging an incomplete event does not throw.
        return "Event{" +
                "eventName='" + eventName + '\'' +
                ", eventData=" + eventData +
                '}';
    }
}
