/*
 * Implements a (Dialog) -> Unit that wires a timed dialog. Both the action and dismiss views close
 * the dialog and then call result. The action label starts as timeMillis passed through
 * millisToMinuteSecond. A PassCallTimeTimer started with the same binding and dialog is cancelled
 * from the dismiss listener, so it stops however the dialog closes.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.PassCallDialogBinding
import com.elratec.renretro.extentions.millisToMinuteSecond
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class PassCallTimeDialogSetup(
    private val dialogInfo: PassCallDialogBinding,
    private val timeMillis: Long,
    private val result:() -> Unit,
    private val activity: Activity
):((Dialog) -> Unit)
{
    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
            result()
        }
        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            result()
        }
        dialogInfo.message.setLatoSemiBold(activity)
        dialogInfo.action.text = timeMillis.millisToMinuteSecond()
        val myTimer = PassCallTimeTimer(timeMillis,dialogInfo,myDialog).start()
        myDialog.setOnDismissListener {
            myTimer.cancel()
        }
        // show comes last, so every listener, font and label is in place before the dialog
        // appears.
        myDialog.show()
    }
}
