/*
 * Generic confirmation dialog whose icon, title, message and button label all come from the
 * caller. The action button dismisses and then runs result. gaveUp and dismiss close without a
 * callback.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.FullContentDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

/**
 * The icon must be a drawable resource id, because it is passed straight to setImageResource.
 */
internal class FullContentDialogLambda(
    private val dialogInfo: FullContentDialogBinding,
    private val activity: Activity,
    private val icon: Int,
    private val buttonText: String,
    private val dialogTitle: String,
    private val result: () -> Unit,
    private val dialogMessage: String,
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
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.title.text = dialogTitle
        // An invalid id here fails when the image resource is loaded, before show() is reached.
        dialogInfo.titleIcon.setImageResource(icon)
        dialogInfo.action.setOnClickListener {
            dismiss()
            result.invoke()
        }
        dialogInfo.message.text = dialogMessage
        dialogInfo.message.setLatoSemiBold(activity)
        // The button label is set last but still before show(), so the caller's text is visible
        // from the start.
        dialogInfo.action.text = buttonText
        show()
    }
}
