/*
 * Starts the game through the fragment when the finish-image animation ends. The other three
 * callbacks do nothing.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator

class FinishImageAnimatorListener(private val fragment: InCallGameFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        fragment.startGame()
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
