/*
 * Pairs the available friend request and double call counts.
 */
package com.lorlalor.renretro.model.user

data class LimitsX(
    val availableFriendRequest: Int,
    val availableDoubleCall: Int
)
