/*
 * Receives QuickBlox WebRTC session callbacks in one shared object and relays them to the call
 * manager set through setCallManegerKT. Each incoming session is pushed onto a stack, then handed
 * to the manager. Accept, no-answer, hang-up and close events reach the manager only once one is
 * registered, so the manager should be set before sessions arrive.
 */
package com.lorlalor.renretro.service

import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.voip.CallSessionX
import com.lorlalor.renretro.voip.QBCallManagerKt
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacksImpl

import java.util.Stack

object WebRtcSessionManager : QBRTCClientSessionCallbacksImpl() {

    private val TAG = WebRtcSessionManager::class.java.simpleName
    var currentSession: QBRTCSession? = null
    private val stack = Stack<QBRTCSession>()
    private var qbCallManagerKt: QBCallManagerKt? = null

    override fun onReceiveNewSession(session: QBRTCSession) {
        Log.printLua("onReceiveNewSession")
        stack.push(session)
        Log.d(TAG, "onReceiveNewSession to WebRtcSessionManager ${session.userInfo}")
        qbCallManagerKt?.onReceiveCallSession(session)
    }

    override fun onUserNotAnswer(session: QBRTCSession?, userID: Int?) {
        super.onUserNotAnswer(session, userID)
        // No-answer is reported only while the manager has no active call session.
        if (qbCallManagerKt?.activeCallSession == null) {
            qbCallManagerKt?.onCallSessionNotAnswered()
        }
    }

    override fun onCallRejectByUser(session: QBRTCSession?, userID: Int?, userInfo: MutableMap<String, String>?) {
        super.onCallRejectByUser(session, userID, userInfo)
    }

    override fun onCallAcceptByUser(session: QBRTCSession?, userID: Int?, userInfo: MutableMap<String, String>?) {
        super.onCallAcceptByUser(session, userID, userInfo)
        Log.printLua("onCallAcceptByUser")
        if (session == null) {
            return
        }
        qbCallManagerKt?.let {
            // When the finish button was already clicked, the session is hung up, but
            // onOutgoingCallAccepted below still runs for it.
            if (it.luaService?.isClickFinishButton() == true) {
                Log.printLua("onCallAcceptByUser Valla ben tusa basmadim :(")
                session.hangUp(null)
            }
            // A null userInfo is replaced by an empty mutable map.
            it.onOutgoingCallAccepted(CallSessionX(session), userInfo ?: mutableMapOf())
        }
    }



    override fun onReceiveHangUpFromUser(session: QBRTCSession?, userID: Int?, userInfo: MutableMap<String, String>?) {
        super.onReceiveHangUpFromUser(session, userID, userInfo)
        Log.printLua("onReceiveHangUpFromUser")
        if (session == null) {
            return
        }

        // The hang-up is reported under the session's caller ID, not the userID argument; a null
        // caller ID stops here.
        val callerId = session.callerID ?: return
        val userId = callerId.toInt()
        qbCallManagerKt?.onReceiveHangUpFromUser(userId)
    }



    override fun onSessionClosed(session: QBRTCSession?) {
        Log.d(TAG, "onSessionClosed WebRtcSessionManager")
        Log.printLua("onSessionClosed")
        // currentSession is cleared only when the closing session is that same one.
        if (session == currentSession) {
            currentSession = null
        }

        val activeCallSession = qbCallManagerKt?.activeCallSession
        // hangUpCall runs only when the closed session is the one wrapped by the manager's active
        // call session.
        if (activeCallSession != null
                && session == activeCallSession.session) {
            qbCallManagerKt?.hangUpCall()
        }
    }

    /**
     * Replaces any earlier manager; until this is called, every forwarding call above does
     * nothing.
     */
    fun setCallManegerKT(callManager: QBCallManagerKt) {
        this.qbCallManagerKt = callManager
    }
}
