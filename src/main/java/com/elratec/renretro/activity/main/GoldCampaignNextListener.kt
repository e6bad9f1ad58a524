/*
 * On next, sends the user from the gold campaign dialog to the gold purchase screen; dismissing
 * does nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.ui.newdesign.dialogs.GoldCampainDialog

class GoldCampaignNextListener(private val activity: DemoActivity) : GoldCampainDialog.NextListener {
    override fun next() {
        activity.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }

    override fun dismiss() {

    }
}
