/*
 * Wraps a single channel string in an object.
 */
package com.elratec.renretro.model.user

data class UserUpdate(
    val channel: String
)
