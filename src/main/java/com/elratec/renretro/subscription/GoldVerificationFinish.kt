/*
 * Ends gold verification by publishing a false GoldPurchase event on RxBus and closing the loading
 * dialog if there is one.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent

class GoldVerificationFinish(private val purchase: GoldPurchase) {
    operator fun invoke() {
        RxBus.publish(RxEvent.GoldPurchase(false))
        purchase.loadingDialog?.dismiss()
    }

}
