/*
 * Shows the gold info dialog, and both its close and dismiss buttons simply close it.
 */
package com.elratec.renretro.subscription

import android.app.Dialog

import com.elratec.renretro.databinding.InfoGoldDialogBinding
import com.github.hariprasanths.bounceview.BounceView

class GoldInfoDialogSetup(private val dialogInfo: InfoGoldDialogBinding) :
    (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {
        myDialog.show()
        // Only the close button gets the bounce animation.
        BounceView.addAnimTo(dialogInfo.close)
        dialogInfo.close.setOnClickListener { myDialog.dismiss() }

        dialogInfo.dismiss.setOnClickListener { myDialog.dismiss() }
    }
}
