/*
 * Gson model that holds only the "id" of the message that was read.
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class EventReadMessageMessage(
    @SerializedName("id")
    val id: String
)
