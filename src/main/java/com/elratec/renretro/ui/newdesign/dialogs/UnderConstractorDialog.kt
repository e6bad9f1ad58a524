/*
 * Simple dialog with an okay and a dismiss button. Each button closes the dialog and then calls
 * the matching UnderConstractorDialogListener method if one is set.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatButton

import com.elratec.renretro.R
import com.github.hariprasanths.bounceview.BounceView

class UnderConstractorDialog(context: Context) : Dialog(context) {

    init {
        init()
    }

    /**
     * Closing by back press or an outside tap calls neither method, since only the button handlers
     * use the listener.
     */
    var listener: UnderConstractorDialogListener? = null

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_underconstractor)
        initView()
    }

    private fun initView() {
        // BounceView adds a press animation to the okay button only.
        BounceView.addAnimTo(
            findViewById<View>(R.id.okay)
        )
        findViewById<AppCompatButton>(R.id.okay).setOnClickListener {
            dismiss()
            listener?.okey()
        }
        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
            listener?.cancel()
        }
    }

    interface UnderConstractorDialogListener {
        fun okey()
        fun cancel()
    }
}
