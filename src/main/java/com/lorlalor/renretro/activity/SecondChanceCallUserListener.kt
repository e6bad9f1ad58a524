/*
 * Reacts to the user's choice in the second-chance incoming call dialog for one CallSessionX.
 * Answering stops the incoming effects, ends and clears any active call, sets the state to
 * OUTGOING, publishes a waiting-to-outgoing event, switches tab, reports, and answers the session
 * after 300 ms. Rejecting stops the effects, sends two reports, and hangs up the session. Blocking
 * stops the effects and asks the API to block the last call.
 */
package com.lorlalor.renretro.activity

import android.os.Handler
import com.lorlalor.renretro.extentions.toUserInfo
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.ui.newdesign.dialogs.SecondChanceInComeCall
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.CountDownObject
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.voip.CallSessionX

class SecondChanceCallUserListener: SecondChanceInComeCall.CallUserListener {
    private val activity: DemoActivity
    private val callSession: CallSessionX

    constructor(activity: DemoActivity, callSession: CallSessionX){
        this.activity = activity
        this.callSession = callSession
    }

    override fun onCallAnswered() {
        activity.audioHandler.stopIncomingFriendCallEffects(activity)
        // Unlike the friend-call accept path, the active call is always hung up with its own
        // session's user info, never with the current user's.
        activity.callManagerKt.activeCallSession?.run {
            CountDownObject.getIntance().stopTime()
            session?.hangUp(session?.userInfo)

            activity.callManagerKt.activeCallSession = null
            activity.callManagerKt.pendingCallSession = null
        }
        UserObject.currentStateX = Constants.FragmentState.OUTGOING
        RxBus.publish(RxEvent.EventSecondChanceWaitingToOutgoing("helu"))

        // Here changeTabAt is called with one argument, whereas the friend and poke paths pass
        // true as a second argument.
        activity.changeTabAt(2)
        BIDReporter.reportSecondChance("lastcall_accepted")
        Handler().postDelayed({
            activity.callManagerKt.answerCall(callSession)
        }, 300L)
    }

    override fun onCallRejected() {
        activity.audioHandler.stopIncomingFriendCallEffects(activity)
        BIDReporter.reportSecondChance("lastcall_rejected")
        BIDAppReporter.getInstance().reportSecondChanceCallRejected()
        // The two checks on user_2 exclude each other, so the hangup passes user_2's info when it
        // is set and null otherwise.
        activity.user_2?.let {
            val session = callSession.session
            val userInfo: Map<String, String?> = it.toUserInfo()
            session?.hangUp(userInfo)
        }

        if (activity.user_2 == null)
            callSession.session?.hangUp(null)
    }

    override fun onCallBlock() {
        activity.audioHandler.stopIncomingFriendCallEffects(activity)
        // Only a successful block is reported. Failure and loading are ignored, and this path does
        // not hang up the session itself.
        activity.api.blockLastCall(object: ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean?) {
                BIDReporter.reportSecondChance("lastcall_blocked")
            }
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        })
    }

}
