/*
 * Lets screens show or hide the navigation view and control how ads are shown.
 */
package com.lorlalor.renretro.activity

interface NavigationViewController {
    fun show(location : String = "")
    fun hide(location : String = "")
    fun navigationViewIsVisible() : Boolean
    fun showAds()
    fun hideAds()
    fun showRewarded()
}
