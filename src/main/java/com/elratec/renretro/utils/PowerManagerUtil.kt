/*
 * Wraps a proximity screen-off wake lock built from a PowerManager passed as Any. acquire holds it
 * with a timeout, release frees it only while it is held, and isScreenLock records the last call.
 */
package com.elratec.renretro.utils

import android.os.PowerManager

class PowerManagerUtil(powerManager: Any) {
    private val wl: PowerManager.WakeLock?
    private var isScreenLock = false

    fun acquire() {
        Log.v("HelloPM"," wl.acquire();")
        // The lock ends on its own after 60000 ms. After that, isHeld is false, so release skips
        // it and isScreenLock stays true.
        wl!!.acquire(60000)
        isScreenLock = true
    }

    fun release() {
        if(wl!!.isHeld) {
            Log.v("HelloPM", " wl.release();")
            wl!!.release()
            isScreenLock = false
        }
    }

    fun getScreenLock(): Boolean {
        return isScreenLock
    }

    init {
        // The cast throws ClassCastException when the argument is not a PowerManager.
        wl = (powerManager as PowerManager).newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Renretro::MyWakelockTag")
    }
}
