/*
 * Implements a (Dialog) -> Unit that fills a permission dialog on the insufficient-gold layout.
 * The title and action label come from string resources, and the message comes from the
 * constructor. Only the action view calls result, after dismissing; gaveUp and dismiss just close
 * the dialog.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class PermissionAccessNavigateSettingSetup(
    private val dialogInfo: InsufficientGoldDialogBinding,
    private val activity: Activity,
    private val result: () -> Unit,
    private val message: String
):((Dialog) -> Unit) {
    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)

        dialogInfo.title.text = activity.getString(R.string.permissionTitle)
        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }
        // The action label uses R.string.openset, which is the only line that differs from
        // PermissionAccessRequestSetup.
        dialogInfo.action.text = activity.getString(R.string.openset)
        dialogInfo.action.setOnClickListener {
            // Dismissing first means result runs only after the dialog has been asked to close.
            myDialog.dismiss()
            result()
        }
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.message.text = message
        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }
}
