/*
 * Pairs a type label with a Double coordinate list and an _id.
 */
package com.renretro.biduilibrary.models.user

data class Location(
    val _id: String,
    val coordinates: List<Double>,
    val type: String
)
