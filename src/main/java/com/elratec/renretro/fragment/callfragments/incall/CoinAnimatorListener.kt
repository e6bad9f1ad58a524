/*
 * Plays a coin sound for as long as the coin animation runs. On start it picks the sound output
 * from the stored speaker setting. On end it stops the sound and hides the coin view.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator

import com.elratec.renretro.extentions.gone
import com.quickblox.videochat.webrtc.AppRTCAudioManager

class CoinAnimatorListener(
    private val inCallGameXOFragment: InCallGameXOFragment,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        val selectedAudioDevice = inCallGameXOFragment.baseContext.persistanceLayer2.storedSpeaker()
        // The flag is true only when the stored device is SPEAKER_PHONE, and any other stored
        // value gives false.
        if (selectedAudioDevice == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
            inCallGameXOFragment.bidAudioManagerX.startCoinSound(inCallGameXOFragment.baseContext, true)
        else
            inCallGameXOFragment.bidAudioManagerX.startCoinSound(inCallGameXOFragment.baseContext, false)
    }

    override fun onAnimationEnd(animation: Animator) {
        // This also runs after a cancel, so the sound stops and the view hides in that case too.
        inCallGameXOFragment.bidAudioManagerX.stopCoinSound()
        // The safe calls skip hiding when the binding is already null.
        inCallGameXOFragment.binding?.animationViewCoin?.gone()

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
