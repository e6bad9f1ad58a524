/*
 * Ends the gold purchase campaign when its countdown finishes. It records the promotion as
 * inactive, hides the campaign banner in the fragment's view and resets the status bar to the plus
 * color; ticks are ignored.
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

class GoldPurchaseCampaignCountDown(private val fragment: GoldPurchaseFragment) :
    CountDownInterface {
    override fun onTick(totalTimeCountInMilliseconds: Long) {
    }

    override fun onFinish() {
        PermissionUtil.setPromotionGoldStatus(fragment.baseContext, "state_promotion_deactive")

        // Requires the fragment's view to still exist when the countdown ends, because view!!
        // throws otherwise.
        fragment.view!!.findViewById<RelativeLayout>(R.id.campaign_banner).visibility = View.GONE

        val color = ResourcesCompat.getColor(
            fragment.resources,
            R.color.plus_color,
            null
        );
        StatusBarUtil.setColor(fragment.baseContext as Activity, color, 0);
    }
}
