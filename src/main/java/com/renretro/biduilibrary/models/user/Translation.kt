/*
 * Holds one text in a named language, with its own _id.
 */
package com.renretro.biduilibrary.models.user

data class Translation(
    val _id: String,
    val language: String,
    val text: String,
    val name: String
)
