/*
 * Gson model of a chat message with its ids, text, timestamps and flags. Comparable orders
 * messages by id text alone, so sorted collections follow id order, and each comparison writes a
 * line through Log.printStorage.
 */
package com.lorlalor.renretro.model.messages

import com.lorlalor.renretro.utils.Log
import com.google.gson.annotations.SerializedName

/**
 * compareTo looks only at id, while the generated equals checks every field. Two copies of one
 * message that differ only in read therefore compare as 0 but are not equal. Ids compare character
 * by character, so "10" sorts before "9".
 */
data class Message(
    @SerializedName("_id")
    val id: String,
    @SerializedName("payload")
    val payload: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("createdAT")
    val createdAT: String,
    @SerializedName("conversation")
    val conversation: String,
    @SerializedName("sender")
    val sender: String,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("system")
    val system: Boolean,
    @SerializedName("read")
    var read: Boolean = false,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("unlocked")
    val unlocked: Boolean = false,
) : Comparable<Message> {
    // Returns 0 when both messages share the same id, otherwise orders them by id
    override fun compareTo(other: Message): Int =
        this.id.compareTo(other.id)
            .also { Log.printStorage("${this.id}:${other.id} $it") }
}
