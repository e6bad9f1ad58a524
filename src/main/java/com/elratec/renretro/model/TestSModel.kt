/*
 * Holds a nullable callId, so a missing value stays null.
 */
package com.elratec.renretro.model

data class TestSModel(
    val callId: String?
)
