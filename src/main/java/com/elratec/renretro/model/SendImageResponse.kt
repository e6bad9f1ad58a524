/*
 * Carries a list of Message together with a hasMore flag and a cursor string.
 */
package com.elratec.renretro.model

data class SendImageResponse(
    val messages: List<Message>,
    val hasMore: Boolean,
    val cursor: String
)
