/*
 * Holds one purchase record so that invoke passes it to the purchase's reportAdjustGold.
 */
package com.elratec.renretro.subscription

import games.moisoni.google_iab.models.PurchaseInfo

class GoldAdjustReport(private val purchase: GoldPurchase, private val purchaseInfo: PurchaseInfo) {
    fun invoke() {
        purchase.reportAdjustGold(purchaseInfo)
    }

}
