package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.model.pablo.CallObject
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.UserObject

class QbCallStartUserCallBack(
    private val call: CallObject,
    private val token: String,
    private val ticketId: String,
    private val userProfile: UserProfile?,
    private val activity: CallActivity
) : UserViewModel.UserCallBack {
    /**
     * Starts the call with the resolved user, then sets the profile and screen. The user info
     * returned by the start is kept statically on CallActivity.
     */
    override fun get(user: User) {
        val startedCallUserInfo = QBCallManager.pabloStartCall(call, token, ticketId, user)
        UserObject.profile = userProfile
        activity.setCallProfileScreen(call._id, "INITIATE_CALL_IMMEDIATELY")
        CallActivity.userInfo = startedCallUserInfo
    }
}
