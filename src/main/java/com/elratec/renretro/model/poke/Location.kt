/*
 * Location record with an id, a list of Double coordinates and a type string.
 */
package com.elratec.renretro.model.poke

data class Location(
    val _id: String,
    val coordinates: List<Double>,
    val type: String
)
