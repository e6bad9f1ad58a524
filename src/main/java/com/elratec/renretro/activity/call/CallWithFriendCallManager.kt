package com.elratec.renretro.activity.call

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.extentions.log
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.qbimp.FriendCallManager
import com.elratec.renretro.qbimp.QBCallManager

/**
 * Any session still active is hung up first with this user's info.
 */
class CallWithFriendCallManager(private val user: User, val userFriend: UserFriend, val activity: CallActivity) : FriendCallManager {
    override fun startCall(userInfo: MutableMap<String?, String?>) {
        if (QBCallManager.activeSession != null) {
            QBCallManager.activeSession?.session?.hangUp(user.toUserInfo())
        }
        // Stored statically before this screen finishes, so the CallActivity started below can
        // read the friend.
        CallActivity.userFriendData = userFriend
        activity.finish()
        log("callWithFriend")
        CallActivity.start(activity, false, true, "callWithFriend")
    }

    override fun error(messageCode: String) {

    }
}
