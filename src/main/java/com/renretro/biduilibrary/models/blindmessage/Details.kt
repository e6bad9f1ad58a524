/*
 * Pairs a stage string with the profile it was matched with, read through Gson.
 */
package com.renretro.biduilibrary.models.blindmessage

import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("stage")
    val stage: String,
    @SerializedName("matchedWith")
    val matchedWith: UserProfile,
)
