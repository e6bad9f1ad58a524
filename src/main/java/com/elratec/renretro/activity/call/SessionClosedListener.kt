/*
 * Receives the result of a session-closed request. Success, failure and loading updates are all
 * ignored.
 */
package com.elratec.renretro.activity.call

import com.elratec.renretro.network.ResponseListener

class SessionClosedListener : ResponseListener<Boolean> {
    override fun onResponseSuccess(response: Boolean?) {
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }

    override fun loading(isLoading: Boolean) {
    }
}
