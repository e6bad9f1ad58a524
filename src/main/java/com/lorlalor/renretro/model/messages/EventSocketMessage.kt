/*
 * Socket message event: "eventName" names the event and "eventData" wraps the delivered message in
 * an EventDataSocketMessage.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventSocketMessage(
    @SerializedName("eventName")
    val eventName: String,

    @SerializedName("eventData")
    val eventData: EventDataSocketMessage
)
