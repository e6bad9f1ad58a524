package com.elratec.renretro.fragment.message.messagedetail

import android.app.Activity
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.ads.RewardedManager

class UnlockPhotoFailCallBack(val fragment: FriendInMessageFragment) :
    UserViewModel.UserCallBack {

    override fun get(user: User) {
        Log.printReward(user.toString())
        // baseContext must be an Activity here or the cast throws ClassCastException; the tag
        // marks the unlock-photo-fail entry point.
        RewardedManager.openGoldPrize(
            fragment.layoutInflater,
            fragment.baseContext as Activity,
            fragment.baseContext,
            user,
            fragment.api,
            "unLockPhotoFail"
        )
    }
}
