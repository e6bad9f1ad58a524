/*
 * Title-less dialog offering to add a friend either by subscribing or by spending gold, with a
 * separate close control. Taps go to an optional listener. The gold and close paths dismiss the
 * dialog before notifying it, while the subscribe path leaves the dialog open.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.GoldConstant

class AddFriendTokenFreeDialog(context: Context) : Dialog(context) {


    /**
     * Assigned after construction, so a tap before then only runs the local dismiss where there is
     * one.
     */
    var listener: AddFriendTokenListener? = null


    init {
        init()
    }

    private fun init(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_add_friend_token_free)

        initView()
    }


    private fun initView(){


        findViewById<AppCompatButton>(R.id.subscribeButton).setOnClickListener {
            listener?.onClickSubs()
        }

        findViewById<AppCompatButton>(R.id.addFriendWithGold).apply {
            // getString with a format argument inserts the gold cost into the label.
            text = context.getString(R.string.coin_add_friend,GoldConstant.addFriend)
        }

        findViewById<AppCompatButton>(R.id.addFriendWithGold).setOnClickListener {
            dismiss()
            listener?.onClickTakeGold()
        }

        findViewById<TextView>(R.id.dismiss).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }



    interface AddFriendTokenListener {
        fun onClickSubs()
        fun onClickTakeGold()
        fun dismiss()
    }
}
