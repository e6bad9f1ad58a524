/*
 * Receives the result of a block-last-call request and sends a second-chance report only on
 * success. Failures and loading changes are ignored.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter

class BlockLastCallListener : ResponseListener<Boolean> {
    override fun onResponseSuccess(response: Boolean?) {
        BIDReporter.reportSecondChance("lastcall_blocked")
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
