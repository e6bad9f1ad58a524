/*
 * Pairs a gender string with a channel string; neither may be null.
 */
package com.elratec.renretro.model.response

data class ActivateBoost(
    val gender: String,
    val channel: String
)
