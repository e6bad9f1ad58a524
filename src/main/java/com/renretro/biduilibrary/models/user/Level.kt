package com.renretro.biduilibrary.models.user

/**
 * Positional construction follows this declared order, so startingPoint comes last.
 */
data class Level(
    val callTime: Int,
    val doubleLimit: Int,
    val endingPoint: Int,
    val friendLimit: Int,
    @JvmField val name: String,
    val startingPoint: Int
) {
    // Callers use the function forms too.
    fun getName() = name
}
