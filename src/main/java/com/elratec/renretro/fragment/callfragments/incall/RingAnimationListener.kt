/*
 * Chains animations on a ring view: when an Animator on it ends, the fragment's bounce animation
 * starts on the same view. Start, cancel and repeat do nothing.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import com.elratec.renretro.ui.gamecomponents.CustomViewRing

class RingAnimationListener(
    private val fragment: InCallGameXOFragment,
    private val itemView: CustomViewRing
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        fragment.doBounceAnimation(itemView)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
