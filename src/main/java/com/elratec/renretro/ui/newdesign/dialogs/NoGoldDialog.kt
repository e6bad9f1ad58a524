/*
 * Full-screen prompt telling the user they lack gold, with a buy button and a close button. Every
 * way of closing passes through one OnDismissListener, which reports to both optional listeners.
 * isBuyGold tells listenerX whether the close came from the buy button.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.elratec.renretro.R

class NoGoldDialog(activity: Activity) : Dialog(activity) {
    /**
     * Only the buy button sets this to true, and it does so before dismiss() so the dismiss
     * callback sees it. It is never reset, so a reshown instance keeps reporting true.
     */
    var isBuyGold: Boolean = false

    init {
        init()
    }

    var listener: Listener? = null
    var listenerX: ListenerWithDismiss? = null

    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_no_gold)
        val lp = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            lp.copyFrom(window?.attributes)
        }
        // MATCH_PARENT on both sides makes the window fill the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =
            WindowManager.LayoutParams.MATCH_PARENT
        if (window != null) {
            window.attributes = lp;
        }
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        initView()
        // This runs on every dismissal, including back press or an outside tap, so both dismiss
        // callbacks fire on each close.
        setOnDismissListener {
            listener?.dismiss()
            listenerX?.dismiss(isBuyGold)
        }
    }

    /**
     * Call this after construction. The description view exists because the init block has already
     * set the content view.
     */
    fun setDescription(text: String) {
        findViewById<TextView>(R.id.description).text = text
    }

    private fun initView() {
        findViewById<AppCompatButton>(R.id.buyGoldButton).setOnClickListener {
            // This is set before dismiss() so that listenerX.dismiss receives true.
            isBuyGold = true
            dismiss()
            listener?.buyGold()
            listenerX?.buyGold()
        }
        findViewById<AppCompatButton>(R.id.dismiss).setOnClickListener {
            dismiss()
        }
    }

    interface Listener {
        fun buyGold()
        fun dismiss()

    }

    interface ListenerWithDismiss {
        fun buyGold()
        fun dismiss(isBuyGold: Boolean)

    }
}
