package com.elratec.renretro.model.poke

/**
 * Both fields are non-null in Kotlin, but Gson's reflection can still leave them null.
 */
data class EventData(
    @JvmField val userData: UserData,
    @JvmField val userId: String
) {
    // Callers use the function forms too.
    fun getUserData() = userData
    fun getUserId() = userId
}
