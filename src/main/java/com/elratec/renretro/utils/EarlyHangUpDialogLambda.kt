/*
 * Shows a confirmation dialog for ending a call early. Its layout text is kept as is. Only the
 * action button calls the caller's callback, and it dismisses first. gaveUp and dismiss just close
 * the dialog.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.EarlyHangupDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

internal class EarlyHangUpDialogLambda(
    private val dialogInfo: EarlyHangupDialogBinding,
    private val activity: Activity,
    private val result: () -> Unit
) : Lambda<Unit>(1), (Dialog) -> Unit {
    /**
     * Fonts and listeners are set before show(), so the dialog is complete when it appears.
     */
    override fun invoke(myDialog: Dialog) = myDialog.run {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener {
            dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener {
            dismiss()
        }
        dialogInfo.title.setLatoBold(activity)
        // Dismissing before the callback means the callback never sees this dialog still open.
        dialogInfo.action.setOnClickListener {
            dismiss()
            result.invoke()
        }
        dialogInfo.message.setLatoSemiBold(activity)
        show()
    }
}
