/*
 * When invoked, sends the activity to the gold in-app purchase flow.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.InAppPurchaseType

class NoAdsPackageInAppPurchaseAction(private val activity: DemoActivity) : () -> Unit {

    override fun invoke() = activity.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
}
