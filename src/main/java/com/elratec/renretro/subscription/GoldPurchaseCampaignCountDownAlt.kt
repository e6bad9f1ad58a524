/*
 * On countdown finish, marks the gold promotion inactive, hides the campaign banner and sets the
 * status bar back to the plus color, the same steps as GoldPurchaseCampaignCountDown; ticks do
 * nothing.
 */
package com.elratec.renretro.subscription

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.countdownlibrary.CountDownInterface

class GoldPurchaseCampaignCountDownAlt(private val fragment: GoldPurchaseFragment) :
    CountDownInterface {
    override fun onTick(totalTimeCountInMilliseconds: Long) {
    }

    override fun onFinish() {
        PermissionUtil.setPromotionGoldStatus(fragment.baseContext, "state_promotion_deactive")

        fragment.view!!.findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.GONE


        val color = ResourcesCompat.getColor(
            fragment.resources,
            R.color.plus_color,
            null
        );
        // The fragment's baseContext must be an Activity here, or the cast throws.
        StatusBarUtil.setColor(fragment.baseContext as Activity, color, 0);
    }
}
