/*
 * Gives a single 25 ms haptic pulse through a cached system Vibrator. init must run first, and
 * until then, or after release cancels and clears the reference, vibrate does nothing.
 */
package com.elratec.renretro.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationService {

    private var vibrator: Vibrator? = null

    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate() {
        vibrator?.let {
            if (it.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.v("Can Vibrate", "YES")
                    it.vibrate(VibrationEffect.createOneShot(25, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    Log.v("Can Vibrate", "NO")
                    // Before O this uses the millisecond overload; the NO log marks this branch,
                    // not a missing vibrator.
                    it.vibrate(25)
                }
            }
        }
    }

    fun release() {
        vibrator?.cancel()
        vibrator = null
    }

}
