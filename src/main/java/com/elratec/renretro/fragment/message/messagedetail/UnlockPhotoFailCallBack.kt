/*
 * Receives a fetched user, logs it, and opens the rewarded gold-prize flow tagged
 * "unLockPhotoFail". Unlike ChatExtendUserCallBack and SendGoldUserCallBack, it passes the
 * fragment's baseContext as the second argument where they pass requireActivity().
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.ads.RewardedManager

class UnlockPhotoFailCallBack(val fragment: FriendInMessageFragment) :
    UserViewModel.UserCallBack {

    override fun get(user: User) {
        Log.printReward(user.toString())
        // The tag marks the unlock-photo-fail entry point.
        RewardedManager.openGoldPrize(
            fragment.layoutInflater,
            fragment.baseContext,
            fragment.baseContext,
            user,
            fragment.api,
            "unLockPhotoFail"
        )
    }
}
