/*
 * Holds a chat string and a user string, both non-null.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.reject

data class EventData(
    val chatId: String,
    val userId: String
)
