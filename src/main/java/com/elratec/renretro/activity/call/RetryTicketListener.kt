/*
 * Receives the response to a ticket request and ignores success, failure and loading changes
 * alike.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.network.ResponseListener

class RetryTicketListener : ResponseListener<RemoveTicket> {
    override fun onResponseSuccess(response: RemoveTicket?) {
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
