/*
 * Handles the end of a second campaign countdown the same way: it marks the gold promotion
 * state_promotion_deactive and hides the banner, and ignores ticks.
 */
package com.elratec.renretro.subscription

import android.view.View

import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.countdownlibrary.CountDownInterface

class CampaignCountDownListenerSecond(private val purchase: GoldPurchase) : CountDownInterface {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        PermissionUtil.setPromotionGoldStatus(
            purchase.baseContext,
            "state_promotion_deactive"
        )
        // Skipped when the binding or its banner is null.
        purchase.binding?.campaignBanner?.visibility = View.GONE
    }

}
