package com.elratec.renretro.model.poke

/**
 * Both fields are non-null in Kotlin, but Gson's reflection can still leave them null.
 */
data class EventData(
    val userData: UserData,
    val userId: String
)
