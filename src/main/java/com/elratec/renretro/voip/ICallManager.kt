/*
 * Declares callbacks for incoming QBRTCSession calls, unanswered or rejected sessions, and
 * hang-ups by call ID.
 */
package com.elratec.renretro.voip

import com.quickblox.videochat.webrtc.QBRTCSession

interface ICallManager {

    fun onReceiveCallSession(session : QBRTCSession)
    fun onCallSessionNotAnswered()
    fun onCallSessionRejectedByFriend()
    fun onReceiveHangUpFromUser(callID : Int)
}
