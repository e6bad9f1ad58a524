/*
 * Contract between the friends screen and its presenter. The Presenter loads friends and acts on
 * one UserFriend at a time: call, poke, remove and nickname changes. The View renders the friend
 * list, toolbar counts, loading state and errors, and reports whether it is still live.
 */
package com.elratec.renretro.fragment.profileFriends

import com.elratec.renretro.model.UserFriend

interface ProfileFriendsContractInterface {
    interface Presenter
    {
        fun fetchFriends()
        fun callFriend(item: UserFriend)
        fun pokeFriend(item: UserFriend)
        fun removeFriend(item: UserFriend)
        fun clickFriendNickname(item: UserFriend)
        fun updateFriendNickName(item: UserFriend,nickname: String)
    }
    interface View
    {
        fun updateToolbar(friendSize:String, incomingFriend:String)
        fun updateViewData(user: List<UserFriend>)
        fun openFriendNickname(item: UserFriend)
        fun changeTabWithFriend(index:Int,item: UserFriend)
        fun showError(errorCode:Int)
        fun loading( isLoading:Boolean)
        fun fragmentIsLive() : Boolean
        fun dismissProgressbar()
        fun hideKeyboard()
        fun isProfilePage():Boolean
        fun initView()
    }
}
