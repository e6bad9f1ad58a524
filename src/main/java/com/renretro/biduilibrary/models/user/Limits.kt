package com.renretro.biduilibrary.models.user

/**
 * cronUpdatedAt alone is Long. Renaming availablefriendCall breaks named arguments and copy calls.
 */
data class Limits(
    val availableDoubleCall: Int,
    val availableFriendRequest: Int,
    val availableRejectCall: Int,
    val availableVideoCall: Int,
    val cronUpdatedAt: Long,
    val availablefriendCall: Int
)
