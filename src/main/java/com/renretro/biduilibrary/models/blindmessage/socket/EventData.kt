package com.renretro.biduilibrary.models.blindmessage.socket

import com.renretro.biduilibrary.models.blindmessage.Ticket
import com.google.gson.annotations.SerializedName

/**
 * this data class is part of MessageFoundEvent
 * @param blindConversation : the conversation holding the conversation id
 */
data class EventData(
    @SerializedName("blindConversation") val blindConversation: BlindConversation,
    @SerializedName("profiles") val profiles: Profiles,
    @SerializedName("stage") val stage: String,
    @SerializedName("ticket") val ticket: Ticket
)
