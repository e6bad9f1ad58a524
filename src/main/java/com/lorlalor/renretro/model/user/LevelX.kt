/*
 * Holds a level's name and limits, without its point range.
 */
package com.lorlalor.renretro.model.user

data class LevelX(
    val friendLimit: Int,
    val doubleLimit: Int,
    val callTime: Int,
    val name: String
)
