package com.renretro.biduilibrary.models.blindmessage

/**
 * Holds a ticket's id, a user id and an auto-join token.
 */
data class Ticket(
    val autoJoinToken: String,
    val id: String,
    val userId: String,
)
