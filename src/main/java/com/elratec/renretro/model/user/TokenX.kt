/*
 * Holds one token as a string; data class equality compares that string.
 */
package com.elratec.renretro.model.user

data class TokenX (
    val value: String
)
