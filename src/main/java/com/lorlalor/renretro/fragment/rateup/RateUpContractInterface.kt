/*
 * Pairs the rate-up screen's View, which RateUpFragment implements, with the Presenter whose
 * methods that fragment calls to fetch, search and add friends and to close.
 */
package com.lorlalor.renretro.fragment.rateup

import com.elratec.renretro.model.UserFriend

interface RateUpContractInterface {

    interface View {
        fun initView()
        fun showNoGoldDialog()
        fun updateViewData(user: List<UserFriend>)
        fun updateWithFriend()
        fun showFriendLimitDialog()
        fun showAddFriendDialog(isGold: Boolean)
        fun close()
    }

    interface Presenter {
        fun fetchFriends()
        fun searchFriend(list: List<UserFriend>, friendId: String)
        fun clickAddFriend()
        fun close()
        /**
         * The fragment passes withGold true only after its coin check against
         * GoldConstant.addFriend has passed.
         */
        fun addFriend(callId: String, nickname: String, withGold: Boolean)
    }

}
