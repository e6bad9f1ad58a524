/*
 * Reuses the insufficient-gold layout as a sign-out confirmation. It replaces the title, action
 * label and message with exit strings. The action button dismisses, then runs the callback, while
 * gaveUp and dismiss only close.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

internal class ExitDialogLambda(
    private val dialogInfo: InsufficientGoldDialogBinding,
    private val activity: Activity,
    private val result: () -> Unit
) : Lambda<Unit>(1), (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) = myDialog.run {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener {
            dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener {
            dismiss()
        }
        dialogInfo.action.setOnClickListener {
            dismiss()
            result.invoke()
        }
        dialogInfo.title.setLatoBold(activity)
        // Every text the layout would show about gold is overwritten here, so nothing from the
        // original layout text remains visible.
        dialogInfo.title.text = activity.getString(R.string.exitConfirm)
        dialogInfo.action.text = activity.getString(R.string.setting_exit)
        dialogInfo.message.text = activity.getString(R.string.signOutText)
        dialogInfo.message.setLatoSemiBold(activity)
        show()
    }
}
