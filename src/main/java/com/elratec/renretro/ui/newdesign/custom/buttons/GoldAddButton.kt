/*
 * Custom view that inflates its button layout into itself and puts the add-friend gold price,
 * GoldConstant.addFriend, into the coinAddFriend label.
 */
package com.elratec.renretro.ui.newdesign.custom.buttons

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant

class GoldAddButton(context: Context) : RelativeLayout(context) {
    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.view_button_add_gold, this)

        // The string resource is used as a format pattern, and String.format fills its placeholder
        // with the price.
        var txt = context.getText(R.string.coin_add_friend).toString()

        this.findViewById<TextView>(R.id.coinAddFriend).text =
            java.lang.String.format(txt,GoldConstant.addFriend)
    }
}
