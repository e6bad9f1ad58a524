/*
 * Handles the first connection of a random call at most once. The shared flag must be set, the
 * activity must not be busy or already in a call, and the current session must be connected. It
 * then makes that call the active session, clears the pending one and runs the activity's
 * connected logic on the UI thread.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.quickblox.videochat.webrtc.BaseSession
import kotlin.jvm.internal.Ref

/**
 * The flag is a shared Ref, so its holders see it become false after the first full run; later
 * invocations then do nothing.
 */
internal class ConnectedCallAction(
    private val isFirstTime: Ref.BooleanRef,
    private val activity: CallActivity
) : () -> Unit {
    override fun invoke() {
        if (isFirstTime.element && activity.doesProccesWorking == false && activity.appState != CallActivity.AppState.INCALL ) {
            if (BIDWebRtcSessionManager.currentCallSession?.session?.state == BaseSession.QBRTCSessionState.QB_RTC_SESSION_CONNECTED) {
                if (BIDWebRtcSessionManager.currentCallSession?.callType == CallType.RANDOM) {
                    // While a call was waiting, the pending session is promoted. Otherwise a new
                    // wrapper around the current session becomes active.
                    if (activity.isCallWaiting) {
                        val pendingSession = QBCallManager.getPendingSession()
                        if (pendingSession != null) {
                            QBCallManager.setActiveSession(pendingSession)
                            QBCallManager.removePendingSession()
                        }
                    } else {
                        if (BIDWebRtcSessionManager.getCurrentSession() != null) {
                            QBCallManager.setActiveSession(
                                CallSessionX(
                                    BIDWebRtcSessionManager.currentCallSession?.session!!
                                )
                            )
                            QBCallManager.removePendingSession()
                        }
                    }
                    activity.runOnUiThread({
                        activity.onConnectedLogic(BIDWebRtcSessionManager.currentCallSession?.session)
                    })
                    isFirstTime.element = false
                }
            }
        }
    }
}
