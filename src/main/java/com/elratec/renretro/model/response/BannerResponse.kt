/*
 * Combines a Boolean status with a nested Times value read alongside it.
 */
package com.elratec.renretro.model.response

data class BannerResponse(
    val status: Boolean,
    val time: Times
)
