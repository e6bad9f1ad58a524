/*
 * Reports that coins were shown for the second-chance flow, then opens the activity's in-app
 * purchase screen for gold.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.utils.BIDAppReporter

internal class ShowCoinsPurchaseAction(private val activity: CallActivity) : () -> Unit {

    override fun invoke() {
        // analytics
        BIDAppReporter.getInstance().reportShowCoins("secondChance")

        activity.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }
}
