/*
 * Carries out the add-friend actions during a call. It can open the token purchase page. On
 * success it disables the add-friend button, marks the session's request as sent and opens the
 * add-friend dialog. On error it shows a short toast. The dialog data come from UserObject.profile
 * when that is set, and otherwise from the active call session.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.widget.Toast
import com.elratec.renretro.R
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.voip.CallSessionX

class SendAddFriendActionListener(private val fragment: InCallGameFragment,
                                  private val session: CallSessionX,
                                  private  val callId:String ) : ActionInCallAddFriend {


    override fun openGetTokenPage(location: String) {
        BIDReporter.reportShowCoins("inCall-AddFriend")
        fragment.baseContext
            .openPurchaseKTPage(
                location,
                SubscribeActivityKT.token
            )
    }

    override fun successResponse() {
        // The button is disabled only when the view contains it, but the session flag below is set
        // either way.
        if (fragment.requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend) != null) {
            fragment.requireView().findViewById<CallActionButtonGame>(R.id.button_addfriend).setIsEnable(false)
        }
        session.isFriendRequestSended = true
        if(UserObject.profile==null) {
            // With no stored profile, the active session must exist, and a null one throws here.
            // Its like count fills the argument that the profile branch fills with the level name.
            val activeSession = QBCallManager.activeSession!!
            fragment.openAddFriendDialog(
                callId,
                activeSession.userNickname,
                activeSession.userAvatarUrl,
                activeSession.userLikeCount,
                activeSession.premium
            )
        }
        else {
            val profile: UserProfile? = UserObject.profile
            if (profile != null) {
                fragment.openAddFriendDialog(
                    callId,
                    profile.nickname,
                    profile.avatar.url,
                    profile.level.name,
                    profile.premium
                )
            }
        }
    }

    override fun errrorResponse() {
        Toast.makeText(fragment.requireContext(),"error",Toast.LENGTH_SHORT).show()
    }

}
