/*
 * Gson maps the JSON keys onto a list of Message items, a hasMore flag and a nullable cursor. The
 * JvmField fields and the getter functions return the same values.
 */
package com.elratec.renretro.model.messages

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("messages")
    @JvmField val messages: List<Message>,

    @SerializedName("hasMore")
    val hasMore: Boolean,

    @SerializedName("cursor")
    @JvmField val cursor: String?
) {
    // Callers use the function forms too.
    fun getMessages() = messages
    fun getCursor() = cursor
}
