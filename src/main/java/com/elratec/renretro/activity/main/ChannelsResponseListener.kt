/*
 * Takes a channels network result and stores its channel list in the shared Constants; the loading
 * and failure callbacks do nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.Channels
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class ChannelsResponseListener : ResponseListener<Channels> {
    override fun loading(isLoading: Boolean) {
    }

    override fun onResponseSuccess(response: Channels?) {
        // A null response also stores null, which replaces any earlier list.
        Constants.channelList = response?.channels
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
    }
}
