/*
 * Zeroes this player's score under myID, then ends the call 300 ms later on the current thread's
 * looper.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.os.Handler
import android.os.Looper

class ResetScoreAndFinishCall(private val fragment: InCallMatchGameFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.scoreRef?.child(fragment.myID)?.setValue(0)
        // myLooper()!! throws if the calling thread has no Looper.
        val handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            fragment.finishCall()
        }, 300)
    }
}
