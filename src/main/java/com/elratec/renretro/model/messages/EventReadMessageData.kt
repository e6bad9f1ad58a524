/*
 * Pairs the conversation and message parts of a read-message event, each in its own type.
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageData (
    @SerializedName("conversation")
    val conversation: EventReadMessageConversation,

    @SerializedName("message")
    val message: EventReadMessageMessage
)
