/*
 * When UserViewModel delivers the user, it is passed straight to
 * SubscriptionPurchase.listenPremium, which decides what to do with premium status.
 */
package com.elratec.renretro.subscription

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel

/*
* Current user's callback
* */
class PurchaseUserCallback(private val purchase: SubscriptionPurchase) : UserViewModel.UserCallBack {

    override fun get(user: User) {
        purchase.listenPremium(user)
    }
}
