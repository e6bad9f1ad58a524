/*
 * Holds message text with an integer type and a payload string.
 */
package com.elratec.renretro.model.messages

data class MessagePayload(
    val message: String,
    val type: Int,
    val payload: String
)
