package com.renretro.biduilibrary.models.verifysubs

import com.renretro.biduilibrary.models.user.Limits

/**
 * The premium state and limits the server sets after checking a subscription.
 */
data class VerificationUser(
    @JvmField val isPremium: Boolean,
    val limits: Limits
) {
    // Callers use the function forms too.
    fun isPremium() = isPremium
}
