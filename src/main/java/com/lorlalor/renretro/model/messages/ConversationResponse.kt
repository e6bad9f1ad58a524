/*
 * Wraps the JSON conversation object, which Gson parses into a full Conversation.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationResponse(
    @SerializedName("conversation")
    val conversation:Conversation
)
