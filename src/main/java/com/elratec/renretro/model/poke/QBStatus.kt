/*
 * Holds a single boolean status flag as a Kotlin data class value.
 */
package com.elratec.renretro.model.poke

data class QBStatus(
    val status: Boolean,
)
