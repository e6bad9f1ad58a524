/*
 * Pairs a message-list presenter that fetches messages with a view that shows conversations,
 * loading state or errors.
 */
package com.elratec.renretro.fragment.message.messagelist

import com.elratec.renretro.model.messages.Conversation

class MessagesContractInterface {
    interface View{
        fun showConservations(list: List<Conversation>)
        fun loading(isLoading: Boolean)
        fun showError(string: String)
    }
    interface Presenter{
        fun getMessages()
    }
}
