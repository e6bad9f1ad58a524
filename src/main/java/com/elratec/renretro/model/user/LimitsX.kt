/*
 * Immutable pair of two remaining counts, with equality comparing both fields.
 */
package com.elratec.renretro.model.user

data class LimitsX(
    val availableFriendRequest: Int,
    val availableDoubleCall: Int
)
