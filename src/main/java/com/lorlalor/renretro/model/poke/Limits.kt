/*
 * Two integer availability counters plus a Long cronUpdatedAt value.
 */
package com.lorlalor.renretro.model.poke

data class Limits(
    val availableDoubleCall: Int,
    val availableFriendRequest: Int,
    val cronUpdatedAt: Long
)
