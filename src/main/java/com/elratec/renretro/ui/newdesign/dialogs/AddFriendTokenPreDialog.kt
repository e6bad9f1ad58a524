/*
 * A full-screen confirmation dialog with a transparent background that shows a user's nickname,
 * avatar and level before a friend is added for gold. The constructor arguments fill the views in
 * initView. The Listener then hears whether the user confirmed with okey or backed out with
 * dismiss, and both buttons close the dialog before calling it.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.elratec.renretro.R
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.elratec.renretro.utils.GoldConstant

class AddFriendTokenPreDialog(context: Context, val name:String, val score:String, val avatar:String, val isPremium:Boolean) : Dialog(context){

    var listener: Listener? = null

    init {
        init()
    }

    interface Listener{
        fun okey()
        fun dismiss()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_add_friend_token_prem)

        // The width and height set here are overwritten by copyFrom below, which is why they are
        // set again after it. If the window is null, these params go unused.
        val params = WindowManager.LayoutParams()
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        val window = window
        if (window != null) {
            params.copyFrom(window.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
            // Replaces the default dialog background with a transparent one, so only the layout's
            // own content is painted.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initView()
    }

    private fun initView() {
        findViewById<AppCompatTextView>(R.id.userNickname).setText(name)
        findViewById<BIDAvatar>(R.id.userAvatar).data(avatar, isPremium)
        findViewById<BIDAvatar>(R.id.userAvatar).showLevelBadge(score)
        // Formats the coin_add_friend text with the GoldConstant.addFriend cost through
        // String.format.
        findViewById<AppCompatButton>(R.id.okey).setText(String.format(context.getString(R.string.coin_add_friend),
            GoldConstant.addFriend))
        findViewById<AppCompatButton>(R.id.okey).setOnClickListener {
            dismiss()
            listener?.okey()
        }

        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }
}
