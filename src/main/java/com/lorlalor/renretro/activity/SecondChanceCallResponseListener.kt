/*
 * Handles the server's reply to a second-chance call purchase. On success it reports the spent
 * coins, sets the fragment state to OUTGOING, publishes a connecting-state event, and has the call
 * manager place the call from the response. An answered call stops the dial tone and publishes an
 * outgoing-call event, while a rejected call is only logged. On failure a dialog shows the
 * localized message for the error code.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.gold.ContainerLastChance
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDLocalization
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.voip.CallUserListener

class SecondChanceCallResponseListener: ResponseListener<ContainerLastChance> {
    private val activity: DemoActivity
    private val location: String
    private val logKey: String

    /**
     * location goes to the app reporter unchanged, while logKey becomes a prefix for the second
     * reporter, so "x" is reported as "xspent".
     */
    constructor(activity: DemoActivity, location: String, logKey: String){
        this.activity = activity
        this.location = location
        this.logKey = logKey
    }

    /**
     * Loading changes are ignored.
     */
    override fun loading(isLoading: Boolean) {
    }
    override fun onResponseSuccess(response: ContainerLastChance) {
        BIDAppReporter.getInstance().reportSpentCoins(location)
        BIDReporter.reportSpentCoins(logKey + "spent")
        // This log line reads the state before it is overwritten to OUTGOING below.
        Log.printLastChance(UserObject.currentStateX.toString() + " lastCall " + response)
        Log.printGold("lastCall-Check $response")
        // The state is set before the connecting event is published and before the call is
        // started.
        UserObject.currentStateX = Constants.FragmentState.OUTGOING
        RxBus.publish(RxEvent.EventConnectingCallStatePop(true))
        activity.callManagerKt.callSecondChance(response, object: CallUserListener {
            override fun onCallAnswered() {
                activity.stopDialTone()
                RxBus.publish(RxEvent.EventOutgoingCallState(true))
                Log.printLastChance("onCallAnswered")
                Log.printGold("lastCall: Answered")
            }

            override fun onCallRejected() {
                Log.printLastChance("onCallRejected")
                Log.printGold("lastCall: Rejected")
            }
        })
    }
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        Log.printSecondChance("$errorCode $error")
        val s = BIDLocalization.error(errorCode, activity)
        // Closing the dialog only logs the error code.
        BIDDialogManager.showDialog(activity,
                activity.getString(R.string.renewpass_title_fail), s) {
            Log.v("Friend", "errorCode: $errorCode")
        }
    }
}
