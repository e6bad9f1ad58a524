/*
 * Holds one read-only channel string; equals, hashCode and copy come from the data class.
 */
package com.lorlalor.renretro.model.user

data class UserUpdate(
    val channel: String,
)
