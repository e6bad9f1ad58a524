/*
 * Calls the gone extension on the bottom navigation view only after an animation ends, so the view
 * stays in place while the animation plays.
 */
package com.lorlalor.renretro.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.lorlalor.renretro.extentions.gone
import com.google.android.material.bottomnavigation.BottomNavigationView

class HideAnimatorListener(private val view: BottomNavigationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.gone()
    }
}
