/*
 * Holds only the identifier returned for a newly created conversation.
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationCreate (
    @SerializedName("_id")
    val _id: String
)
