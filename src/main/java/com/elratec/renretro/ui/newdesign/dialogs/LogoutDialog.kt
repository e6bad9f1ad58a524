/*
 * Presents a sign-out confirmation. Confirming records the sign-out through BIDReporter, closes
 * the dialog and calls NextListener.next(), while cancelling records the cancel and only closes
 * the dialog. Views are looked up and wired in the constructor.
 */
package com.elratec.renretro.ui.newdesign.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.elratec.renretro.R
import com.elratec.renretro.utils.BIDReporter

class LogoutDialog(
        context: Context,
        var listener: NextListener) : Dialog(context) {
    lateinit var logoutButton: Button
    lateinit var dismiss: Button

    interface NextListener {

        fun next()
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_logout)
        val wlmp = WindowManager.LayoutParams()
        val window = window
        window?.let {
            wlmp.copyFrom(window.attributes)
        }
        window?.setAttributes(wlmp)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        logoutButton = findViewById<Button>(R.id.logout_button)
        logoutButton.setOnClickListener {
            // The event is reported before dismissing, so it is recorded even if next() then
            // throws.
            BIDReporter.reportSignOut()
            dismiss()
            listener.next()
        }
        dismiss = findViewById<Button>(R.id.dissmis)
        // Cancel never reaches the listener; only the reporter and the dialog itself see it.
        dismiss.setOnClickListener {
            BIDReporter.reportCancelSignOut()
            dismiss()
        }
    }

}
