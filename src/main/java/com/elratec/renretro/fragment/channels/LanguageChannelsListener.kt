/*
 * On a successful channel response, stores the received channels in Constants (null if the body is
 * missing), then runs the success callback.
 */
package com.elratec.renretro.fragment.channels

import com.elratec.renretro.model.Channels
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class LanguageChannelsListener(private val success: () -> Unit) : ResponseListener<Channels> {
    override fun onResponseSuccess(t: Channels?) {
        Constants.setChannelList(t?.channels)
        success.invoke()
    }

    /**
     * Failures and loading changes are ignored, so the callback runs only on success.
     */
    override fun onResponseFailed(status: Int, error: Throwable?) {}
    override fun loading(loading: Boolean) {}
}
