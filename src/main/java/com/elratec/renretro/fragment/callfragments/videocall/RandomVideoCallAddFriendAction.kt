/*
 * Handles the outcomes of an in-call add-friend request. A success disables the add-friend button,
 * marks the session as having sent a request, and opens the add-friend dialog. A failure shows a
 * short toast. The token-page path reports a coins event tagged "inCall-AddFriend" and opens the
 * gold purchase screen.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import android.widget.Toast
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX

class RandomVideoCallAddFriendAction(
    private val call: RandomVideoCall,
    private val session: CallSessionX,
    private val callId: String
) : ActionInCallAddFriend {
    override fun openGetTokenPage(location : String) {
        BIDReporter.reportShowCoins("inCall-AddFriend")
        call.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }
    override fun successResponse() {
        call.binding.buttonAddfriend?.setIsEnable(false)
        session.isFriendRequestSended = true

        // Without a stored profile the dialog is filled from the active call session, which must
        // exist then, or the !! throws.
        if (UserObject.profile == null) {
            val s = QBCallManager.activeSession!!
            call.openAddFriendDialog(
                callId, s.userNickname, s.userAvatarUrl,
                s.userLikeCount, s.premium
            )
        } else {
            val profile = UserObject.profile
            if (profile != null)
                call.openAddFriendDialog(
                    callId, profile.nickname,
                    profile.avatar.url, profile.level.name, profile.premium
                )
        }
    }
    override fun errrorResponse() {
        Toast.makeText(
            call.requireContext(),
            "error",
            Toast.LENGTH_SHORT
        ).show()
    }
}
