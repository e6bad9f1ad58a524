/*
 * Hides the main edit text and clears its text once its view animation ends. It uses INVISIBLE
 * rather than GONE, so the field keeps its space in the layout.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.view.View
import android.view.animation.Animation
import android.widget.EditText
import com.elratec.renretro.R

class MainEditTextAnimationListener(private val fragment: InCallGameFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.requireView().findViewById<EditText>(R.id.mainEdittext).visibility = View.INVISIBLE
        fragment.requireView().findViewById<EditText>(R.id.mainEdittext).setText("")
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
