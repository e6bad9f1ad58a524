package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_DURATION
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_CALL_TYPE

class PendingSessionUserCallBack(private val activity: CallActivity) : UserViewModel.UserCallBack {
    override fun get(user: User) {
        // A missing pending session ends up in the catch and closes the screen
        try {
            val pendingSession = QBCallManager.pendingSession!!
            // The user's info gets the call id, duration and type added, all as strings.
            val toMutableMap = user.toUserInfo().toMutableMap()
            toMutableMap[QUICKBLOX_ATTRIBUTES_CALL_ID] = pendingSession.callID
            toMutableMap[QUICKBLOX_ATTRIBUTES_CALL_DURATION] = pendingSession.callDuration.toString()
            toMutableMap[QUICKBLOX_ATTRIBUTES_CALL_TYPE] = pendingSession.callType.toString()
            // A further copy is stored, so later edits to the local map don't reach it.
            CallActivity.userInfo = toMutableMap.toMutableMap()
            // Any exception here, including one from binding the service, also finishes the
            // activity.
            activity.bindCallService()
        } catch (e: Exception) {
            activity.finish()
        }
    }
}
