package com.elratec.renretro.model.poke

/**
 * eventName is a free string. Nothing ties its value to the shape of eventData.
 */
data class PokeSocket(
    @JvmField val eventData: EventData,
    @JvmField val eventName: String
) {
    // Callers use the function forms too.
    fun getEventData() = eventData
    fun getEventName() = eventName
}
