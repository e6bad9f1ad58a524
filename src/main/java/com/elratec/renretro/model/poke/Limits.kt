/*
 * Counts of available double calls and friend requests, plus a Long cron update time.
 */
package com.elratec.renretro.model.poke

data class Limits(
    val availableDoubleCall: Int,
    val availableFriendRequest: Int,
    val cronUpdatedAt: Long
)
