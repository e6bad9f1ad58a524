package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel

class HangupCallUserCallBack : UserViewModel.UserCallBack {
    /**
     * Does nothing when there is no active session or it has no underlying session.
     */
    override fun get(user: User) {
        val toUserInfo = user.toUserInfo()
        QBCallManager.activeSession?.session?.hangUp(toUserInfo)
    }

}
