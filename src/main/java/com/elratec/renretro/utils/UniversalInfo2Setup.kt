/*
 * Implements a (Dialog) -> Unit that shows a message-only info dialog. The title is hidden and the
 * message comes from the constructor. The close and dismiss views both close the dialog and then
 * call clickedClose, so the callback runs whichever one is tapped.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.app.Dialog
import androidx.core.view.isGone
import com.elratec.renretro.databinding.InfoUniversalDialogBinding
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setLatoSemiBold
import com.github.hariprasanths.bounceview.BounceView

internal class UniversalInfo2Setup(
    private val dialogInfo: InfoUniversalDialogBinding,
    private val activity: Activity,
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
            clickedClose()
        }
        // The title still gets a font on the next line, even though it is hidden here.
        dialogInfo.title.isGone = true
        dialogInfo.title.setLatoRegular(activity)
        dialogInfo.message.text = message
        dialogInfo.message.setLatoSemiBold(activity)
        myDialog.show()
    }
}
