/*
 * Follows the same flow as LottieDialog2Action but has no dismissed callback. invoke loads and
 * plays the named Lottie animation, sets the message and button text, wires the listeners on the
 * given Dialog and shows it. Closing through gaveUp or dismiss reports nothing to the caller. Only
 * action runs result, after the dialog is dismissed.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.LottieContentDialogBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class LottieDialogAction(
    private val dialogInfo: LottieContentDialogBinding,
    private val activity: Activity,
    private val buttonText: String,
    private val lottieName: String,
    private val result: () -> Unit,
    private val message: String
) : (Dialog) -> Unit {

    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }
        dialogInfo.lottie.setAnimation(lottieName)
        dialogInfo.lottie.playAnimation()

        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            result.invoke()
        }


        dialogInfo.message.text = message

        dialogInfo.message.setLatoSemiBold(activity)

        // buttonText replaces the label that the layout defines for action.
        dialogInfo.action.text = buttonText
        myDialog.show()
    }

}
