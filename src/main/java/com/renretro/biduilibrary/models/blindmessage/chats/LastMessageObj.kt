/*
 * Holds a message record as read-only properties; being a data class, equality, hashing and copy
 * cover all thirteen fields.
 */
package com.renretro.biduilibrary.models.blindmessage.chats

data class LastMessageObj(
    val __v: Int,
    val _id: String,
    val conversation: String,
    val createdAt: String,
    val hiddenFrom: List<Any>,
    val message: String,
    val read: Boolean,
    val receiver: String,
    val sender: String,
    val system: Boolean,
    val type: Int,
    val unlocked: Boolean,
    val updatedAt: String
)
