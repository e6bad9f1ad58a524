/*
 * Switches from the current call to a pending friend video call. It hangs up the active session
 * with the user's info, clears the cached profile and finishes the activity. It then makes any
 * pending session active, turns video on and publishes a video incoming-friend-call event.
 */
package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.tapadoo.alerter.Alerter

class CameraPermissionUserCallBack(private val activity: CallActivity) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        Alerter.hide()
        // hangup call
        QBCallManager.getActiveSession()?.session?.hangUp(user.toUserInfo())
        UserObject.profile = null

        // finish and launch call video
        activity.finish()
        activity.isFriendCallAccept = true
        // Without a pending session, the active session reference in QBCallManager is left
        // unchanged.
        val pendingSession = QBCallManager.getPendingSession()
        if (pendingSession != null) {
            QBCallManager.setActiveSession(pendingSession)
        }
        QBCallManager.setVideoState(true)
        BIDReporter.reportClickVideoCall("banner")
        RxBus.publish(RxEvent.EventInComingFriendCall("video"))
    }
}
