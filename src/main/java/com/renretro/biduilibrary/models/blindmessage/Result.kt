/*
 * Maps a Gson response with timing, status, reason, stage, ticket data, conversation, profiles and
 * a filter string.
 */
package com.renretro.biduilibrary.models.blindmessage

import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.renretro.biduilibrary.models.blindmessage.socket.Profiles
import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("chatAcceptDelay") val chatAcceptDelay: Int,
    @SerializedName("timeout") val timeout: Long,
    @SerializedName("status") val status: String,
    @SerializedName("reason") val reason: String,
    @SerializedName("stage") val stage: String,
    @SerializedName("ticketId") val ticketId: String,
    @SerializedName("ticket") val ticket: Ticket,
    @SerializedName("blindConversation") val blindConversation: BlindConversation,
    @SerializedName("profiles") val profiles: Profiles,
    @SerializedName("__filter__") val __filter__: String
)
