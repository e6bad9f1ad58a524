/*
 * Dialog with a transparent window background that offers an avatar upgrade. The constructor
 * stores the listener, inflates the layout and wires two buttons that report next or dismiss.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import com.elratec.renretro.R

class AvatarUpgradeDialog(context: Context, listener: NextListener) : Dialog(context) {

    /**
     * Nullable copy of the constructor argument, assigned in init before the buttons are wired.
     */
    var listener: NextListener? = null


    lateinit var upgradeButton: AppCompatButton

    lateinit var dismiss: AppCompatButton

    init {
        this.listener = listener
        init(context)
    }

    private fun init(context: Context?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_avatar_upgrade_dialog)

        val params = WindowManager.LayoutParams()

        val window = window
        if (window != null) params.copyFrom(window.attributes)

        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        initView()
    }

    private fun initView() {
        upgradeButton = findViewById(R.id.upgrade_button)
        // With a null listener this click neither closes the dialog nor calls anything. Otherwise
        // it dismisses the dialog before calling next.
        upgradeButton.setOnClickListener {
            if (listener !==  null){
                dismiss()
                listener!!.next()
            }

        }

        dismiss = findViewById(R.id.dissmis)
        // Unlike the upgrade button, this one always dismisses the dialog.
        dismiss.setOnClickListener{
            dismiss()
            if (listener !== null)
                listener!!.dismiss()
        }

    }
    interface NextListener{
        fun next()
        fun dismiss()
    }

}
