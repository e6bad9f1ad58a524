package com.elratec.renretro.model.poke

/**
 * startingPoint and endingPoint bound a range, but nothing enforces their order.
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
