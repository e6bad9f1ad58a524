/*
 * Immutable holder for a level's name and three integer limits, with equality comparing all four
 * fields.
 */
package com.elratec.renretro.model.user

data class LevelX(
    val friendLimit: Int,
    val doubleLimit: Int,
    val callTime: Int,
    val name: String
)
