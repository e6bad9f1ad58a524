/*
 * Places an outgoing call to one friend through the activity's call manager and reacts to whether
 * the callee answers or rejects it. Both outcomes stop the dial tone first. An answer publishes
 * the outgoing-call state on RxBus. A rejection resets the app state only when no call session is
 * active.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.voip.CallUserListener

class CallWithFriendRunnable(private val activity: DemoActivity,private val userFriend: UserFriend) : Runnable {

    override fun run() {
        activity.callManagerKt.callUserFriend(activity.api, userFriend,
            object : CallUserListener {
                override fun onCallAnswered() {
                    activity.stopDialTone()
                    Log.printLua("onCallAnswered")
                    // The true flag marks the outgoing call as connected for any RxBus listener.
                    RxBus.publish(RxEvent.EventOutgoingCallState(true))
                    Log.printFriendFlow("callToFriend onCallAnswered")
                    Log.printFriendFlow("onCallAnswered + IN_CALL")
                }

                override fun onCallRejected() {
                    activity.stopDialTone()
                    Log.printQB("onCallRejected")
                    Log.printFriendFlow("callToFriend onCallRejected")
                    // If another call session is already active, the rejection is only logged, so
                    // that call is not pushed back to the waiting state.
                    if (activity.callManagerKt.activeCallSession == null){
                        UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                        RxBus.publish(RxEvent.EventCallMoveOn("onCallRejected", false))
                        RxBus.publish(RxEvent.EventShowBusyFragment("openeveryOneBusy", false))
                    }
                }
            })
    }
}
