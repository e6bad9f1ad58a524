/*
 * Handles the user's answer to an incoming friend call. Accepting ends any call that is already
 * active, clears both the active and the pending session, switches tab, and then answers the new
 * session after a delay. Rejecting stops the ringing effects, lets the call manager reject the
 * call, and then hangs up the pending session with the current user's info.
 */
package com.lorlalor.renretro.activity

import android.os.Handler
import com.lorlalor.renretro.extentions.toUserInfo
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.CountDownObject
import com.lorlalor.renretro.utils.ShowFriendCallListener
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.voip.CallSessionX

class FriendCallListener: ShowFriendCallListener {
    private val activity: DemoActivity

    constructor(activity: DemoActivity) {
        this.activity = activity
    }

    override fun acceptCall(callSession: CallSessionX) {
        // This block runs only when a call is already active, and inside it session refers to that
        // active call.
        activity.callManagerKt.activeCallSession?.run {
            CountDownObject.getIntance().stopTime()

            // These two checks exclude each other, so the active call gets one hangup: with the
            // session's own user info when there is no current user, otherwise with the current
            // user's info.
            if (UserObject.user == null)
                session?.hangUp(session?.userInfo)

            UserObject.user?.let {
                val userInfo: Map<String, String?> = it.toUserInfo()
                session?.hangUp(userInfo)
            }
            activity.callManagerKt.activeCallSession = null
            activity.callManagerKt.pendingCallSession = null
        }

        activity.changeTabAt(2, true)

        BIDAppReporter.getInstance().reportFriendCallAccepted()
        // Answering is deferred 300 ms through a Handler, so it comes after the old session's
        // hangup and the tab switch have been issued.
        Handler().postDelayed({
            activity.callManagerKt.answerCall(callSession)
        }, 300L)
    }

    override fun rejectCall() {
        activity.audioHandler.stopIncomingFriendCallEffects(activity)
        activity.callManagerKt.rejectCall()
        // The hangup and the rejected report happen only when both a pending session and a current
        // user exist.
        activity.callManagerKt.pendingCallSession?.let {
            UserObject.user?.let { user ->
                val map: Map<String, String?> = user.toUserInfo()

                it.session?.hangUp(map)
                BIDAppReporter.getInstance().reportFriendCallRejected()
            }
        }
    }

}
