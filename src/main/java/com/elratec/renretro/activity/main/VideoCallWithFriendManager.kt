/*
 * Passes a FriendCallManager video-call request to the screens. On start it calls setAmount,
 * stores the friend for CallActivity and launches it. On error it logs the code and, for "3000",
 * offers a gold purchase through the insufficient-gold dialog.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.qbimp.FriendCallManager
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.Log

class VideoCallWithFriendManager(
    private val activity: DemoActivity,
    private val userFriend: UserFriend
) : FriendCallManager {
    override fun startCall(userInfo: MutableMap<String?, String?>) {
        activity.api.setAmount()
        // Set before start, so the friend data is in place when the call screen launches.
        CallActivity.setUserFriendData(userFriend)
        CallActivity.start(activity, false, true, "demo act callVideoWithFriend")
    }

    override fun error(messageCode: String) {
        Log.v("VIDEOCALL", "VIDEO: $messageCode == 3000 -- ${"3000" == messageCode}")
        // Other codes are only logged.
        if (messageCode == "3000") {
            Dialog.insufficientGoldDialog(
                activity.layoutInflater,
                activity,
                activity.getString(R.string.error_for_video_call)
            ) { activity.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE) }
        }
    }
}
