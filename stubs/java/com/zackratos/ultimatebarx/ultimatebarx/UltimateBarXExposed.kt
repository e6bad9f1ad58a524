// Stand-in for UltimateBarX (Kotlin navigationBar entry), not the real library: applies a BarConfig's colour and
// light-icon flag to the window's navigation bar.
package com.zackratos.ultimatebarx.ultimatebarx

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

fun FragmentActivity.navigationBar(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    if (config.colorRes != 0) window.navigationBarColor = ContextCompat.getColor(this, config.colorRes)
    val decor = window.decorView
    val light = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    decor.systemUiVisibility = if (config.light) decor.systemUiVisibility or light else decor.systemUiVisibility and light.inv()
}
