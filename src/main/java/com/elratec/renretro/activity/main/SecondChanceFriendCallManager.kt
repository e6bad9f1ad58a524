package com.elratec.renretro.activity.main

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.qbimp.FriendCallManager
import com.elratec.renretro.utils.Dialog

/**
 * Call status of a second-chance call placed from the main screen: the call screen opens once the
 * call is placed; code "3000" (not enough gold) leads to the gold purchase.
 */
class SecondChanceFriendCallManager(private val activity: DemoActivity) : FriendCallManager {
    override fun startCall(userInfo: MutableMap<String?, String?>) {
        CallActivity.start(activity, false, true, "demo act secondChanceCall")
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
