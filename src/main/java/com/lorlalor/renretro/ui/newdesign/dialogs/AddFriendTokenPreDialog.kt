/*
 * Full-screen dialog with a transparent background that confirms adding a given user with gold,
 * showing their nickname and an avatar with a level badge. The constructor runs all setup at once,
 * so the layout, window size and view contents are ready before show is called. Confirm and cancel
 * both dismiss first and then report okey or dismiss to the optional listener.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.lorlalor.renretro.R
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.utils.GoldConstant

class AddFriendTokenPreDialog(
        context: Context,
        val name: String,
        val score: String,
        val avatar: String,
        val isPremium: Boolean
) : Dialog(context) {


    var listener: Listener? = null


    init {
        init()
    }

    private fun init(){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_add_friend_token_prem)


        // Copies the current window attributes, stretches them to fill the screen both ways and
        // writes them back. The whole step is skipped when there is no window.
        val layoutParams = WindowManager.LayoutParams()
        val window = this.window
        window?.let {
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initView()
    }


    private fun initView(){

        findViewById<TextView>(R.id.userNickname).apply {
            text = name
        }
        findViewById<BIDAvatar>(R.id.userAvatar).apply {
            data(avatar, isPremium)
            showLevelBadge(score)
        }

        findViewById<AppCompatButton>(R.id.okey).apply {
            // Builds the same cost label with String.format rather than with getString's format
            // arguments.
            text = String.format(context.getString(R.string.coin_add_friend), GoldConstant.addFriend)
        }

        findViewById<AppCompatButton>(R.id.okey).setOnClickListener {
            dismiss()
            listener?.okey()
        }

        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }



    interface Listener {
        fun okey()
        fun dismiss()
    }

}
