package com.elratec.renretro.fragment.callfragments.evaluate

import com.elratec.renretro.countdownlibrary.CountDownInterface

/**
 * Countdown listener that ignores ticks and the finish event.
 */
class NoOpCountDownListener : CountDownInterface {
    /**
     * Both the tick interval and the finish event are ignored.
     */
    override fun onTick(interval: Long) {}
    override fun onFinish() {}
}
