package com.elratec.renretro.subscription

import android.view.View
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.countdownlibrary.CountDownInterface

class SubscriptionCampaignCountDownListener(private val purchase: SubscriptionPurchase) : CountDownInterface{

    override fun onTick(time: Long) {}

    override fun onFinish() {
        // The status is saved even when binding is null and the banner stays.
        PermissionUtil.setPromotionStatus(purchase.baseContext, "state_promotion_deactive")
        purchase.binding?.campaignBanner?.visibility = View.GONE
    }

}
