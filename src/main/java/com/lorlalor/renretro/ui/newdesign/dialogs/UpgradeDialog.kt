/*
 * Offers an upgrade in a title-less dialog with a transparent window background. The upgrade
 * button responds only while a listener is set; it then closes the dialog and calls next(). The
 * other button always closes the dialog and then calls the listener's dismiss() if one exists.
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

class UpgradeDialog(context: Context, listener: UpgradeDialog.NextListener) : Dialog(context) {

    /**
     * Both buttons are assigned in initView during construction, so they are ready as soon as the
     * constructor returns.
     */
    lateinit var upgradeButton: AppCompatButton
    lateinit var dismiss: AppCompatButton
    var listener: NextListener? = listener

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_upgrade_dialog)
        val p = WindowManager.LayoutParams()
        window?.let {
            p.copyFrom(it.attributes)
        }
        window?.attributes = p
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        upgradeButton = findViewById(R.id.upgrade_button)
        upgradeButton.setOnClickListener {
            // With a null listener the upgrade tap is ignored entirely and the dialog stays open.
            if (listener != null) {
                dismiss()
                listener?.next()
            }
        }

        // The view id is written as dissmis, matching the layout.
        dismiss = findViewById(R.id.dissmis)
        dismiss.setOnClickListener {
            dismiss()
            listener?.dismiss()
        }
    }


    interface NextListener {
        fun next()
        fun dismiss()
    }

}
