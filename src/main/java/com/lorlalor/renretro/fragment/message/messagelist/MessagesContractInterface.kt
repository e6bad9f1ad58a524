/*
 * Connects the message list view, which shows conversations, errors and loading state, with a
 * presenter that loads messages.
 */
package com.lorlalor.renretro.fragment.message.messagelist

import com.lorlalor.renretro.model.messages.Conversation

class MessagesContractInterface {
    interface View {

        fun showConservations(list:List<Conversation>)
        fun showError(string: String)
        fun loading(isLoading: Boolean)

    }

    interface Presenter {
        fun getMessages()
    }
}
