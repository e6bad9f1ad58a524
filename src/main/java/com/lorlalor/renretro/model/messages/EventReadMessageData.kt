/*
 * Holds both ids of a read event; Gson fills them from the nested "conversation" and "message"
 * objects.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageData(
    @SerializedName("conversation")
    val conversation: EventReadMessageConversation,
    @SerializedName("message")
    val message: EventReadMessageMessage
)
