/*
 * A two-argument callback for friends responses that ignores both the UserFriendsResponse and the
 * RemovedFriends it receives.
 */
package com.elratec.renretro.fragment.blindmessage.message

import com.elratec.renretro.model.gold.RemovedFriends
import com.elratec.renretro.model.response.UserFriendsResponse

internal object RequestFriendDialogNoOp : (UserFriendsResponse, RemovedFriends) -> Unit {
    override fun invoke(response: UserFriendsResponse, deletedFriends: RemovedFriends) = Unit
}
