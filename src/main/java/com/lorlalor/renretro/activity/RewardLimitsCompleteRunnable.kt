/*
 * When run, shows the rewarded friend dialog on the demoActivity held by the given observer.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.utils.BIDDialogManager

class RewardLimitsCompleteRunnable(private val observer: RewardLimitsCompleteObserver) : Runnable {

    override fun run() {
        BIDDialogManager.showRewardedFriend(observer.demoActivity)
    }
}
