/*
 * Four non-null strings, compared by value as a data class.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.friend

data class EventData(
    val chat: String,
    val messageId: String,
    val type: String,
    val user: String
)
