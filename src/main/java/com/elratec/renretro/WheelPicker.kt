package com.elratec.renretro

/**
 * Returns min below the range, max above it, otherwise the value itself.
 */
fun Int.clamp(min: Int, max: Int): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}
