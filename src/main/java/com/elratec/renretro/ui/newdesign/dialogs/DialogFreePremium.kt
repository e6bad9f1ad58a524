/*
 * Dialog with a transparent background that offers a premium purchase. setListener supplies the
 * callbacks, and the close control dismisses the dialog and reports dismissDialog.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import com.elratec.renretro.R

class DialogFreePremium(context: Context) : Dialog(context) {

    /**
     * Stays null until setListener is called, so clicks made before then only affect the dialog
     * itself.
     */
    var listenerX : FreemiumPremiumListener? = null
    init {
        init()
    }

    fun setListener(listener: FreemiumPremiumListener) {
        listenerX = listener
    }

    private fun init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_free_plus)

        val params = WindowManager.LayoutParams()
        val window = window
        if (window != null){
            params.copyFrom(window.attributes)
        }

        // A transparent background leaves only the layout's own drawing visible.
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()
    }

    private fun initView() {

        // The purchase click does not dismiss the dialog, so it stays on screen while the listener
        // handles purchaseClick.
        findViewById<Button>(R.id.btnContinuePurchase).setOnClickListener {
            if (listenerX != null){
                listenerX!!.purchaseClick()
            }
        }

        findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener {
            dismiss()
            if (listenerX != null){
                listenerX!!.dismissDialog()
            }
        }

    }

    interface FreemiumPremiumListener{
        fun purchaseClick()
        fun dismissDialog()
    }

}
