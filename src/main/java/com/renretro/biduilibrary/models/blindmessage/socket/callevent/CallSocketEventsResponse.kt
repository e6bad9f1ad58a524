/*
 * Holds one call socket event as Gson parses it: the event's name and its EventData payload.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callevent

import com.google.gson.annotations.SerializedName

data class CallSocketEventsResponse(
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("eventData")
    val eventData: EventData
)
