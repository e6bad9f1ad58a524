/*
 * Stores the user's friend and pending lists from the server in refs shared with the caller. It
 * then decides what the add-friend button does for the other user in the call: show that they are
 * already friends, ask about the pending request, or send a new request. The caller sees the lists
 * and flags set here.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import com.elratec.renretro.R
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import kotlin.jvm.internal.Ref

class RandomVideoCallClickAddFriendListener(
    private val myFriendList : Ref.ObjectRef<List<UserFriend>?>,
    private val pendingFriendList : Ref.ObjectRef<List<UserPendingFriend>?>,
    private val call: RandomVideoCall,
    private val areWeFriend: Ref.BooleanRef,
    private val isFriendPending: Ref.BooleanRef,
) : ResponseListener<UserFriendsResponse> {


    override fun onResponseSuccess(response: UserFriendsResponse) {
        myFriendList.element = response.friendList
        pendingFriendList.element = response.pendingRequests
        // Friends are matched on id. Both lists are dereferenced with !!, so a response without
        // them throws.
        for (friend in myFriendList.element!!)
            if (friend.id == call.otherUserID) {
                areWeFriend.element = true
            }

        if (!areWeFriend.element) {
            for (friend in pendingFriendList.element!!)
                // Pending entries are matched on _id, not id.
                if (friend._id == call.otherUserID) {
                    isFriendPending.element = true
                }
            when {
                isFriendPending.element -> {
                    if (!call.requireActivity().isDestroyed)
                        call.dialogAsk(
                            call.requireActivity(),
                            call.getString(R.string.pendingReq)
                        )
                }
                else -> {
                    call.sendAddFriend()
                }
            }
        }
        else {
            call.showAlreadyFriend()
        }
    }


    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
