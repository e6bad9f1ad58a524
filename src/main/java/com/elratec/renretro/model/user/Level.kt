/*
 * Describes a level's points range and limits, decoded by Gson.
 */
package com.elratec.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Level(
    @SerializedName("name") val name: String,
    @SerializedName("startingPoint") val startingPoint: Int,
    @SerializedName("endingPoint") val endingPoint: Int,
    @SerializedName("callTime") val callTime: Int,
    @SerializedName("doubleLimit") val doubleLimit: Int,
    @SerializedName("friendLimit") val friendLimit: Int,
) {
    /**
     * Parses name as an integer; a non-numeric name throws NumberFormatException.
     */
    val level: Int
        get() = name.toInt()
}
