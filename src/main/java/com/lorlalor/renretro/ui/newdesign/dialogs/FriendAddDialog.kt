/*
 * Tells the user that a friend was added, showing a nickname and an avatar with a single confirm
 * button. The views are bound during construction and left public, so the caller can fill them in.
 * Pressing the button dismisses the dialog and then calls the listener's next callback.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.ui.BIDCircularImageView

class FriendAddDialog(context: Context , var listener: NextListener) : Dialog(context) {

    /**
     * These views are only assigned inside initView, so reading them is safe only after the
     * constructor has finished.
     */
    lateinit var nickname : TextView
    lateinit var avatar : BIDCircularImageView
    lateinit var gotIt : Button

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_info_friend_added)

        val lp = WindowManager.LayoutParams()
        window?.apply { lp.copyFrom(window?.attributes) }
        window?.apply {
            attributes = lp
            setBackgroundDrawable(ColorDrawable(0))
        }
        initView()
    }

    private fun initView() {
        nickname = findViewById(com.elratec.renretro.R.id.nickname)
        avatar = findViewById(com.elratec.renretro.R.id.avatar)
        gotIt = findViewById(R.id.got_it)

        // The dialog is dismissed before next is called, so the following step starts with this
        // dialog already closed.
        gotIt.setOnClickListener {
            dismiss()
            listener.next()
        }

        }



    interface NextListener {
        fun next()
    }
}
