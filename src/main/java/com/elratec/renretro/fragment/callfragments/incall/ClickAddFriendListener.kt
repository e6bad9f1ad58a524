/*
 * Handles the friend-list response for an add-friend action. It stores the friends and pending
 * requests in references it shares with the caller. It then does one of three things, checked in
 * this order: report an existing friendship, warn about a pending request, or send a new request.
 */
package com.elratec.renretro.fragment.callfragments.incall

import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import kotlin.jvm.internal.Ref

class ClickAddFriendListener(
    private val myFriendList: Ref.ObjectRef<List<UserFriend>>,
    private val pendingFriendList: Ref.ObjectRef<List<UserPendingFriend>>,
    private val fragment: InCallGameXOFragment,
    private val areWeFriend: Ref.BooleanRef,
    private val isFriendPending: Ref.BooleanRef
) : ResponseListener<UserFriendsResponse> {
    override fun onResponseSuccess(response: UserFriendsResponse?) {
        // A null response throws at this line because of the non-null assertion.
        myFriendList.element = response!!.friendList
        pendingFriendList.element = response.pendingRequests
        // The two flags are only ever set to true, never reset to false, so a true value already
        // in a shared reference wins regardless of the new lists.
        for (friend in myFriendList.element) {
            if (friend.id == fragment.otherUserID) {
                areWeFriend.element = true
            }
        }
        if (areWeFriend.element) {
            fragment.showAlreadyFriend()
        } else {
            for (pendingFriend in pendingFriendList.element) {
                if (pendingFriend._id == fragment.otherUserID) {
                    isFriendPending.element = true
                }
            }
            if (isFriendPending.element) {
                // The pending-request dialog is skipped when the hosting activity has already been
                // destroyed.
                if (!fragment.requireActivity().isDestroyed) fragment.dialogAsk(
                    fragment.requireActivity(),
                    fragment.getString(R.string.pendingReq)
                )
            } else {
                fragment.sendAddFriend()
            }
        }
    }

    override fun loading(isLoading: Boolean) {}
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
}
