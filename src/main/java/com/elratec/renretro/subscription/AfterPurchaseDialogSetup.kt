/*
 * Fills and shows the dialog that confirms a gold purchase. Both of its buttons close it and step
 * the purchase activity back one screen.
 */
package com.elratec.renretro.subscription

import android.app.Dialog

import com.elratec.renretro.R
import com.elratec.renretro.databinding.InfoPurchaseSuccesfullBinding
import com.github.hariprasanths.bounceview.BounceView

class AfterPurchaseDialogSetup(
    private val dialogBind: InfoPurchaseSuccesfullBinding,
    private val purchase: GoldPurchase,
    private val goldAmount: Int
) : (Dialog) -> Unit {
    override fun invoke(myDialog: Dialog) {
        // The string resource is a format pattern that takes goldAmount as its only argument.
        dialogBind.message.text = String.format(
            purchase.baseContext.getString(R.string.afterpurch),
            goldAmount
        )

        BounceView.addAnimTo(dialogBind.close)
        // A click throws unless purchase.activity is an InAppPurchaseActivity.
        dialogBind.close.setOnClickListener {
            myDialog.dismiss()
            (purchase.activity as InAppPurchaseActivity).navigateToBack()
        }

        dialogBind.dismiss.setOnClickListener {
            myDialog.dismiss()
            (purchase.activity as InAppPurchaseActivity).navigateToBack()
        }
        myDialog.show()

    }

}
