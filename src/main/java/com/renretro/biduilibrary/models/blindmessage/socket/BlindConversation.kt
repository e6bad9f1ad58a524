package com.renretro.biduilibrary.models.blindmessage.socket

import com.google.gson.annotations.SerializedName

/**
 * this data class is part of EventData and have the id of the blind conversation chat room
 * @param _id the id of this conversation
 */
data class BlindConversation(
    @SerializedName("_id") val _id : String
)
