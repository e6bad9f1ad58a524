/*
 * Socket event parsed by Gson into a name and an EventData payload, both nullable.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callfound

import com.google.gson.annotations.SerializedName

data class CallFoundSocketEvent(
    @SerializedName("eventData")
    val eventData: EventData?,
    @SerializedName("eventName")
    val eventName: String?
)
