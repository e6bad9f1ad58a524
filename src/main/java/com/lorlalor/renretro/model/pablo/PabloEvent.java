/*
 * Gson-mapped event envelope: "eventName" tags the event, and "eventData" holds a ticket, a stage
 * and a call, parsed as PabloEventData.
 */
package com.lorlalor.renretro.model.pablo;

import com.google.gson.annotations.SerializedName;

public class PabloEvent{

    @SerializedName("eventName")
    String eventName;
    @SerializedName("eventData")
    PabloEventData eventData;
    /**
     * Empty constructor that lets Gson create the object and then set both fields, which stay null
     * if their keys are absent.
     */
    public PabloEvent(){

    }

    public String getEventName(){
        return eventName;
    }

    public PabloEventData getEventData() {
        return eventData;
    }

    @Override
    public String toString() {
        return "PabloEvent{" +
                "eventName='" + eventName + '\'' +
                ", eventData=" + eventData +
                '}';
    }
}
