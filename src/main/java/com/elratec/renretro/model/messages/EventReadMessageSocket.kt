/*
 * Pairs an event name with read-message data under the keys "eventName" and "eventData".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageSocket (
    @SerializedName("eventName")
    val eventName: String,

    @SerializedName("eventData")
    val eventData: EventReadMessageData
)
