package com.lorlalor.renretro.fragment.profileIncomingRequest

import com.lorlalor.renretro.model.response.UserInComingFriends

/**
 * Contract between the incoming-requests screen and IncomingPresenter.
 */
interface IncomingRequestContractInterface {
    interface View {
        fun initView()
        /**
         * The list may be null, since it is passed straight through from FriendManager.
         */
        fun updateViewData(userInComingFriends: List<UserInComingFriends>?)
        fun loading(isShow: Boolean)
        /**
         * friendRequestLimit is the count left after this request.
         */
        fun openFriendAdded(userInComingFriends: UserInComingFriends, friendRequestLimit: Int)
        fun openSubscriptionDialog(userInComingFriends: UserInComingFriends)
        /**
         * Checked by the presenter before each list update.
         */
        fun isFragmentLive(): Boolean
        fun changeRootLytViewWeight(weight: Float)
        fun isProfilePage(): Boolean
    }

    interface Presenter {
        fun fetchFriends()
        fun isFragmentLive(live: Boolean)
        fun addIncomingFriend(userInComingFriends: UserInComingFriends)
        fun addIncomingFriend(userInComingFriends: UserInComingFriends,isGold:Boolean)
    }
}
