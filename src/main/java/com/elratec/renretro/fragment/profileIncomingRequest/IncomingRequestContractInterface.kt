/*
 * Sets out the calls between the incoming-request screen and its presenter. The presenter drives
 * the view and asks it whether it is still live, while the view triggers listing and accepting.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.model.response.UserInComingFriends

interface IncomingRequestContractInterface {
    interface View {
        fun initView()
        /**
         * A screen draws either the incoming list or the whole friends response; the other form
         * does nothing.
         */
        fun updateViewData(userInComingFriends: List<UserInComingFriends>) {}
        fun updateViewData(response: UserFriendsResponse) {}
        fun loading(isShow: Boolean)
        /**
         * Receives the remaining count the presenter read before the request, minus one.
         */
        fun openFriendAdded(userInComingFriends: UserInComingFriends, friendRequestLimit: Int)
        fun openSubscriptionDialog(userInComingFriends: UserInComingFriends)
        /**
         * The presenter checks this before drawing data that arrives later or after a delay.
         */
        fun isFragmentLiveView(): Boolean
        fun changeRootLytViewWeight(weight: Float)
        fun isProfilePage(): Boolean
    }

    interface Presenter {
        fun fetchFriends()
        fun isFragmentLive(live: Boolean)
        /**
         * isPremiumMember defaults to false, so callers that leave it out go through the limit
         * check.
         */
        fun addIncomingFriend(userInComingFriends: UserInComingFriends, user: User, isPremiumMember: Boolean = false)
    }
}
