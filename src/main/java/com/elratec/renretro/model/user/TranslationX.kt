/*
 * Immutable record of one text in one language, together with an identifier string.
 */
package com.elratec.renretro.model.user

data class TranslationX(
    val language: String,
    val text: String,
    val _id: String
)
