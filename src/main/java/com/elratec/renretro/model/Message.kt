/*
 * Describes one chat message as Gson decodes it, with its conversation, both parties and read,
 * unlocked and system flags.
 */
package com.elratec.renretro.model

import com.elratec.renretro.model.messages.Conversation
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

/**
 * Gson maps "_id" and "__v"; timestamps stay unparsed strings and hiddenFrom stays an untyped
 * JsonArray.
 */
data class Message (
    @SerializedName("_id") val id: String,
    val updatedAt: String,
    val createdAt: String,
    val conversation: Conversation,
    val sender: Receiver,
    val receiver: Receiver,
    val message: String,
    @SerializedName("__v") val v: Long,
    val hiddenFrom: JsonArray,
    val unlocked: Boolean,
    val type: Long,
    val read: Boolean,
    val system: Boolean,
)
