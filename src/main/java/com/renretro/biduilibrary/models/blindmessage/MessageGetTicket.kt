/*
 * Groups a ticket with its details and accept delay, plus a conversation that may be null.
 */
package com.renretro.biduilibrary.models.blindmessage

import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation

data class MessageGetTicket(
    val chatAcceptDelay: Long,
    val details: Details,
    val ticket: Ticket,
    val blindConversation: BlindConversation?,
)
