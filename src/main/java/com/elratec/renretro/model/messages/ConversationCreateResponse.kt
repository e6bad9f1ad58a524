/*
 * Wraps the created conversation's identifier under the JSON key "conversation".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationCreateResponse (
    @SerializedName("conversation")
    val conversation: ConversationCreate
)
