/*
 * Pairs an idToken with a language string; both are vars and may be reassigned.
 */
package com.elratec.renretro.model

data class GoogleSignModel(
    var idToken: String,
    var language: String
)
