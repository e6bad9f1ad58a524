package com.elratec.renretro.extentions

import android.view.View

/**
 * Runs the callback on the first click only, because the flag is never reset.
 */
class OnSingleClickListener(private val click: (View) -> Unit) : View.OnClickListener {

    private var isClicked = false

    override fun onClick(view: View) {
        if (!isClicked) {
            isClicked = true
            click(view)
        }
    }

}
