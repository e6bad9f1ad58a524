/*
 * Shows a dialog that asks the user to confirm logging out. The logout button reports the
 * sign-out, dismisses the dialog and then calls NextListener.next so the caller can carry out the
 * logout. The other button reports the cancellation and only dismisses the dialog.
 */
package com.lorlalor.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.lorlalor.renretro.R
import com.lorlalor.renretro.utils.BIDReporter

class LogoutDialog
/**
 * Create logout confirmation dialog
 *
 * @param context the context of the activity
 */(context: Context, var listener: NextListener) : Dialog(context) {

    lateinit var logoutButton: Button
    lateinit var dismiss: Button

    /**
     * Used as callback for next in the logout process
     */
    interface NextListener {
        fun next()
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // This call comes before setContentView, because window features cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_logout)
        val wlmp = WindowManager.LayoutParams()
        window?.let {
            wlmp.copyFrom(it.attributes)
        }
        window?.attributes = wlmp
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        logoutButton = findViewById(R.id.logout_button)
        logoutButton.setOnClickListener {
            BIDReporter.reportSignOut()
            dismiss()
            // This runs after dismiss, so the caller goes on with the logout while the dialog is
            // already closing.
            listener.next()
        }
        dismiss = findViewById(R.id.dissmis)
        dismiss.setOnClickListener {
            BIDReporter.reportCancelSignOut()
            dismiss()
        }
    }
}
