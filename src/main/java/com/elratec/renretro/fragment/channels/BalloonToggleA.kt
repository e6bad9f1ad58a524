/*
 * Toggles the balloon on each call: dismisses it if it is showing, otherwise shows it as a
 * drop-down anchored to the view.
 */
package com.elratec.renretro.fragment.channels

import android.view.View
import com.skydoves.balloon.Balloon

internal class BalloonToggleA(private val balloon: Balloon, private val view: View) :
    Function0<Unit> {
    override fun invoke() {
        if (balloon.isShowing) balloon.dismiss() else balloon.showAsDropDown(view)
    }
}
