/*
 * Gson model for the conversation a read-message socket event refers to, given by its "id".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageConversation(
    @SerializedName("id")
    val id: String
)
