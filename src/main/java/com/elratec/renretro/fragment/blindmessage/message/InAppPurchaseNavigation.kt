package com.elratec.renretro.fragment.blindmessage.message

import com.elratec.renretro.InAppPurchaseType

/**
 * Navigazione verso la schermata di acquisto gold.
 */
private class InAppPurchaseNavigation(
    private val fragment: BlindMessageFragment
) : () -> Unit {
    /**
     * Opens the purchase screen on the gold purchase type.
     */
    override fun invoke() {
        fragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }
}
