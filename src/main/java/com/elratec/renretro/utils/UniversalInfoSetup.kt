/*
 * Implements a (Dialog) -> Unit that shows a message-only info dialog with a hidden title. The
 * close button's label depends on buttonText. Only the close view calls clickedClose, while the
 * dismiss view just closes the dialog without any callback.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import androidx.core.view.isGone
import com.elratec.renretro.R
import com.elratec.renretro.databinding.InfoUniversalDialogBinding
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class UniversalInfoSetup(
    private val dialogInfo: InfoUniversalDialogBinding,
    private val activity: Activity,
    private val buttonText: String,
    private val clickedClose: () -> Unit,
    private val message: String
):((Dialog) -> Unit) {
    override fun invoke(myDialog: Dialog) {
        BounceView.addAnimTo(dialogInfo.close)
        dialogInfo.close.setOnClickListener {
            myDialog.dismiss()
            clickedClose()
        }

        dialogInfo.dismiss.setOnClickListener {
            myDialog.dismiss()
        }
        dialogInfo.title.isGone = true
        dialogInfo.title.setLatoRegular(activity)
        // Only whether buttonText is empty matters, not its content: an empty value gives
        // R.string.ok, and any other value, for example "x", gives R.string.restart.
        dialogInfo.close.text =
            if ((buttonText.isEmpty())) activity.getString(R.string.ok) else activity.getString(
                R.string.restart
            )
        dialogInfo.message.text = message
        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }
}
