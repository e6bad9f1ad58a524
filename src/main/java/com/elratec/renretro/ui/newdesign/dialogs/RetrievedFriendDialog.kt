/*
 * Shows a full-screen dialog with no title that displays a friend's nickname, avatar and level
 * badge from a RemovedFriend, and reports the user's choice through an optional Listener. The
 * whole view is built in the constructor, so the listener must be assigned afterwards; it is read
 * only when OK is pressed or the dialog is dismissed.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.elratec.renretro.R
import com.elratec.renretro.model.gold.RemovedFriend
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar
import com.github.hariprasanths.bounceview.BounceView

class RetrievedFriendDialog(context: Context, val userFriend: RemovedFriend) :
    Dialog(context) {

    var listener: Listener?=null

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_retrive_friend)

        // Copying the current window attributes keeps their other values while only the size is
        // changed to fill the parent; the transparent background lets the layout's own shape show.
        val params = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            params.copyFrom(window.attributes)
        }

        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()

        // Fires on every dismissal, including the one made by the OK button, so pressing OK leads
        // to both oke() and dismiss() on the listener.
        setOnDismissListener {
            listener?.dismiss()
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.nickname).text = userFriend.nickname
        findViewById<BIDAvatar>(R.id.avatar).data(userFriend.avatar.url,userFriend.isPremium)
        findViewById<BIDAvatar>(R.id.avatar).showLevelBadge(userFriend.level.name)
        BounceView.addAnimTo(findViewById<Button>(R.id.okeyButton))
        findViewById<Button>(R.id.okeyButton).setOnClickListener {
            dismiss()
            listener?.oke()
        }
    }

    interface Listener{
        fun oke()
        fun dismiss()
    }
}
