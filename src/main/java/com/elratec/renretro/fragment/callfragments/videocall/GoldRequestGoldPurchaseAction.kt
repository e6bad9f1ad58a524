/*
 * Opens the gold in-app purchase screen when invoked, as a no-argument callback.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import com.elratec.renretro.InAppPurchaseType

internal class GoldRequestGoldPurchaseAction(private val fragment: VideoCallFragment) : () -> Unit {
    override fun invoke() {
        fragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }
}
