/*
 * Hangs up the current call session using the delivered user's info built with the default
 * arguments. When the session is null, the hang-up is skipped and nothing else reaches the
 * session.
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_autoRejectFromFriend

class RejectCallUserCallback(private val callSession:CallSessionX) :UserViewModel.UserCallBack{
    override fun get(user: User) {
        user.toUserInfo().toMutableMap().apply {
            put(QUICKBLOX_ATTRIBUTES_autoRejectFromFriend, "false")
        }
        callSession.session?.hangUp(user.toUserInfo())
    }
}
