/*
 * Builds the message list by asking MessageLogic for a conversation for each friend in
 * FriendManager.friendList and hands the results to the view in friend-list order.
 */
package com.lorlalor.renretro.fragment.message.messagelist

import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.utils.FriendManager

class MessagePresenter(private val view: MessagesContractInterface.View, var api: ApiRepository) :
        MessagesContractInterface.Presenter {

    override fun getMessages() {
        val x = arrayListOf<Conversation>()
        for (friend in FriendManager.friendList) {
            MessageLogic.isFriendConservation(friend).apply {
                // Friends for which no conversation is returned are skipped, so an empty friend
                // list sends an empty list to the view.
                if (this != null) {
                    x.add(this)
                }
            }
        }

        view.showConservations(x)
    }

}
