package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel

class JustHangUpCallUserCallBack : UserViewModel.UserCallBack {
    /**
     * Hangs up the active session, if there is one, and sends the given user's info.
     */
    override fun get(user: User) {
        val toUserInfo = user.toUserInfo()
        QBCallManager.activeSession?.session?.hangUp(toUserInfo)
    }

}
