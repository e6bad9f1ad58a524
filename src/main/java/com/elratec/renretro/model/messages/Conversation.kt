/*
 * Models one conversation deserialized with Gson, mapping JSON keys onto properties, including
 * "initiator" onto initator. Equality and hashing walk every constructor property in one fixed
 * order, so two instances match only when all received values match.
 */
package com.elratec.renretro.model.messages

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.model.pablo.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * Most properties are var; changing one after the object is stored in a HashSet or used as a
 * HashMap key changes its hash, so lookups miss it.
 */
data class Conversation (
    @SerializedName("_id")
    val _id: String,

    @SerializedName("initiator")
    var initator: UserProfile,

    @SerializedName("receiver")
    var receiver: UserProfile,

    @SerializedName("readOnly")
    var readOnly: Boolean,

    @SerializedName("extendCount")
    var extendCount: Int,

    @SerializedName("expiresAt")
    var expiresAt: Long,

    @SerializedName("startedAt")
    var startedAt: Long,

    @SerializedName("isExpired")
    @JvmField var isExpired: Boolean,

    @SerializedName("unreadCount")
    var unreadCount: Int,

    @SerializedName("lastMessage")
    var lastMessage: String,

    @SerializedName("lastMessageObj")
    var lastMessageObj: Message?,

    @SerializedName("updatedAt")
    var updatedAt: String
) {
    // Callers use the function forms too.
    fun isExpired() = isExpired

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and copy() resets it
     * to false.
     */
    var isMutedActive: Boolean = false

    /**
     * Returns false at the first differing property; lastMessageObj uses Message's equals, and two
     * nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (_id != other._id) return false
        if (initator != other.initator) return false
        if (receiver != other.receiver) return false
        if (readOnly != other.readOnly) return false
        if (extendCount != other.extendCount) return false
        if (expiresAt != other.expiresAt) return false
        if (startedAt != other.startedAt) return false
        if (isExpired != other.isExpired) return false
        if (unreadCount != other.unreadCount) return false
        if (lastMessage != other.lastMessage) return false
        if (lastMessageObj != other.lastMessageObj) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme over the same properties as equals; Ints are added directly
     * and a null lastMessageObj adds 0, so hashes 5 then 2 give 31 * 5 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + initator.hashCode()
        result = 31 * result + receiver.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + extendCount
        result = 31 * result + expiresAt.hashCode()
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + unreadCount
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + (lastMessageObj?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        return result
    }
}
