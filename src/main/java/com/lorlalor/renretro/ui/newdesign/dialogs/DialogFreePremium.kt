/*
 * Shows a premium offer with a purchase button and a close control, and reports clicks to an
 * optional listener. The constructor sets up the window and wires the clicks. Any listener given
 * later through setListener is read at click time, so it can be attached after construction.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout

import com.lorlalor.renretro.R

class DialogFreePremium(context: Context) : Dialog(context) {

    /**
     * Until setListener is called this is null, and clicks on purchase do nothing.
     */
    var listenerX : FreemiumPremiumListener? = null

    init {
        init()
    }

    private fun init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_free_plus)

        val lp = WindowManager.LayoutParams()
        window?.apply { lp.copyFrom(window?.attributes) }
        window?.apply {
            attributes = lp
            setBackgroundDrawable(ColorDrawable(0))
        }
        initView()
    }

    fun setListener(listener: FreemiumPremiumListener){
        this.listenerX = listener
    }

    private fun initView() {

        // A purchase click does not dismiss the dialog, so the listener decides whether it closes.
        findViewById<Button>(R.id.btnContinuePurchase).setOnClickListener {
            if(listenerX != null ){
                listenerX?.purchaseClick()
            }
        }

        // The close control always dismisses the dialog. It then notifies the listener only if one
        // has been set.
        findViewById<RelativeLayout>(R.id.btnClose).setOnClickListener {
            this.dismiss()
            if(listenerX != null){
                listenerX?.dismissDialog()
            }
        }


    }



    interface FreemiumPremiumListener{
        fun purchaseClick()
        fun dismissDialog()
    }
}
