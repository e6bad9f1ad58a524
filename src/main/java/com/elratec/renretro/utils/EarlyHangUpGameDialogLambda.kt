/*
 * Uses the same early-hangup layout and flow as the call version, but overwrites the message with
 * the game warning string. Only the action button calls the callback, after dismissing. The two
 * close buttons only dismiss.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.databinding.EarlyHangupDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

internal class EarlyHangUpGameDialogLambda(
    private val dialogInfo: EarlyHangupDialogBinding,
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
        // The message is replaced before the semi-bold font is applied. That order does not
        // matter, since the font is independent of the text.
        dialogInfo.message.text = activity.getString(R.string.warningGame)
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.action.setOnClickListener {
            dismiss()
            result.invoke()
        }
        dialogInfo.message.setLatoSemiBold(activity)
        show()
    }
}
