/*
 * Wraps a single language string in an object.
 */
package com.elratec.renretro.model.user

data class UserLanguage(
    val language: String
)
