/*
 * Plays a coin sound while the coin Lottie animation runs and removes that view when the animation
 * ends. The start callback calls startCoinSound on the fragment's bidAudioManagerX, and the end
 * callback calls stopCoinSound on it. The stored speaker setting decides how the sound is routed.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R
import com.elratec.renretro.extentions.gone
import com.quickblox.videochat.webrtc.AppRTCAudioManager

class CoinAnimationListener(private val fragment: InCallGameFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        fragment.bidAudioManagerX.stopCoinSound()
        // The null check keeps gone() from being called when the layout has no coin view.
        if (fragment.requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
            fragment.requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin).gone()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {
        val device = fragment.baseContext.persistanceLayer2.storedSpeaker()
        // Any stored device other than SPEAKER_PHONE passes false.
        when (device) {
            AppRTCAudioManager.AudioDevice.SPEAKER_PHONE -> {
                fragment.bidAudioManagerX.startCoinSound(fragment.baseContext, true)
            }
            else -> {
                fragment.bidAudioManagerX.startCoinSound(fragment.baseContext, false)
            }
        }
    }
}
