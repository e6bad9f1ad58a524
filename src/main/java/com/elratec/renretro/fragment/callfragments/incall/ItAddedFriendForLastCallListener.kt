/*
 * Handles the friend-list response for the last call of a session. It stores the list in a
 * reference shared with the caller and marks areWeFriend when the other user is in the list. It
 * then either shows a request-accepted alert or, on the UI thread, offers the add-friend dialog
 * for the active session.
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

class ItAddedFriendForLastCallListener(
    private val myFriendList: Ref.ObjectRef<List<UserFriend>>,
    private val fragment: InCallGameXOFragment,
    private val areWeFriend: Ref.BooleanRef
) : ResponseListener<UserFriendsResponse> {
    override fun onResponseSuccess(response: UserFriendsResponse?) {
        // A null response throws at this line because of the non-null assertion. areWeFriend is
        // only ever set to true, never cleared.
        myFriendList.element = response!!.friendList
        for (friend in myFriendList.element) {
            if (friend.id == fragment.otherUserID) {
                areWeFriend.element = true
            }
        }
        if (areWeFriend.element) {
            fragment.showAlerterDialog(fragment.getString(R.string.requestAccepted))
        } else {
                fragment.baseContext.runOnUiThread {
                    val session = QBCallManager.activeSession
                    session?.let {
                        // The dialog opens only when no request has been sent yet, and it receives
                        // the session's call duration converted to a string.
                        if (!session.isFriendRequestSended) {
                            try {
                                val timerAsString = "${it.callDuration}"
                                BIDAddFriendManager.socketOpenDialog(
                                    timerAsString, fragment.layoutInflater,
                                    fragment.requireActivity(), fragment.baseContext, it
                                )
                            } catch (e: Exception) {
                                // A failure while opening the dialog is logged with its localized
                                // message and is not propagated.
                                Log.printAddFriendFlow(e.localizedMessage.toString())
                            }
                        }
                        // This runs whether or not the dialog was shown, so the flag is false
                        // after every pass that has a session.
                        session.isFriendRequestSended = false
                    }
                }
        }
    }

    override fun loading(isLoading: Boolean) {}
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
}
