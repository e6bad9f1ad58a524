/*
 * Handles the server's answer to a subscription verification for one purchase, writing an outcome
 * message under the given Firebase database reference. On success it reports the purchase through
 * SubscriptionPurchase.reportAdjust and then publishes the verified user on RxBus; on failure it
 * only records the error code and message.
 */
package com.elratec.renretro.subscription

import com.renretro.biduilibrary.models.verifysubs.VerifySubscriptionResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.google.firebase.database.DatabaseReference
import games.moisoni.google_iab.models.PurchaseInfo

class VerifySubscriptionListener(private val ref: DatabaseReference, private val purchase: SubscriptionPurchase,
                                 private val purchaseInfo: PurchaseInfo) : ResponseListener<VerifySubscriptionResponse> {

    override fun onResponseSuccess(response: VerifySubscriptionResponse?) {
        // A null success body writes nothing, reports nothing and publishes no event.
        if (response != null) {
            ref.child("onSuccess").setValue("Succeed --> isUserPremium: ${response.user.isPremium}")
            purchase.reportAdjust(purchaseInfo)
            RxBus.publish(RxEvent.SubscriptionEvent(response.user))
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        ref.child("onError").setValue("Error code: $errorCode -- Error: ${error?.message}")
    }

    override fun loading(isLoading: Boolean) {}
}
