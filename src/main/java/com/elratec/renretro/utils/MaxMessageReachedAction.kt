/*
 * Shows a dialog on the MaxMessageReachedBinding layout with a title, message and action label
 * chosen by the caller. Invoking the instance with a Dialog first sets the click listeners. gaveUp
 * and dismiss only close the dialog, and action closes it and then runs result. show() is the last
 * step, so every listener and text is in place before the dialog appears.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.MaxMessageReachedBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class MaxMessageReachedAction(
    private val dialogInfo: MaxMessageReachedBinding,
    private val activity: Activity,
    private val buttonText: String,
    private val title: String,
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

        dialogInfo.title.setLatoBold(activity)

        dialogInfo.title.text = title

        dialogInfo.action.setOnClickListener{
            myDialog.dismiss()
            result.invoke()
        }


        dialogInfo.message.text = message

        dialogInfo.message.setLatoSemiBold(activity)

        dialogInfo.action.text = buttonText
        myDialog.show()
    }

}
