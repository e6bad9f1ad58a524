/*
 * Gson fills this class from JSON through the SerializedName keys, and the allLevelDetails key
 * maps onto levels. It also exposes the score as a percentage of maxScore, available as a method
 * and as a property.
 */
package com.elratec.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Score (@SerializedName("score") val score:Double,
                           @SerializedName("maxScore") val maxScore: Double,
                           @SerializedName("level") val level: Int,
                           @SerializedName("currentLevelDetails") val currentLevelDetails: Level,
                           @SerializedName("allLevelDetails") val levels: List<Level>){
    fun getScorePercense():Float{
        // For example, a score of 30 and a maxScore of 120 give 0.25 * 100 = 25.0f. A maxScore of
        // 0 gives Infinity or NaN under Double division.
        return ((score/maxScore)* 100).toFloat()
    }

    /**
     * The property's default JVM getter would be named getScorePercense(), which would clash with
     * the method above, so it is renamed.
     */
    @get:JvmName("scorePercenseValue")
    val scorePercense: Float get() = getScorePercense()
}
