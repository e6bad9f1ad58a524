/*
 * Requests a new blind-message ticket, or an existing ticket by id, from the api and passes each
 * non-null result to a private handler for its kind. Both requests are asynchronous and
 * callback-driven. Null responses are dropped, and the failure and loading callbacks do nothing.
 */
package com.lorlalor.renretro.utils

import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket
import com.renretro.biduilibrary.models.blindmessage.MessageTicket
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener

class BlindMessageManager(var api: ApiRepository) {

    /**
     * Starts the init request and returns at once; the ticket arrives later through the listener,
     * not as a return value.
     */
    fun initTicket() {
        api.initBlindMessage(object : ResponseListener<MessageTicket> {
            override fun onResponseSuccess(response: MessageTicket?) {
                response?.let {
                    handleInitResponse(it)
                }
            }
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
            override fun loading(isLoading: Boolean) {

            }

        })
    }

    fun getTicket(ticketId: String) {
        api.getBlindMessage(ticketId, object : ResponseListener<MessageGetTicket> {
            override fun onResponseSuccess(response: MessageGetTicket?) {
                response?.let {
                    handleGetMessage(it)
                }
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    private fun handleInitResponse(ticket: MessageTicket) {

    }

    private fun handleGetMessage(messageGetTicket: MessageGetTicket) {

    }
}
