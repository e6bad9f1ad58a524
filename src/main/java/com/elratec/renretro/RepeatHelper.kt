/*
 * Runs one task on the main thread again and again, a fixed delay apart, with the handler and
 * runnable in shared fields, so a new call replaces the running loop.
 */
package com.elratec.renretro

import android.os.Handler
import android.os.Looper
import java.lang.Runnable

object RepeatHelper {

    @JvmField var handler: Handler = Handler(Looper.getMainLooper())
    @JvmField var runnable: Runnable? = null

    // Callers use the function forms too.
    fun getHandler() = handler
    fun getRunnable() = runnable

    fun repeatDelayed(delay: Long, todo: () -> Unit) {
        runnable?.let { handler.removeCallbacks(it) }
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            todo()
            // Reposts itself after each run, so the loop stops only when it is removed.
            handler.postDelayed(runnable!!, delay)
        }
        handler.postDelayed(runnable!!, delay)
    }
}
