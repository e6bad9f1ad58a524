/*
 * Shows a full-screen dialog that offers to buy gold, and a description can be set after
 * construction. Either of two listener styles may be set, and both are notified if both are set.
 * The buy button, the dismiss button and a cancel all close the dialog through its dismiss
 * listener. That listener reports isBuyGold to ListenerWithDismiss.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.lorlalor.renretro.R

class NoGoldDialog(context: Context) : Dialog(context) {

    /**
     * Only the buy button sets this to true, just before it calls dismiss. This lets the dismiss
     * listener tell a purchase choice from a plain close.
     */
    var isBuyGold: Boolean = false

    var listener: Listener? = null
    var listenerX: ListenerWithDismiss? = null

    init {
        init()
    }

    /**
     * initialize the layout of the dialog
     */
    private fun init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_no_gold)
        val wlmp = WindowManager.LayoutParams()
        window?.let {
            wlmp.copyFrom(it.attributes)
        }
        // The window is widened to fill the screen, and the other copied attributes stay as they
        // were.
        wlmp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlmp.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = wlmp
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()

        setOnDismissListener {
            listener?.dismiss()
            listenerX?.dismiss(isBuyGold)
        }
    }

    /**
     * This works any time after construction, because init sets the layout.
     */
    fun setDescription(description: String) {
        val tv: TextView = findViewById(R.id.description)
        tv.text = description
    }

    private fun initView() {
        val buyGoldBtn: AppCompatButton = findViewById(R.id.buyGoldButton)
        buyGoldBtn.setOnClickListener {
            isBuyGold = true
            dismiss()
            listener?.buyGold()
            listenerX?.buyGold()
        }
        val btnDismiss: AppCompatButton = findViewById(R.id.dismiss)
        btnDismiss.setOnClickListener { dismiss() }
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
