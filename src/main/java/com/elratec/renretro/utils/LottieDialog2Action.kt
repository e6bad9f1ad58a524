/*
 * Shows a dialog with a Lottie animation and a caller-supplied message and button label on the
 * Dialog passed to invoke. Closing through gaveUp or dismiss also runs dismissed, so the caller
 * hears about a refusal as well as an acceptance. Acceptance arrives through result.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import com.elratec.renretro.databinding.LottieContentDialog2Binding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class LottieDialog2Action(
    private val dialogInfo: LottieContentDialog2Binding,
    private val activity: Activity,
    private val buttonText: String,
    private val dismissed: () -> Unit,
    private val lottieName: String,
    private val result: () -> Unit,
    private val message: String
) : (Dialog) -> Unit {

    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener {
            myDialog.dismiss()
            dismissed.invoke()
        }
        dialogInfo.gaveUp.setLatoBold(activity)

        dialogInfo.dismiss.setOnClickListener{
            myDialog.dismiss()
            dismissed.invoke()
        }

        // lottieName is passed to setAnimation as a name. Playback starts before show() is called.
        dialogInfo.lottie.setAnimation(lottieName)
        dialogInfo.lottie.playAnimation()

        dialogInfo.action.setOnClickListener {
            myDialog.dismiss()
            result.invoke()
        }
        

        dialogInfo.message.text = message

        dialogInfo.message.setLatoSemiBold(activity)

        dialogInfo.action.text = buttonText
        myDialog.show()
    }

}
