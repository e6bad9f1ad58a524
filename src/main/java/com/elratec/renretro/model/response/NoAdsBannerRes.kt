package com.elratec.renretro.model.response

/**
 * Unlike BannerResponse, time here is a BannerTime with hour, minute and second parts.
 */
data class NoAdsBannerRes(
    val status: Boolean,
    val time: BannerTime // Nested object reference
)
