/*
 * Shows a gold count in haveGoldID, and does nothing when binding is null.
 */
package com.elratec.renretro.subscription

class HaveGoldUpdater(private val purchase: GoldPurchase) : (Int) -> Unit {
    override fun invoke(goldAmount: Int) {
        purchase.binding?.haveGoldID?.text = goldAmount.toString()
    }
}
