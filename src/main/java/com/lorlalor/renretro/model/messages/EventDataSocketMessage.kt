package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

/**
 * Holds the message object nested inside a socket event's eventData.
 */
data class EventDataSocketMessage(
    @SerializedName("message")
    var message: Message
)
