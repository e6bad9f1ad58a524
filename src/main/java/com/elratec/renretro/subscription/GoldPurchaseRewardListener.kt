/*
 * Hands a finished rewarded video to the fragment to grant the gold award, and ignores a failed
 * load.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.utils.ads.PrinerelUtil

class GoldPurchaseRewardListener(private val fragment: GoldPurchaseFragment) :
    PrinerelUtil.RewardedListener {
    override fun videoFinish() {
        fragment.loadAwardGold()
    }

    override fun videoNotLoadingTryAgain() {}
}
