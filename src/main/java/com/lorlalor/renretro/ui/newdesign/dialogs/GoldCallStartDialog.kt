/*
 * Asks the user to confirm a call and sends the choice to a GoldCall listener. The confirm
 * button's label includes the coin amount from GoldConstant.initiateLastCall. Confirm leads to
 * call(), and cancel leads to the listener's dismiss(). Both buttons close the dialog before they
 * notify the listener.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.GoldConstant

class GoldCallStartDialog(
    context: Context,
    listener: GoldCall
) : Dialog(context) {

    /**
     * This is declared above the init block, so it already holds the constructor argument when
     * initView() attaches the click handlers.
     */
    var listener: GoldCall? = listener

    init {
        init()
    }

    fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_second_chance_call)
        initView()
    }

    private fun initView() {
        with(findViewById<AppCompatButton>(R.id.cancel)) {
            setOnClickListener {
                dismiss()
                listener?.dismiss()
            }
        }

        with(findViewById<AppCompatButton>(R.id.okey)){
            text = "${context.getString(R.string.call)} " +
                    "${context.getString(R.string.coin_recover_friend, GoldConstant.initiateLastCall)}"
        }

        with(findViewById<AppCompatButton>(R.id.okey)) {
            setOnClickListener {
                dismiss()
                listener?.call()
            }
        }
    }

    interface GoldCall {
        fun call()
        fun dismiss()
    }
}
