/*
 * Holds one string key paired with an integer value.
 */
package com.renretro.biduilibrary.models.blindmessage

data class Configs(
    val key: String,
    val value: Int,
)
