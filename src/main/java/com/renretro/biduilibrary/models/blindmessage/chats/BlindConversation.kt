/*
 * Gson fills this immutable data class from a conversation JSON object, matching each property to
 * its @SerializedName key and nesting Channel, UserProfile and LastMessageObj values. Two
 * properties are raw JVM fields with hand-written accessor functions, and one helper checks a user
 * against the limit list.
 */
package com.renretro.biduilibrary.models.blindmessage.chats

import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.renretro.biduilibrary.models.user.Channel
import com.google.gson.annotations.SerializedName

data class BlindConversation(
    @SerializedName("_id")
    @JvmField val _id: String,
    @SerializedName("channel")
    val channel: Channel,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("doubleByGoldArr")
    val doubleByGoldArr: List<Any>,
    @SerializedName("doubleByLimitArr")
    val doubleByLimitArr: List<String>,
    @SerializedName("doubleCount")
    val doubleCount: Int,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("expiresAt")
    val expiresAt: Long,
    @SerializedName("expiryNotificationSentAt")
    val expiryNotificationSentAt: Int,
    @SerializedName("extendCount")
    val extendCount: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("initiator")
    val initiator: UserProfile,
    @SerializedName("initiatorResponse")
    val initiatorResponse: Int,
    @SerializedName("isExpired")
    @JvmField val isExpired: Boolean,
    @SerializedName("lastMessage")
    val lastMessage: String,
    @SerializedName("lastMessageObj")
    val lastMessageObj: LastMessageObj?,
    @SerializedName("readOnly")
    val readOnly: Boolean,
    @SerializedName("receiver")
    val receiver: UserProfile,
    @SerializedName("receiverResponse")
    val receiverResponse: Int,
    @SerializedName("startedAt")
    val startedAt: Int,
    @SerializedName("ticketId")
    val ticketId: String,
    @SerializedName("uniqueKey")
    val uniqueKey: String,
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("updatedAt")
    val updatedAt: String
) {
    // Callers use the function forms too.
    fun get_id() = _id
    // The @JvmField on isExpired and _id stops Kotlin from generating the getters isExpired() and
    // get_id(), whose JVM signatures would otherwise clash with these functions.
    fun isExpired() = isExpired

    // Does an exact, case-sensitive match of userId against doubleByLimitArr; an empty list gives
    // false, and ["u1"] with "u1" gives true.
    fun isDoubleTimeUse(userId: String): Boolean {
        return doubleByLimitArr.contains(userId)
    }
}
