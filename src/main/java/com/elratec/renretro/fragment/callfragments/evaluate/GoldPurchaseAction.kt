/*
 * Zero-argument callback that opens the gold in-app purchase screen through the fragment's base
 * context.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import com.elratec.renretro.InAppPurchaseType


/**
 * Opens the gold in-app purchase screen.
 */
class GoldPurchaseAction(val fragment: CallEvaluateGameFragment) :
    Function0<Unit> {
    override fun invoke() {

        fragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)

    }
}
