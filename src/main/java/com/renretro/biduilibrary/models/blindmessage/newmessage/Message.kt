package com.renretro.biduilibrary.models.blindmessage.newmessage

import com.google.gson.annotations.SerializedName

/**
 * this data class defines a message object to be sent by socket
 * @param id the id of the message
 * @param payload the payload of message
 * @param updatedAt the time which the message has been updated
 * @param conversation the id of the chat log between these two users
 * @param sender the side who sent this message
 * @param receiver the side who must receive this message
 * @param message the message body
 * @param createdAT the time which the message has been created
 * @param system is a flag to know if this is system-inner data or user sent
 * @param read is a flag to know if this message has been seen
 * @param type the type of message
 * @param unlocked is a flag to know if the payload of message has been unlocked
 */
data class Message(
    @SerializedName("_id") val id: String,
    @SerializedName("payload") val payload: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("createdAT") val createdAT: String?,
    @SerializedName("conversation") val conversation: String,
    @SerializedName("sender") val sender: String,
    @SerializedName("receiver") val receiver: String,
    @SerializedName("message") val message: String?,
    @SerializedName("system") val system: Boolean,
    @SerializedName("read") var read: Boolean = false,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("unlocked") val unlocked : Boolean = false
) : Comparable<Message> {
    /**
     * Ordering looks only at id; payload, timestamps and every other field play no part.
     */
    override fun compareTo(other: Message): Int =
        if (this.id == other.id) {
            // Two messages with the same id give 0.
            0
        } else {
            // Messages with different ids are ordered by id.
            this.id.compareTo(other.id)
        }
}
