package com.elratec.renretro.model.response

import com.google.gson.annotations.SerializedName

/**
 * Time left until the leaderboard resets, split into days, hours, minutes and seconds.
 */
data class LeaderboardTimerResponse(
    @SerializedName("day") val day: Int?,
    @SerializedName("hour") val hour: Int,
    @SerializedName("minute") val minute: Int,
    @SerializedName("second") val second: Int
)
