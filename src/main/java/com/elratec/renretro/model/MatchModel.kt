/*
 * Mutable pairing of an integer position with an emoji string.
 */
package com.elratec.renretro.model

data class MatchModel(var position: Int, var emoji: String)
