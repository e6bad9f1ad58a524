/*
 * Handles the friend list that arrives during a random video call. If the other user is now a
 * friend, it shows the request-accepted alert. Otherwise it opens the add-friend dialog on the UI
 * thread for the active session, passing the call duration. The list goes into the shared ref.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.Log
import kotlin.jvm.internal.Ref

class RandomVideoCallFriendCheckListener(
    private val myFriendList : Ref.ObjectRef<List<UserFriend>?>,
    private val call: RandomVideoCall,
    private val areWeFriend: Ref.BooleanRef
) : ResponseListener<UserFriendsResponse> {
    override fun onResponseSuccess(response: UserFriendsResponse) {
        myFriendList.element = response.friendList
        // A null friendList throws on !!. A match sets the shared flag, and nothing here clears
        // it, so an earlier true stays true.
        for (friend in myFriendList.element!!)
            if (friend.id == call.otherUserID) {
                areWeFriend.element = true
            }
        when {
            areWeFriend.element -> {
                call.showAlerterDialog(call.getString(R.string.requestAccepted))
            }
            else -> {
                call.baseContext.runOnUiThread {
                    QBCallManager.activeSession?.let { activeSession ->

                        if (!activeSession.isFriendRequestSended) {
                            try {
                                BIDAddFriendManager.socketOpenDialog(
                                    activeSession.callDuration.toString(),
                                    call.layoutInflater,
                                    call.requireActivity(),
                                    call.baseContext,
                                    activeSession
                                )
                            } catch (ex: Exception) {
                                // Failures while opening the dialog are logged and not rethrown.
                                Log.printAddFriendFlow(ex.localizedMessage.toString())
                            }
                        }
                        activeSession.isFriendRequestSended = false
                    }
                }
            }
        }
    }


    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
