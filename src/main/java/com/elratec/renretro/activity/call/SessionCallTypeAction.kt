package com.elratec.renretro.activity.call

import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType

internal class SessionCallTypeAction(
    private val session: CallSessionX?,
    private val activity: CallActivity
) : (() -> Unit) {
    /**
     * Binds the call service only for friend and video-friend sessions. A null session or any
     * other type does nothing.
     */
    override fun invoke() {
        session?.let { session ->
            when(session.callType) {
                CallType.VIDEOFRIEND,
                CallType.FRIEND -> activity.bindCallService()
                else -> {}
            }
        }
    }

}
