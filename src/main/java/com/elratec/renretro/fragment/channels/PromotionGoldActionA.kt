/*
 * When invoked, reports a promotion click through BIDReporter, then calls goToInAppPurchase on the
 * fragment's base context with GOLD_PURCHASE.
 */
package com.elratec.renretro.fragment.channels

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.utils.BIDReporter

internal class PromotionGoldActionA(private val fragment: TopicTabFragmentkt) : Function0<Unit> {
    override fun invoke() {
        BIDReporter.reportPromoClicked()
        fragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }
}
