/*
 * Payload naming a chat, a message and a user by non-null string ids.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.double_

data class EventData(
    val chatId: String,
    val messageId: String,
    val userId: String
)
