package com.lorlalor.renretro.model.poke

/**
 * Wraps EventData together with the eventName string that labels it.
 */
data class PokeSocket(
    val eventData: EventData,
    val eventName: String
)
