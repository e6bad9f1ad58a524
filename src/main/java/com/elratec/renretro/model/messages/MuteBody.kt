/*
 * Request body that Gson serializes with its Long value under "period".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class MuteBody(
    @SerializedName("period")
    val period: Long
)
