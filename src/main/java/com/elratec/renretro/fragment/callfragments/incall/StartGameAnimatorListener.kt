/*
 * Starts the game through the fragment when the animation it listens to ends. The repeat, cancel
 * and start callbacks do nothing.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator

class StartGameAnimatorListener(private val fragment: InCallGameFragment) : Animator.AnimatorListener {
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
