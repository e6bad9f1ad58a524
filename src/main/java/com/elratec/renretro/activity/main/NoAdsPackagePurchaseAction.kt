/*
 * Checks the user's stored amount against a price. It calls adsCreated on the activity when the
 * amount is enough; otherwise it shows an insufficient-gold dialog.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.R
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.UserAmount

class NoAdsPackagePurchaseAction(private val price: Long?, private val activity: DemoActivity) : () -> Unit {

    /**
     * A null price counts as 0, so the check passes whenever amount_2 is at least 0.
     */
    override fun invoke() = if (UserAmount.amount_2>= price?.toInt() ?: 0){  activity.adsCreated()

    }
    else {
        // The dialog is given NoAdsPackageInAppPurchaseAction as its purchase action.
        Dialog.insufficientGoldDialog(activity.layoutInflater, activity, activity.getString(R.string.ads_freegold),
            NoAdsPackageInAppPurchaseAction(activity))
    }
}
