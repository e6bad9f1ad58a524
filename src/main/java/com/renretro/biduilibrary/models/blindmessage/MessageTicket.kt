package com.renretro.biduilibrary.models.blindmessage

import com.google.gson.annotations.SerializedName

/**
 * Answer of the blind-message init request: the ticket's state sits in result.
 */
data class MessageTicket(
    @SerializedName("result") val result: Result
)
