/*
 * Pairs a key with a value typed Any, so a value of any type fits.
 */
package com.elratec.renretro.model

data class AppConfig(
    val _id: String,
    val key: String,
    val value: Any
)
