/*
 * Reuses the InsufficientGoldDialogBinding layout for a dialog whose message is passed in, while
 * the title and button labels keep their layout text. Invoking the instance on a Dialog wires the
 * listeners first and then shows it. Only action runs the result callback, and it does so after
 * dismissing.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class InsufficientGoldDialogAction(
    private val dialogInfo: InsufficientGoldDialogBinding,
    private val activity: Activity,
    private val result: () -> Unit,
    private val message: String
) : (Dialog) -> Unit {

    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener{
            myDialog.dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener{
            myDialog.dismiss()
        }

        dialogInfo.action.setOnClickListener{
            myDialog.dismiss()
            result.invoke()
        }


        dialogInfo.title.setLatoBold(activity)
        dialogInfo.message.text = message
        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }

}
