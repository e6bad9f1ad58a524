/*
 * Animator listener that makes a BottomNavigationView visible through the show extension when an
 * animation finishes.
 */
package com.lorlalor.renretro.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elratec.renretro.extentions.show
import com.google.android.material.bottomnavigation.BottomNavigationView

class ShowAnimatorListener: AnimatorListenerAdapter {
    private val view: BottomNavigationView

    constructor(view: BottomNavigationView){
        this.view = view
    }

    /**
     * This also runs for a cancelled animation, since Android calls onAnimationEnd after
     * onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        view.show()
    }

}
