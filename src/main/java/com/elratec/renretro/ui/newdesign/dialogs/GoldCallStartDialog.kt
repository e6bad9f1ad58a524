/*
 * Declares a call-or-cancel dialog whose GoldCall listener is told which button was chosen.
 * initView wires the cancel and okey buttons it finds in the current content view.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.elratec.renretro.utils.GoldConstant

class GoldCallStartDialog(context: Context, listener: GoldCall) : Dialog(context) {

    var listener: GoldCall? = listener


    interface GoldCall {

        fun call()

        fun dismiss()
    }

    init {
        init()
    }


    fun init() {


    }

    private fun initView() {
        findViewById<AppCompatButton>(R.id.cancel).setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
        // The label is the call string, a space, then coin_recover_friend formatted with
        // GoldConstant.initiateLastCall.
        findViewById<AppCompatButton>(R.id.okey).text = context.getString(R.string.call) + " " + context.getString(R.string.coin_recover_friend, GoldConstant.initiateLastCall)
        findViewById<AppCompatButton>(R.id.okey).setOnClickListener {
            dismiss()
            listener?.call()

        }


    }
}
