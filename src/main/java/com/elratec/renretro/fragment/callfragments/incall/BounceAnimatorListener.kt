/*
 * Loops the bounce by calling doBounceAnimation again for the same view whenever a run ends.
 * Start, cancel and repeat events are ignored.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator

import com.elratec.renretro.ui.gamecomponents.CustomViewX

class BounceAnimatorListener(
    private val inCallGameXOFragment: InCallGameXOFragment,
    private val itemViewX: CustomViewX
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled run still starts another
     * bounce.
     */
    override fun onAnimationEnd(animation: Animator) {
        inCallGameXOFragment.doBounceAnimation(itemViewX)
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
