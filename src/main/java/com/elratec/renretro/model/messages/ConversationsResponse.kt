/*
 * Holds the list of conversations found under the JSON key "conversations".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationsResponse (
    @SerializedName("conversations")
    val conversations: List<Conversation>
)
