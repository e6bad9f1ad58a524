/*
 * Shows an upgrade prompt with an upgrade button and a dismiss button, both wired to a
 * NextListener supplied at construction. The views are looked up in the constructor, so setData
 * can be called at any time after the dialog is created.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R

class UpgradeDialog(context: Context,listener: NextListener):Dialog(context) {
    lateinit var upgradeButton: AppCompatButton
    lateinit var dismiss: AppCompatButton
    /**
     * Declared before the init block, so the constructor's listener is already assigned when the
     * click handlers are set up; it stays nullable because it is a var.
     */
    var listener: NextListener? = listener

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_upgrade_dialog)

        val params = WindowManager.LayoutParams()
        val window = window
        if (window != null) {
            params.copyFrom(window.attributes)
        }
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()
    }

    fun setData(title: String,description: String){
        findViewById<TextView>(R.id.textView_description).text = description
    }

    private fun initView(){
        upgradeButton = findViewById<AppCompatButton>(R.id.upgrade_button)

        // With no listener, an upgrade tap does nothing and does not even close the dialog, while
        // the dismiss button below closes it in every case.
        upgradeButton.setOnClickListener {
            if(listener!=null){
                dismiss()
                listener?.next()
            }

        }
        dismiss = findViewById<AppCompatButton>(R.id.dissmis)

        dismiss.setOnClickListener {
            this.dismiss()
            listener?.dismiss()
        }

    }

    interface NextListener{
        fun next()
        fun dismiss()
    }
}
