/*
 * Handles the outcomes of an add-friend request made during a call. On success it disables the
 * fragment's add-friend button, marks the request as sent on the session and opens the add-friend
 * dialog. On error it shows a short toast. A request for the token page reports the event and
 * opens the gold purchase screen.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.widget.Toast

import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX

class AddFriendActionListener(
    private val inCallGameXOFragment: InCallGameXOFragment,
    private val session: CallSessionX,
    private val callId: String
) : ActionInCallAddFriend {

    override fun openGetTokenPage(location: String) {
        // The report uses a fixed label, not the location argument.
        BIDReporter.reportShowCoins("inCall-AddFriend")
        inCallGameXOFragment.baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }

    override fun successResponse() {
        // If the binding or the button is null, for example once the view is gone, the button step
        // is skipped and the rest still runs.
        if (inCallGameXOFragment.binding?.buttonAddfriend != null) {
            inCallGameXOFragment.binding?.apply {
                this.buttonAddfriend?.setIsEnable(false)
            }
        }
        // The session is marked as sent even when neither dialog branch opens.
        session.setFriendRequestSended(true)
        if (UserObject.profile == null) {
            // Without a stored profile, the dialog is filled from the active call session
            val session = QBCallManager.activeSession!!
            inCallGameXOFragment.openAddFriendDialog(
                callId,
                session.userNickname,
                session.userAvatarUrl,
                session.userLikeCount,
                session.premium
            )
        } else {
            // The profile is read again and null-checked, so this branch shows no dialog if the
            // profile has become null.
            val userProfile = UserObject.profile
            if (userProfile != null) {
                // The fourth argument here is the level name, where the session branch passes a
                // like count.
                inCallGameXOFragment.openAddFriendDialog(
                    callId,
                    userProfile.nickname,
                    userProfile.avatar.url,
                    userProfile.level.name,
                    userProfile.premium
                )
            }
        }
    }

    override fun errrorResponse() {
        // requireContext needs the fragment to be attached when the error arrives.
        Toast.makeText(inCallGameXOFragment.requireContext(), "error", Toast.LENGTH_SHORT).show()
    }
}
