/*
 * Title-less dialog with a transparent background offering an avatar upgrade, wired to a listener
 * passed at construction. Upgrade dismisses and reports next only when a listener is set. The
 * close button always dismisses and then reports dismiss if a listener exists.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton

import com.lorlalor.renretro.R

class AvatarUpgradeDialog(context: Context, listener: NextListener): Dialog(context) {


    lateinit var upgradeButton: AppCompatButton
    lateinit var dismiss: AppCompatButton
    /**
     * Nullable and writable, so it can be cleared after construction. Clearing it makes the
     * upgrade button do nothing.
     */
    var listener: NextListener? = listener

    init{
        init(context)
    }

    private fun init(context: Context){
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(R.layout.dialog_avatar_upgrade_dialog)

        // The copied attributes are written back without size changes, so the window keeps its
        // default size.
        val params = WindowManager.LayoutParams()
        if (window != null) {
            params.copyFrom(window!!.attributes)
        }
        if (window != null) {
            window!!.attributes = params
        }
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initView()
    }


    private fun  initView(){
        upgradeButton = this.findViewById(R.id.upgrade_button)
        upgradeButton.setOnClickListener{
            if(listener == null){
                return@setOnClickListener
            }
            dismiss()
            listener?.next()
        }
        dismiss = this.findViewById(R.id.dissmis)
        dismiss.setOnClickListener{
            dismiss()
            listener?.dismiss()

        }
    }

    interface NextListener{
        fun next()
        fun dismiss()
    }



}
