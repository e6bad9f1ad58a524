/*
 * Pairs the View and Presenter contracts for the friends screen. FriendsPresenter calls View
 * methods such as loading, updateViewData and updateToolbar to drive the screen, and the screen
 * calls Presenter methods when the user acts on a UserFriend. Toolbar counts are passed as
 * strings.
 */
package com.lorlalor.renretro.fragment.profileFriends

import com.lorlalor.renretro.model.UserFriend

interface ProfileFriendsContractInterface {

    interface View {
        fun initView()
        fun updateViewData(user: List<UserFriend>)
        fun showError(errorCode: Int)
        fun openFriendNickname(item: UserFriend)
        fun changeTabWithFriend(index: Int, item: UserFriend)
        fun fragmentIsLive(): Boolean
        fun updateToolbar(friendSize: String, incomingFriend: String)
        fun loading(isLoading: Boolean)
        fun isProfilePage(): Boolean
        fun hideKeyboard()
        fun dismissProgressbar()
    }

    interface Presenter {
        fun fetchFriends()
        fun pokeFriend(item: UserFriend)
        fun callFriend(item: UserFriend)
        fun removeFriend(item: UserFriend)
        fun clickFriendNickname(item: UserFriend)
        fun updateFriendNickName(item: UserFriend, nickname:String)
        }
}
