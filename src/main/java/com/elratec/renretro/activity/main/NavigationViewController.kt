/*
 * Contract for showing and hiding navigation by a location string, toggling ads, showing rewarded
 * content and reporting navigation visibility.
 */
package com.elratec.renretro.activity.main

interface NavigationViewController {
    fun hide(location: String)
    fun show(location: String)
    fun showAds()
    fun hideAds()
    fun showRewarded()
    fun navigationViewIsVisible(): Boolean
}
