package com.elratec.renretro

import android.os.Handler
import android.os.Looper
import java.lang.Runnable

object RepeatHelper {

    var handler: Handler = Handler(Looper.getMainLooper())
    var runnable: Runnable? = null

    fun repeatDelayed(delay: Long, todo: () -> Unit) {
        handler = Handler(Looper.getMainLooper())
        runnable = Runnable {
            todo()
            handler.postDelayed(runnable!!, delay)
        }
        handler.postDelayed(runnable!!, delay)
    }
}
