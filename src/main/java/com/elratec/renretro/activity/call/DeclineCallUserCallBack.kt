package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX

class DeclineCallUserCallBack(private val pendingCallSession: CallSessionX) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        // Hangs up the pending session with user info from toUserInfo(true). A null session is
        // skipped.
        pendingCallSession.session?.hangUp(user.toUserInfo(true))
    }

}
