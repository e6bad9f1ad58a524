/*
 * Hides the after-win Lottie view when its animation ends, so the view stays visible until then.
 * Only the end callback does anything.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.elratec.renretro.R

class AfterWinLottieListener(private val fragment: InCallGameFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    /**
     * requireView throws if the fragment has no view when the animation ends.
     */
    override fun onAnimationEnd(animation: Animator?) {
        fragment.requireView().findViewById<LottieAnimationView>(R.id.afterWinLottie).visibility = View.GONE

    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
