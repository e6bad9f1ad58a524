package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX

class RejectCallUserCallBack(
    private val pendingCallSession: CallSessionX
) : UserViewModel.UserCallBack {
    /**
     * Hangs up the pending session, not the active one. Nothing happens when it has no session.
     */
    override fun get(user: User) {
        pendingCallSession.session?.hangUp(
            user.toUserInfo()
        )
    }
}
