/*
 * Shows the given bottom navigation bar once an animation ends. It first runs the adapter's
 * default end handling, then calls the show extension.
 */
package com.elratec.renretro.activity.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elratec.renretro.extentions.show
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavShowAnimatorListener(private val bottomNavigationView: BottomNavigationView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        bottomNavigationView.show()
    }
}
