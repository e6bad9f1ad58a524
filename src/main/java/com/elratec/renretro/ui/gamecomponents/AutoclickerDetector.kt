package com.elratec.renretro.ui.gamecomponents

import android.view.MotionEvent
import com.elratec.renretro.utils.Log
import kotlin.math.abs

/**
 * Watches the game board's taps for a machine rhythm: taps on the same spot at the same interval,
 * many in a row. Such a run is logged once it reaches REPEATS taps.
 */
object AutoclickerDetector {

    private const val REPEATS = 10
    private const val INTERVAL_SLACK_MS = 15L
    private const val SPOT_SLACK_PX = 4f

    private var lastTime = 0L
    private var lastInterval = -1L
    private var lastX = 0f
    private var lastY = 0f
    private var sameTaps = 0

    fun recordEvent(event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return
        val interval = event.eventTime - lastTime
        val sameSpot = abs(event.x - lastX) <= SPOT_SLACK_PX && abs(event.y - lastY) <= SPOT_SLACK_PX
        sameTaps = if (sameSpot && abs(interval - lastInterval) <= INTERVAL_SLACK_MS) sameTaps + 1 else 0
        if (sameTaps == REPEATS) {
            Log.v("Autoclicker", "$REPEATS taps at ${event.x},${event.y} every $interval ms")
        }
        lastInterval = interval
        lastTime = event.eventTime
        lastX = event.x
        lastY = event.y
    }
}
