/*
 * Calls gone() on the bottom navigation view only when the attached animation ends, so the view
 * stays in place while the animation plays.
 */
package com.elratec.renretro.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elratec.renretro.extentions.gone
import com.google.android.material.bottomnavigation.BottomNavigationView

class HideAnimatorListener(private val view: BottomNavigationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.gone()
    }

}
