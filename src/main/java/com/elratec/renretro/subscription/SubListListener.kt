/*
 * Receives the subscription SKU list response and stores it in Constants, even when it is null;
 * failures and loading updates are ignored.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class SubListListener : ResponseListener<SkuResponse> {

    override fun onResponseSuccess(response: SkuResponse?) {
        Constants.setSubList(response)
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

    override fun loading(isLoading: Boolean) {}
}
