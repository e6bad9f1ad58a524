package com.renretro.biduilibrary.models.blindmessage.socket

import com.google.gson.annotations.SerializedName

/**
 * this data class is a part of EventData and have the initiator and receiver of this message
 */
data class Profiles(
    @SerializedName("initiator") val initiator: UserProfile,
    @SerializedName("receiver") val receiver: UserProfile
)
