package com.renretro.biduilibrary.models.verifysubs

data class VerifySubscriptionResponse(
    @JvmField val user: VerificationUser
) {
    // Callers use the function forms too.
    fun getUser() = user
}
