package com.elratec.renretro.model.poke

/**
 * eventName is a free string. Nothing ties its value to the shape of eventData.
 */
data class PokeSocket(
    val eventData: EventData,
    val eventName: String
)
