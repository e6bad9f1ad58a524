/*
 * Shows an incoming-call prompt with the caller's avatar, premium flag and nickname. It offers
 * three buttons: reject, answer and block. Each button first dismisses the dialog and then reports
 * its own choice to the listener.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar

class SecondChanceInComeCall(context: Context, val avatarUrl: String, val isPremium: Boolean, val nickNm: String, listener: CallUserListener) : Dialog(context) {

    /**
     * The constructor listener is kept in a nullable var so it can be replaced or cleared later.
     * If it is null, the buttons only close the dialog.
     */
    var listener: CallUserListener? = listener

    init {
        init()
    }

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_second_chance_incoming_call)


        initView()
    }

    private fun initView() {
        findViewById<BIDAvatar>(R.id.avatar).data(avatarUrl, isPremium)
        findViewById<TextView>(R.id.nickname).text = nickNm

        // Reject, answer and block follow the same order: close first, then notify with exactly
        // one callback.
        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
            listener?.onCallRejected()
        }

        findViewById<AppCompatButton>(R.id.okey).setOnClickListener {
            dismiss()
            listener?.onCallAnswered()
        }

        findViewById<AppCompatButton>(R.id.block).setOnClickListener {
            dismiss()
            listener?.onCallBlock()
        }


    }


    interface CallUserListener {
        fun onCallRejected()
        fun onCallAnswered()
        fun onCallBlock()
    }
}
