/*
 * Completion callback for the conversation-list request. On a non-null response it stores the
 * returned conversations, then selects the conversation with the given id and loads its messages
 * through the fragment's model.
 */
package com.elratec.renretro.fragment.message.messagedetail

import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.ConversationsResponse

internal class CreateConversationCallback(private val fragment: FriendInMessageFragment, private val conversationId: String) : (ConversationsResponse?, Throwable?) -> Unit {
    override fun invoke(response: ConversationsResponse?, error: Throwable?) {
        // A null response does nothing, whatever the error. If fragment.model is null, the
        // conversations are still stored but no messages load.
        if (response != null) {
            MessageLogic.setConversations(response.conversations)
            fragment.model?.setConverstaion(conversationId)
            fragment.model?.getMessage(fragment.api, conversationId)
        }
    }

}
