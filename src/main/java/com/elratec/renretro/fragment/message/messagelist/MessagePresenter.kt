/*
 * Holds the messages view and an ApiRepository for the messages contract; getMessages performs no
 * work.
 */
package com.elratec.renretro.fragment.message.messagelist

import com.elratec.renretro.network.ApiRepository

class MessagePresenter(_view: MessagesContractInterface.View, api: ApiRepository) : MessagesContractInterface.Presenter {

    private var view: MessagesContractInterface.View = _view
    var api: ApiRepository = api

    override fun getMessages() {
    }
}
