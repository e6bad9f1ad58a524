/*
 * Lists the display states a banner view can take, including NONE.
 */
package com.elratec.renretro.utils

enum class BannerViewState {
    AVATAR,
    GOLD,
    GIFT_TIME,
    NONE;
}
