/*
 * Builds a non-cancelable spinner dialog with a transparent window and a bounce animation, and
 * returns it without showing it. The spinner image turns in 45-degree steps. Each step restarts
 * itself when it ends, and the shared repeatCount sets the target angle. Every loadingDialog call
 * resets the count.
 */
package com.elratec.renretro.utils

import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.elratec.renretro.R
import com.github.hariprasanths.bounceview.BounceView

object ProgressIndicator {

    /**
     * Sets the absolute target angle as repeatCount*45, so a count of 3 aims at 135 degrees. The
     * object is a singleton, so spinners that are alive at the same time share this counter and
     * all advance it.
     */
    var repeatCount = 1

     fun loadingDialog(activity: Activity): AlertDialog {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val dialogView: View = inflater.inflate(R.layout.spinner_dialog, null)
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setView(dialogView)
        // Resets the count so the new spinner starts its first step at 0 degrees.
        repeatCount = 0
        dialogView.findViewById<ImageView>(R.id.spinnerIDs).rotateAnimations()
        val spinnerDialog: AlertDialog = dialogBuilder.create()
        spinnerDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        BounceView.addAnimTo(spinnerDialog)
        return  spinnerDialog
    }

    // Rotates by 45 degrees per step and restarts itself when each step ends
    fun ImageView.rotateAnimations() {

        // Each step moves to the absolute angle over 110 ms. The chain goes on only while steps
        // end normally, because onAnimationCancel does not restart it.
        animate().rotation((repeatCount*45).toFloat()).setDuration(110).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                repeatCount++
                this@rotateAnimations.rotateAnimations()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
}
