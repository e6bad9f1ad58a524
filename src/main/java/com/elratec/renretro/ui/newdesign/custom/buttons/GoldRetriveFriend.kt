/*
 * Custom view that does one thing: it inflates the view_button_retrive_friend layout into itself
 * when it is constructed.
 */
package com.elratec.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.elratec.renretro.R

class GoldRetriveFriend(context: Context) : RelativeLayout(context) {

    init { initView() }

    private fun initView() {
        View.inflate(context, R.layout.view_button_retrive_friend, this)
    }
}
