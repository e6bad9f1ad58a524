/*
 * Wraps a single full Conversation under the JSON key "conversation".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationResponse (
    @SerializedName("conversation")
    val conversation: Conversation
)
