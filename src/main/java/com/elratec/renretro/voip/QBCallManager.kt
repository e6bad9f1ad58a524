/*
 * QBCallManagerKt implements the four session callbacks of ICallManager and keeps the Context it
 * is built with, and its nested CallTypeX enum names three kinds of call.
 */
package com.elratec.renretro.voip

import android.content.Context
import com.quickblox.videochat.webrtc.QBRTCSession

class QBCallManagerKt(val context : Context) : ICallManager {

    override fun onReceiveCallSession(session: QBRTCSession) {
        TODO("Not yet implemented")
    }

    override fun onCallSessionNotAnswered() {
        TODO("Not yet implemented")
    }

    override fun onCallSessionRejectedByFriend() {
        TODO("Not yet implemented")
    }

    override fun onReceiveHangUpFromUser(callID: Int) {
        TODO("Not yet implemented")
    }

    enum class CallTypeX{
        SECOND_CHANCE,
        FRIEND_CALL,
        RANDOM_CALL
    }
}
