package com.elratec.renretro.fragment.callfragments.incall

import android.os.CountDownTimer

/**
 * Runs for 3000 ms with 1000 ms ticks that do nothing. Three seconds after start, isOk becomes true.
 */
class NextCountDownTimer(private val fragment: InCallGameXOFragment) :
    CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        fragment.isOk = true
    }
}
