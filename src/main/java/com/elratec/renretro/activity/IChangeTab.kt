/*
 * Requests that let screens ask their host to switch tabs, optionally carrying a conversation or
 * friend, and to start voice or video calls or handle a deeplink.
 */
package com.elratec.renretro.activity

import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.messages.Conversation

interface IChangeTab {
    fun changeTabAt(index: Int, isForceRelad: Boolean): Boolean
    fun changeTabAt(index: Int): Boolean
    fun changeTabWithConversation(index: Int, conversation: Conversation)
    fun changeTabWithFriend(index: Int, friend: UserFriend)
    fun changeTabSecondChance(location: String, isVideo: Boolean)
    fun callWithFriend(friend: UserFriend)
    fun callVideoWithFriend(friend: UserFriend)
    fun handleDeeplink(deeplink: String)
}
