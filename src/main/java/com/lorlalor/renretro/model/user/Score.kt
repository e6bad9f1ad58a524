/*
 * Holds score, maximum, level and level details mapped from JSON by Gson, plus a derived
 * percentage.
 */
package com.lorlalor.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Score(
    @SerializedName("score")
    val score: Double,
    @SerializedName("maxScore")
    val maxScore: Double,
    @SerializedName("level")
    val level: Int,
    @SerializedName("currentLevelDetails")
    val currentLevelDetails: Level,
    @SerializedName("allLevelDetails")
    val levels: List<Level>
){

    val scorePercense : Float
        get() {
            // E.g. 30 of 120 gives 25.0; a zero maxScore gives Infinity or NaN rather than an
            // error.
            return (score / maxScore * 100).toFloat()
        }

}
