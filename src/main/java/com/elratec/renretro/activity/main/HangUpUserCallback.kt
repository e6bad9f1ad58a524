/*
 * Hangs up the current call session using the delivered user's info built with the true flag; if
 * there is no session, the hang-up is skipped.
 */
package com.elratec.renretro.activity.main

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.CallSessionX

class HangUpUserCallback(private val callSession:CallSessionX):UserViewModel.UserCallBack{
    override fun get(user: User) {
        callSession.session?.hangUp(user.toUserInfo(true))
    }
}
