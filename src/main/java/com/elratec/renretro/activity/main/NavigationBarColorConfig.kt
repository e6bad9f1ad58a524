/*
 * Styles a navigation bar: it fits the window, uses non-light styling and takes its color from a
 * resource.
 */
package com.elratec.renretro.activity.main

import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

class NavigationBarColorConfig(val color: Int) : (BarConfig) -> Unit {

    override fun invoke(navigationBar: BarConfig) = with(navigationBar) {
        setFitWindow(true)
        // The color is passed as a resource id, not as a color value.
        setColorRes(color)
        setLight(false)
    }
}
