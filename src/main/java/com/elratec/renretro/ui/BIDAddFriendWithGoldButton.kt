/*
 * A RelativeLayout that inflates view_dialog_addfriend_with_gold into itself and writes
 * GoldConstant.addFriend into the coinAddFriend text through the coin_add_friend format string. It
 * has only a Context constructor, so layout XML cannot inflate it.
 */
package com.elratec.renretro.ui

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant

class BIDAddFriendWithGoldButton: RelativeLayout {

    lateinit var lytRoot: RelativeLayout

    constructor(context : Context) : super(context) {
        init(context)
    }

    fun init(context: Context) {
        View.inflate(context, R.layout.view_dialog_addfriend_with_gold, this)
        lytRoot = findViewById(R.id.lytRoot)
        val view = findViewById<TextView>(R.id.coinAddFriend)
        view.text = String.format(context.getString(R.string.coin_add_friend),GoldConstant.addFriend)
    }
}
