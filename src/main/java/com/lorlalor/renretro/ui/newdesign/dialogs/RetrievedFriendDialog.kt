/*
 * Shows a full-screen, title-less dialog with a removed friend's nickname, avatar, premium flag
 * and level badge, plus one OK button. All setup runs from the constructor, so the views are
 * filled as soon as the dialog exists. The listener is set afterwards and is read only when a
 * click or dismissal happens. Every dismissal, including the one the OK button triggers, reports
 * to the listener's dismiss().
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar

class RetrievedFriendDialog(context: Context,val userFriend: RemovedFriend) : Dialog(context) {

    var listener: Listener? = null

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_retrive_friend)
        // Start from the window's current attributes so that only the size below changes.
        val p = WindowManager.LayoutParams()
        window?.let {
            p.copyFrom(it.attributes)
        }
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        p.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = p
        // The transparent window background leaves only the layout's own drawing visible around
        // the full-screen content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

        // This runs for any dismissal, so pressing OK reaches both oke() and the listener's
        // dismiss().
        setOnDismissListener {
            listener?.dismiss()
        }
    }


    private fun initView() {
        findViewById<TextView>(R.id.nickname).text = userFriend.nickname
        // The same avatar view gets the picture with the premium flag, then a badge from the level
        // name.
        findViewById<BIDAvatar>(R.id.avatar).data(userFriend.avatar.url,userFriend.isPremium)
        findViewById<BIDAvatar>(R.id.avatar).showLevelBadge(userFriend.level.name)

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
