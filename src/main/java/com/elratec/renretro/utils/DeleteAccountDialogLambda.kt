/*
 * Shows an account-deletion dialog guarded by a captcha. The user types an answer into
 * edittextVerify, and the action button checks it through captchaLayout. Only the action button
 * reports to the caller. The close buttons hide the keyboard and dismiss without any callback.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.elratec.renretro.databinding.DeleteAccountDialogBinding
import com.elratec.renretro.extentions.hide
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.github.hariprasanths.bounceview.BounceView
import kotlin.jvm.internal.Lambda

internal class DeleteAccountDialogLambda(
    private val dialogInfo: DeleteAccountDialogBinding,
    private val activity: Activity,
    private val result: (success: Boolean) -> Unit
) : Lambda<Unit>(1), (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) = myDialog.run {
        BounceView.addAnimTo(dialogInfo.action)
        dialogInfo.gaveUp.setOnClickListener { view ->
            view.hideKeyboard()
            dismiss()
        }
        dialogInfo.gaveUp.setLatoBold(activity)
        dialogInfo.dismiss.setOnClickListener { view ->
            view.hideKeyboard()
            dismiss()
        }
        // The typed text is trimmed before the check, so leading or trailing spaces do not fail
        // the answer.
        dialogInfo.action.setOnClickListener { view ->
            val answer =
                dialogInfo.captchaLayout.checkIsVerified(dialogInfo.edittextVerify.text.toString().trim());
            // A wrong answer leaves the dialog open for another try and flashes errorVerify.
            if (!answer) {
                dialogInfo.errorVerify.show()
                // The hide is posted to the main looper 2000 ms later. Each failed tap posts its
                // own hide, so fast retries can hide an error shown by a later tap early.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    dialogInfo.errorVerify.hide()
                }, 2000)
            } else {
                view.hideKeyboard()
                dismiss()
            }
            // The callback runs on every tap, with false for each failed attempt and true once the
            // dialog closes, so the caller must check the flag.
            result.invoke(answer)
        }
        dialogInfo.title.setLatoBold(activity)
        dialogInfo.message.setLatoSemiBold(activity)
        show()
    }
}
