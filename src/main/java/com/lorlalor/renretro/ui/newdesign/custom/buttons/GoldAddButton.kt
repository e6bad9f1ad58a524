/*
 * Custom view that inflates its gold button layout into itself and sets the add-friend label from
 * a format string resource.
 */
package com.lorlalor.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.GoldConstant

class GoldAddButton : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView(){
        inflate(context, R.layout.view_button_add_gold, this)
        val text = context.getText(R.string.coin_add_friend).toString()
        // The resource text is a format pattern, and GoldConstant.addFriend fills its placeholder.
        findViewById<TextView>(R.id.coinAddFriend).text = String.format(text, GoldConstant.addFriend)
    }

}
