/*
 * Passes a FriendCallManager voice-call request to the screens. On start it calls setAmount,
 * stores the friend for CallActivity and launches it. On error it handles only code "3000",
 * offering a gold purchase.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.qbimp.FriendCallManager
import com.elratec.renretro.utils.Dialog

class CallWithFriendManager(private val activity: DemoActivity, private val userFriend: UserFriend) :
    FriendCallManager {
    override fun startCall(userInfo: MutableMap<String?, String?>) {
        activity.api.setAmount()
        // Stored before start, so the friend data is in place before the call screen is launched.
        CallActivity.setUserFriendData(userFriend)
        CallActivity.start(activity, false, true, "demo act callWithFriend")
    }

    override fun error(messageCode: String) {
        if (messageCode == "3000") {
            Dialog.insufficientGoldDialog(
                activity.layoutInflater,
                activity,
                activity.getString(R.string.error_for_voice_call)
            ) { activity.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE) }
        }
    }

}
