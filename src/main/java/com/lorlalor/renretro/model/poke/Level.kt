package com.lorlalor.renretro.model.poke

/**
 * Groups a level name with five integer fields, including starting and ending points.
 */
data class Level(
    val callTime: Int,
    val doubleLimit: Int,
    val endingPoint: Int,
    val friendLimit: Int,
    val name: String,
    val startingPoint: Int
)
