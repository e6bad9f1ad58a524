/*
 * When a second-chance call starts, it launches a new CallActivity from the application instance
 * and finishes the current one. Errors are ignored.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.BIDApp
import com.elratec.renretro.qbimp.FriendCallManager

class StartCallListener(private val activity: CallActivity) : FriendCallManager {
    override fun startCall(userInfo: MutableMap<String?, String?>) {
        CallActivity.start(
            BIDApp.getInstance(),
            false,
            true,
            "startSecondChanceCall"
        )
        activity.finish()
    }

    override fun error(messageCode: String) {

    }
}
