/*
 * Dialog with an okay button and a dismiss button. Each click dismisses the dialog first and then
 * calls okey or cancel on the optional listener, which may be assigned after construction.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R
import com.github.hariprasanths.bounceview.BounceView

class BlindMessageFullDialog(context: Context) : Dialog(context) {

    var listener: UnderConstractorDialogListener? = null


    init {
        init()
    }



    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_blindmessage_full)

        initView()

    }

    private fun initView() {
        // Only the okay button gets the bounce animation.
        BounceView.addAnimTo(findViewById<AppCompatButton>(R.id.okay))
        findViewById<AppCompatButton>(R.id.okay).setOnClickListener {
            dismiss()
            if (listener !== null)
                listener!!.okey()
        }

        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            if (listener !== null)
                listener!!.cancel()
        }
    }

    /**
     * Neither callback runs when the dialog is cancelled by back press, because no cancel handler
     * is set.
     */
    interface UnderConstractorDialogListener{
        fun okey()
        fun cancel()
    }

}
