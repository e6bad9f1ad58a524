package com.elratec.renretro.activity.call

import android.os.Handler
import android.os.Looper
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX
import com.tapadoo.alerter.Alerter

class AcceptVideoUserCallBack(
    private val pendingCallSession: CallSessionX,
    private val activity: CallActivity,
    private val activitity: CallActivity
) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        // Dismisses any alert banner currently on screen before switching calls.
        Alerter.hide()
        // End the current call before switching to the incoming friend call
        QBCallManager.activeSession?.session?.hangUp(user.toUserInfo())
        UserObject.profile = null
        // If the initiator isn't a known friend, the earlier userFriendData is left unchanged.
        FriendManager.findFriendById(pendingCallSession.callInitiatorUserId)?.let { callElement ->
            CallActivity.userFriendData = callElement
        }
        activity.inCallTimerCancel()
        activitity.finish()
        activity.isFriendCallAccept = true
        // The pending session becomes the active one, with video turned on.
        QBCallManager.setActiveSession(pendingCallSession)
        QBCallManager.setVideoState(true)
        // The click is reported with "banner" as its source.
        BIDReporter.reportClickVideoCall("banner")
        // The incoming-friend-call event goes out 100 ms later on the main thread, after finish
        // has been requested.
        Handler(Looper.getMainLooper()).postDelayed({
            RxBus.publish(
                RxEvent.EventInComingFriendCall(
                    "video"
                )
            )
        }, 100)
    }
}
