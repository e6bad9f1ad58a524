/*
 * Custom view whose only work is inflating the retrieve-friend button layout into itself when
 * built from a Context.
 */
package com.lorlalor.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.widget.RelativeLayout

import com.lorlalor.renretro.R

class GoldRetriveFriend : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView(){
        inflate(context, R.layout.view_button_retrive_friend, this)
    }
}
