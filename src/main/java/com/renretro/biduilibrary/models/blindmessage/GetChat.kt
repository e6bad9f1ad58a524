/*
 * Wraps the single blind conversation that Gson reads from the blindConversation key.
 */
package com.renretro.biduilibrary.models.blindmessage

import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.google.gson.annotations.SerializedName

data class GetChat(
    @SerializedName("blindConversation")
    val blindConversation: BlindConversation,
)
