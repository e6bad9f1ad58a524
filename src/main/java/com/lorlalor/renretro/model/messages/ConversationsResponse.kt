/*
 * Gson model for a response whose "conversations" key holds the list of Conversation objects.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationsResponse(
    @SerializedName("conversations")
    val conversations: List<Conversation>
)
