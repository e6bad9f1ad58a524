package com.lorlalor.renretro.model.user

/**
 * Single-field wrapper, so equality and hashCode depend only on language.
 */
data class UserLanguage(
    val language: String
)
