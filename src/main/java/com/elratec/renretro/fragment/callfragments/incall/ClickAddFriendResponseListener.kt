/*
 * Handles the friend-list reply behind the add-friend button and picks one of three outcomes for
 * the other call participant: already a friend, a pending request, or a new request sent. The
 * lists and flags are Ref holders shared with the caller, so the values written here remain
 * visible to it after the callback. The flags are only ever set to true here.
 */
package com.elratec.renretro.fragment.callfragments.incall

import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import kotlin.jvm.internal.Ref

class ClickAddFriendResponseListener(
    private val myFriendList: Ref.ObjectRef<List<UserFriend>>,
    private val pendingFriendList: Ref.ObjectRef<List<UserPendingFriend>>,
    private val fragment: InCallGameFragment,
    private val areWeFriend: Ref.BooleanRef,
    private val isFriendPending: Ref.BooleanRef
) : ResponseListener<UserFriendsResponse> {

    override fun onResponseSuccess(response: UserFriendsResponse?) {
        // A null response or null friend list throws a NullPointerException at this line.
        myFriendList.element = response?.friendList!!
        pendingFriendList.element = response.pendingRequests
        for (friend in myFriendList.element) {
            if (friend.id == fragment.otherUserID) {
                areWeFriend.element = true
            }
        }
        // Friendship wins over a pending request, because the pending list is scanned only when no
        // friend matched. A user in both lists gets the already-friend message.
        if (areWeFriend.element) {
            fragment.showAlreadyFriend()
        } else {
            for (pendingFriend in pendingFriendList.element) {
                if (pendingFriend._id == fragment.otherUserID) {
                    isFriendPending.element = true
                }
            }
            if (isFriendPending.element) {
                fragment.dialogAsk(
                    fragment.requireContext(),
                    fragment.getString(R.string.pendingReq)
                )
            } else {
                fragment.sendAddFriend()
            }
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

    override fun loading(isLoading: Boolean) {

    }

}
