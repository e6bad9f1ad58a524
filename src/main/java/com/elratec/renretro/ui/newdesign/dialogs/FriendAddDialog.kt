/*
 * Shows a titleless, transparent-backed dialog from the friend-added layout and hands control back
 * through NextListener when its one button is pressed. The constructor builds the whole view, so
 * the caller can fill the public nickname and avatar views right after construction.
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
import com.elratec.renretro.ui.BIDCircularImageView

class FriendAddDialog(
        context: Context,
        var listener: NextListener) : Dialog(context) {
    /**
     * Assigned during construction by initView and left for the caller to fill with the added
     * friend's details.
     */
    lateinit var nickname: TextView
    lateinit var avatar: BIDCircularImageView
    lateinit var gotIt: Button

    interface NextListener {

        fun next()
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_info_friend_added)
        val wlmp = WindowManager.LayoutParams()
        val window = window
        window?.let {
            wlmp.copyFrom(window.getAttributes())
        }
        window?.setAttributes(wlmp)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        nickname = findViewById<TextView>(R.id.nickname)
        avatar = findViewById(R.id.avatar)
        gotIt = findViewById(R.id.got_it)
        gotIt.setOnClickListener {

            // The dialog closes first and the listener is told second, so next() runs with this
            // dialog already going away and can open other UI.
            dismiss()
            listener.next()
        }

    }


}
