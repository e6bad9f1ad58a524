/*
 * Wraps one wake lock taken from a PowerManager that is passed in as an Object. acquire holds the
 * lock for at most one minute, and release drops it only while it is still held.
 */
package com.lorlalor.renretro.utils;

import android.os.Build;
import android.os.PowerManager;

public class PowerManagerUtil {
    private PowerManager.WakeLock wl;

    public PowerManagerUtil(Object systemService) {
        PowerManager powerManager = (PowerManager) systemService;
        // From Lollipop on, a proximity lock turns the screen off while something is near the
        // sensor. Older versions get a partial CPU lock instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wl = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Renretro::MyWakelockTag");
        } else {
            wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Renretro::MyWakelockTag");
        }
    }

    public void acquire() {
        Log.v("HelloPM"," wl.acquire();");
        wl.acquire(60 * 1000L /*1 minute*/);
    }

    public void release() {
        // The one-minute timeout may already have released the lock, so isHeld is checked before
        // calling release.
        if (wl.isHeld()) {
            Log.v("HelloPM"," wl.release();");
            wl.release();
        }
    }
}
