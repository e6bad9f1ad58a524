package com.lorlalor.renretro.model.poke

/**
 * Holds an id, a type string and a list of Double coordinates.
 */
data class Location(
    val _id: String,
    val coordinates: List<Double>,
    val type: String
)
