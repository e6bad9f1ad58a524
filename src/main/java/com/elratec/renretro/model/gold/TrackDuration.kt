/*
 * Gson body carrying one mutable duration integer under the JSON key duration.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class TrackDuration(
    @SerializedName("duration")
    var duration: Int
)
