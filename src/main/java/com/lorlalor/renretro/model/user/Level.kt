/*
 * Maps a level's point range and per-level limits from JSON through Gson keys.
 */
package com.lorlalor.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("name")
    val name: String,
    @SerializedName("startingPoint")
    val startingPoint: Int,
    @SerializedName("endingPoint")
    val endingPoint: Int,
    @SerializedName("callTime")
    val callTime: Int,
    @SerializedName("doubleLimit")
    val doubleLimit: Int,
    @SerializedName("friendLimit")
    val friendLimit: Int
) {
    /**
     * Parses name as the level number: "3" gives 3, while a non-numeric name throws
     * NumberFormatException.
     */
    fun getLevel(): Int {
        return name.toInt()
    }
}
