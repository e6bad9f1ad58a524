/*
 * Holds the user's remaining call and friend-request counts, plus a Long cronUpdatedAt.
 */
package com.renretro.biduilibrary.models.user

data class Limits(
    @JvmField val availableDoubleCall: Int,
    @JvmField val availableFriendRequest: Int,
    val availableRejectCall: Int,
    val availableVideoCall: Int,
    val cronUpdatedAt: Long,
    val availablefriendCall: Int
) {
    // Callers use the function forms too.
    fun getAvailableDoubleCall() = availableDoubleCall
    fun getAvailableFriendRequest() = availableFriendRequest
}
