/*
 * Steps the purchase activity back, and throws if it is not an InAppPurchaseActivity.
 */
package com.elratec.renretro.subscription

class NavigateBackAfterPurchase(private val purchase: GoldPurchase) : () -> Unit {
    override fun invoke() {
        (purchase.activity as InAppPurchaseActivity).navigateToBack()
    }

}
