/*
 * A finished rewarded video triggers loadAwardGold, while a failed video load is ignored.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.utils.ads.PrinerelUtil

class RewardedGoldListener(private val purchase: GoldPurchase) : PrinerelUtil.RewardedListener {
    override fun videoFinish() {
        purchase.loadAwardGold()
    }

    override fun videoNotLoadingTryAgain() {

    }

}
