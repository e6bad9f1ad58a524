package com.elratec.renretro.model.response

import com.google.gson.annotations.SerializedName

/**
 * Body of a video call report: the reported user's id.
 */
data class VideoReportData(
    @SerializedName("oppositeID") val oppositeID: String
)
