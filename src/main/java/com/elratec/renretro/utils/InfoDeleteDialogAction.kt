/*
 * Sets up a delete-warning dialog on an InsufficientGoldDialogBinding layout and shows it. The
 * class is a (Dialog) -> Unit, so a caller passes a Dialog to invoke. The gaveUp and dismiss
 * buttons only close the dialog, while action closes it and then runs result. All texts come from
 * string resources, so no message argument is taken.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.R
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class InfoDeleteDialogAction(
    private val dialogInfo: InsufficientGoldDialogBinding,
    private val activity: Activity,
    private val result: () -> Unit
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
            // dismiss() runs before the callback, so result runs after the dialog has already been
            // closed.
            result.invoke()
        }


        dialogInfo.title.setLatoBold(activity)
        dialogInfo.action.text = activity.getString(R.string.dialog_delete_friend_positive_text)
        dialogInfo.title.text = activity.getString(R.string.warning)
        dialogInfo.message.text = activity.getString(R.string.remove_image_warning)
        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }

}
