package com.elratec.renretro.activity.call

import com.elratec.renretro.extentions.log
import com.elratec.renretro.model.pablo.RemoveTicket
import com.elratec.renretro.network.ResponseListener

/**
 * Listener for the remove-ticket call. A failure logs the error code and message, and the message
 * may be null.
 */
class FinishCallResponseListener : ResponseListener<RemoveTicket> {
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        log("CallActivity: finishCallProcess removeTicket -> Failed($errorCode, ${error?.localizedMessage})")
    }

    override fun onResponseSuccess(response: RemoveTicket?) {
        // A null response is dropped without any logging.
        if (response != null) {
            log("CallActivity: finishCallProcess removeTicket -> Success(${response.success})")
            if (response.success) {

            }
        }
    }

    override fun loading(loading: Boolean) {
    }
}
