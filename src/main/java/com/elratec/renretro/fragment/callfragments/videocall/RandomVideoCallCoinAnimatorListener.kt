/*
 * Plays the coin sound while the coin animation runs, using the speaker when the stored audio
 * device is the speakerphone. When the animation ends it stops the sound and hides the animation
 * view.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import android.animation.Animator
import com.elratec.renretro.extentions.gone
import com.quickblox.videochat.webrtc.AppRTCAudioManager

class RandomVideoCallCoinAnimatorListener(private val call: RandomVideoCall) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val device = call.baseContext.persistanceLayer2.storedSpeaker()
        // Any other stored device passes false.
        if (device == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            call.bidAudioManagerX.startCoinSound(call.baseContext, true)
        else
            call.bidAudioManagerX.startCoinSound(call.baseContext, false)
    }
    override fun onAnimationEnd(animation: Animator) {
        call.bidAudioManagerX.stopCoinSound()
        call.binding.animationViewCoin?.gone()
    }
    override fun onAnimationCancel(animation: Animator) {
    }
    override fun onAnimationRepeat(animation: Animator) {
    }
    }
