/*
 * Three banner choices; Constants.bannerViewShow starts at AVATAR.
 */
package com.lorlalor.renretro.utils;

public enum BannerViewState {

    AVATAR,
    GOLD,
    NONE

}
