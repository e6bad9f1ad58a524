/*
 * Caches the subscription products from a SKU response in Constants, both as the whole response
 * and keyed by each SKU string. The loading and failure callbacks do nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.SkuResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class SkuResponseListener : ResponseListener<SkuResponse> {
    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseSuccess(response: SkuResponse?) {
        Constants.subList = response
        response?.skus?.forEach {
            // Entries are only added or overwritten and never removed here, so a null response
            // keeps the old map even though subList becomes null, and a repeated SKU keeps its
            // last item.
            Constants.subscriptionList[it.sku] = it
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }
}
