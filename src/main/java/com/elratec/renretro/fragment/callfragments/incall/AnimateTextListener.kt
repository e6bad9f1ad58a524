/*
 * Returns a TextView to its normal size when an Animator ends, by setting both scale factors back
 * to 1.0. Every other callback is empty, including all of the view-Animation ones and the Animator
 * cancel callback.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.animation.Animator
import android.view.animation.Animation
import android.widget.TextView

class AnimateTextListener(private val myAnimText: TextView) : Animation.AnimationListener, Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        myAnimText.scaleX = 1.0f
        myAnimText.scaleY = 1.0f
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {}
    override fun onAnimationRepeat(animation: Animation) {}
}
