/*
 * Waits for UserViewModel to deliver a user, then opens the gold prize flow through
 * RewardedManager. The activity serves as inflater source and is passed twice as context, with the
 * page tag "GoldSubsPage".
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.ads.RewardedManager

class GoldPrizeUserCallback(private val activity:DemoActivity):UserViewModel.UserCallBack{
    override fun get(user: User) {
        RewardedManager.openGoldPrize(activity.layoutInflater,activity,activity,user,activity.api,"GoldSubsPage")
    }
}
