/*
 * Builds a compound view that inflates the add-friend-with-gold layout into itself and fills its
 * coin label from a format string and the add-friend gold amount.
 */
package com.lorlalor.renretro.ui

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.GoldConstant

class BIDAddFriendWithGoldButton: RelativeLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    lateinit var lytRoot: RelativeLayout

    fun init(context: Context?) {
        View.inflate(context, R.layout.view_dialog_addfriend_with_gold, this)
        lytRoot = findViewById(com.elratec.renretro.R.id.lytRoot)
        val coins: TextView = findViewById(R.id.coinAddFriend)
        // The string resource serves as the format pattern, with GoldConstant.addFriend as its
        // only argument.
        coins.text = String.format(context!!.getString(R.string.coin_add_friend), GoldConstant.addFriend)
    }
}
