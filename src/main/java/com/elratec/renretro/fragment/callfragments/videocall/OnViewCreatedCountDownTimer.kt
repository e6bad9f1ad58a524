package com.elratec.renretro.fragment.callfragments.videocall

import android.os.CountDownTimer

/**
 * Sets fragment.isOk after 3 s; the 1 s ticks do nothing.
 */
class OnViewCreatedCountDownTimer(private val fragment: VideoCallFragment): CountDownTimer(3000, 1000)  {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        fragment.isOk = true
    }
}
