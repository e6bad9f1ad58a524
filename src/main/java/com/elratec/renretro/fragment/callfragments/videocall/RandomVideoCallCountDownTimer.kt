package com.elratec.renretro.fragment.callfragments.videocall

import android.os.CountDownTimer

/**
 * Sets call.isOk after 3000 ms. The 1000 ms ticks do nothing.
 */
class RandomVideoCallCountDownTimer(val call: RandomVideoCall) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        call.isOk = true
    }
}
