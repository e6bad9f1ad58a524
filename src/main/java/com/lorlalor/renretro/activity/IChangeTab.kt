/*
 * Declares how screens ask the host to switch tabs, optionally carrying a conversation, a friend,
 * a second-chance location or a deeplink string.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation

interface IChangeTab {
    fun changeTabAt(index: Int): Boolean
    fun changeTabAt(index: Int, isCallAccept: Boolean): Boolean
    fun changeTabWithConversation(index: Int, conversation: Conversation)
    fun changeTabWithFriend(index: Int, userFriend: UserFriend)
    fun changeTabSecondChance(location: String)
    fun handleDeeplink(data: String)
}
