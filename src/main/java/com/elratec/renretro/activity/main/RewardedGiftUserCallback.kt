/*
 * Decides from the loaded user whether to offer the rewarded gift animation. It is shown, with a
 * click calling rewardedGiftBox, only when a rewarded ad is ready and whichRewardedReady is not
 * gold.
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.show
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.ads.RewardType

class RewardedGiftUserCallback(
    private val activity: DemoActivity
) : UserViewModel.UserCallBack {
    override fun get(user: User) {

        // Every path that does not return hides the animation, including a null prinerelUtil.
        activity.prinerelUtil?.run {
            if (isRewardedReady(user)) {

                // A ready gold reward is not offered here; it falls through to the gone() call
                // below.
                if (activity.prinerelUtil?.whichRewardedReady(user) != RewardType.gold) {
                    activity.binding?.animationView?.show()

                    activity.binding?.animationView?.setOnClickListener {
                        activity.rewardedGiftBox()
                    }
                    return
                }

            }
            activity.binding?.animationView?.gone()
        } ?: activity.binding?.animationView?.gone()
    }
}
