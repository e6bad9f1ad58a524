/*
 * A titleless dialog offering three choices when adding a friend: subscribe, pay gold, or close.
 * It only renders the views and relays clicks, and the listener, set after construction, decides
 * what each choice does.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant

class AddFriendTokenFreeDialog(context: Context) : Dialog(context){

    var listener: AddFriendTokenListener? = null

    init {
        init()
    }

    interface AddFriendTokenListener{
        fun onClickSubs()
        fun onClickTakeGold()
        fun dismiss()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_add_friend_token_free)
        initView()
    }

    private fun initView() {

        // This button leaves the dialog showing and only notifies the listener.
        findViewById<AppCompatButton>(R.id.subscribeButton).setOnClickListener {
            listener?.onClickSubs()
        }

        // The label is the coin_add_friend string formatted with the GoldConstant.addFriend cost.
        findViewById<AppCompatButton>(R.id.addFriendWithGold).setText(context.getString(R.string.coin_add_friend,
            GoldConstant.addFriend))

        findViewById<AppCompatButton>(R.id.addFriendWithGold).setOnClickListener {
            // Dismissing first means the dialog is already closing when the listener runs.
            dismiss()
            listener?.onClickTakeGold()
        }

        findViewById<TextView>(R.id.dismiss).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }

    }
}
