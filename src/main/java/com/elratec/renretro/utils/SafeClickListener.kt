/*
 * Ignores clicks that arrive within interval ms of the last accepted click, measured with
 * elapsedRealtime.
 */
package com.elratec.renretro.utils

import android.os.SystemClock
import android.view.View

class SafeClickListener(private val interval: Int = 1000, private val onSafeClick: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        // With the default of 1000, clicks at 5000 ms and 5600 ms let only the first through. A
        // rejected click does not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < interval) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
