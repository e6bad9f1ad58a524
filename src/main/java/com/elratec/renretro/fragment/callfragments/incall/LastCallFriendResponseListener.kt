/*
 * Handles the friend-list reply for the other call participant. If they are already a friend, it
 * shows an accepted message. Otherwise it opens the add-friend dialog for the active call session
 * on the UI thread. The list and the flag are Ref holders shared with the caller.
 */
package com.elratec.renretro.fragment.callfragments.incall

import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.Log
import kotlin.jvm.internal.Ref

class LastCallFriendResponseListener(
    private val myFriendList: Ref.ObjectRef<List<UserFriend>>,
    private val fragment: InCallGameFragment,
    private val areWeFriend: Ref.BooleanRef) : ResponseListener<UserFriendsResponse> {




    override fun onResponseSuccess(response: UserFriendsResponse?) {
        myFriendList.element = response?.friendList!!
        for (friend in myFriendList.element) {
            if (friend.id == fragment.otherUserID) {
                areWeFriend.element = true
            }
        }
        if (areWeFriend.element) {
            fragment.showAlerterDialog(fragment.getString(R.string.requestAccepted))

        } else {
            // Going through runOnUiThread lets the dialog code work with the inflater and the
            // activity, whichever thread delivers the response.
            fragment.baseContext.runOnUiThread {
                sendAddFriend(
                    fragment
                )
            }

        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

    override fun loading(isLoading: Boolean) {
    }

    private fun sendAddFriend(fragment: InCallGameFragment) {
        val session = QBCallManager.activeSession
        if (session != null) {
            // The dialog opens only when the session has not yet sent a request, and any exception
            // it throws is only logged. The flag is then reset to false in every case, so a later
            // reply can open the dialog again.
            if (!session.isFriendRequestSended) {
                try {
                    BIDAddFriendManager.socketOpenDialog(
                        session.callDuration.toString(),
                        fragment.layoutInflater,
                        fragment.requireActivity(),
                        fragment.baseContext,
                        session
                    )
                } catch (e: Exception) {
                    Log.printAddFriendFlow(e.localizedMessage.toString())

                }

            }
            session.isFriendRequestSended = false
        }

    }




}
