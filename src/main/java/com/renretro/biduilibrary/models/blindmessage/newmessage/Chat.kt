/*
 * Describes one chat session as immutable values, which EventData pairs with a message.
 */
package com.renretro.biduilibrary.models.blindmessage.newmessage

/**
 * Timing fields such as startedAt and expiresAt are Int, unlike the String createdAt and
 * updatedAt.
 */
data class Chat(
    val _id: String,
    val channel: String,
    val createdAt: String,
    val doubleCount: Int,
    val duration: Int,
    val expiresAt: Int,
    val expiryNotificationSentAt: Int,
    val extendCount: Int,
    val id: String,
    val initiator: String,
    val initiatorResponse: Int,
    val isExpired: Boolean,
    val readOnly: Boolean,
    val receiver: String,
    val receiverResponse: Int,
    val startedAt: Int,
    val ticketId: String,
    val uniqueKey: String,
    val updatedAt: String
)
