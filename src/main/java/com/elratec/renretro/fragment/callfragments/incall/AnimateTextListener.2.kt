package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.view.animation.Animation
import android.widget.TextView

/**
 * Implements both animation listener APIs, but only the Animator end callback does any work.
 */
class AnimateTextListener(private val myAnimText: TextView) : Animation.AnimationListener, Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * Resets the text to normal size when an Animator finishes, so a scale effect never leaves the
     * view enlarged.
     */
    override fun onAnimationEnd(animation: Animator) {
        myAnimText.scaleX = 1f
        myAnimText.scaleY = 1f
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
