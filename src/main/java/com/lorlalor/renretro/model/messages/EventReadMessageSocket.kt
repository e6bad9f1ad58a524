/*
 * Socket read event: Gson maps "eventName" to the name and "eventData" to an EventReadMessageData
 * payload.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageSocket(
    @SerializedName("eventName")
    val eventName: String,

    @SerializedName("eventData")
    val eventData: EventReadMessageData
)
