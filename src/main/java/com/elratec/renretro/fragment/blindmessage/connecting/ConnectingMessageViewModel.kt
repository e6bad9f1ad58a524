/*
 * Runs the reject and ticket-fetch requests of the connecting screen through ApiRepository and
 * publishes their outcomes as read-only LiveData. The fragment calls rejectChat or fetchTicket and
 * observes the matching getter. Both requests report failures into one shared error stream, so an
 * observer cannot tell which call failed. Loading callbacks are ignored.
 */
package com.elratec.renretro.fragment.blindmessage.connecting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.MessageGetTicket
import com.renretro.biduilibrary.models.blindmessage.RejectResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log

class ConnectingMessageViewModel : ViewModel() {

    /**
     * These are assigned through value, so the ResponseListener callbacks that write to them must
     * run on the main thread.
     */
    private var errorCodeLiveData = MutableLiveData<Int>()
    private var rejectCallLiveData = MutableLiveData<Int>()
    private var ticketFetchLiveData = MutableLiveData<MessageGetTicket>()

    fun listenErrorCodeLiveData(): LiveData<Int> = errorCodeLiveData

    fun listenRejectLiveData(): LiveData<Int> = rejectCallLiveData

    fun fetchTicketLiveData(): LiveData<MessageGetTicket> = ticketFetchLiveData

    fun rejectChat(api: ApiRepository, chat: String) {
        api.getBlindReject(chat, object : ResponseListener<RejectResponse> {
            override fun loading(loader: Boolean) {}

            override fun onResponseSuccess(response: RejectResponse?) {
                Log.printBlindMessage(response.toString())

                // A null response, or one with success false, emits nothing on either stream.
                response?.apply {
                    if (success) {
                        api.setAmount()
                        BIDReporter.reportRejectMessage()
                        // The 0 is only a signal that the reject went through; it is posted after
                        // the amount refresh and the report have been started.
                        rejectCallLiveData.value = 0
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = errorCode
            }
        })
    }

    fun fetchTicket(api: ApiRepository, ticket: String) {
        api.getBlindMessage(ticket, object : ResponseListener<MessageGetTicket> {
            override fun loading(loader: Boolean) {}

            override fun onResponseSuccess(response: MessageGetTicket?) {
                response?.apply { ticketFetchLiveData.value = this }
            }

            // Failures post the error code to errorCodeLiveData.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = errorCode
            }
        })
    }
}
