package com.elratec.renretro.model.messages

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("messages")
    val messages: List<Message>,

    @SerializedName("hasMore")
    val hasMore: Boolean,

    @SerializedName("cursor")
    val cursor: String?
)
