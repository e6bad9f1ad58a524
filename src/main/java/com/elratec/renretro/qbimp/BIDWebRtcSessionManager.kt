/*
 * Tracks the one QuickBlox call session the app is handling and reacts to QuickBlox session
 * callbacks once LoginService has registered this object. An incoming session is wrapped in
 * CallSessionX, stored as pending in QBCallManager and routed by call type; hang-ups and closes of
 * the current session cancel prompts or clear the state.
 */
package com.elratec.renretro.qbimp

import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacksImpl

object BIDWebRtcSessionManager : QBRTCClientSessionCallbacksImpl() {
    private const val TAG = "BIDWebRtcSessionManager"

    // Here is stored info about current call
    @JvmField var currentCallSession: CallSessionX? = null

    // Callers use the function forms too.
    fun getCurrentCallSession() = currentCallSession

    private var currentSession: QBRTCSession? = null

    /**
     * Keeps currentCallSession in step with currentSession: a non-null session is wrapped anew,
     * and null clears both.
     */
    fun setCurrentSession(qbCurrentSession: QBRTCSession?) {
        currentSession = qbCurrentSession
        if (qbCurrentSession != null) {
            currentCallSession = CallSessionX(qbCurrentSession)
        }
        if (currentSession == null) {
            currentCallSession = null
        }
    }

    /**
     * Compares by sessionID, so a different object for the same call still matches; a null session
     * never matches.
     */
    fun isCurrentSession(session: QBRTCSession?): Boolean {
        return session != null && currentSession?.sessionID == session.sessionID
    }

    fun getCurrentSession(): QBRTCSession? {
        return currentSession
    }

    override fun onReceiveNewSession(session: QBRTCSession) {
        if (currentSession != null) {
            //prevent double showing
            return
        }
        val callSessionX = CallSessionX(session)
        QBCallManager.setPendingSession(callSessionX)
        // Only RANDOM calls become current here, and they are hung up when QBCallManager has no
        // call service. Friend, video friend and last calls are only handed to QBCallManager's
        // receive display without becoming current; any other type is hung up.
        when (callSessionX.callType) {
            CallType.RANDOM -> {
                setCurrentSession(session)
                if (QBCallManager.getOnCallService() == null) {
                    session.hangUp(null)
                    return
                }
                QBCallManager.clickOnCallReceive()
            }

            CallType.VIDEOFRIEND,
            CallType.FRIEND  -> {
                QBCallManager.showFriendCallReceive()
            }
            CallType.LASTCALL -> {
                QBCallManager.showLastCallReceive()
            }
            else -> {
                session.hangUp(null)
                return
            }
        }
    }

    override fun onReceiveHangUpFromUser(
        session: QBRTCSession?,
        userId: Int,
        userInfo: Map<String?, String?>?
    ) {
        super.onReceiveHangUpFromUser(session, userId, userInfo)
        // Only a hang-up on the current session cancels a friend or last-call prompt; a RANDOM
        // hang-up triggers nothing here beyond the base class.
        if (isCurrentSession(session)) {
            val callSessionX = CallSessionX(session!!)
            if (callSessionX.callType == CallType.FRIEND || callSessionX.callType == CallType.VIDEOFRIEND) {
                QBCallManager.cancelFriendCall()
            }
            if (callSessionX.callType == CallType.LASTCALL) {
                QBCallManager.cancelLastCall()
            }
        }
    }

    override fun onSessionClosed(session: QBRTCSession?) {
        // Clears state only when the closed session is the current one; closes of other sessions
        // leave it as is.
        if (session == getCurrentSession()) {
            setCurrentSession(null)
        }
    }
}
