/*
 * Receives the user fetched after the send-gold no-gold dialog is dismissed without buying. It
 * logs the user and opens the rewarded gold-prize flow tagged "sendGoldFromChat"; apart from that
 * tag, it matches ChatExtendUserCallBack.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.ads.RewardedManager

internal class SendGoldUserCallBack(private val fragment: FriendInMessageFragment) :
    UserViewModel.UserCallBack {

    override fun get(user: User) {
        Log.printReward(user.toString())
        RewardedManager.openGoldPrize(
            fragment.layoutInflater,
            fragment.requireActivity(),
            fragment.baseContext,
            user,
            fragment.api,
            "sendGoldFromChat"
        )
    }
}
