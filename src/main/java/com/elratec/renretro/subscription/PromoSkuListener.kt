/*
 * Receives the promo SKU response from the network layer and stores it in Constants, even when it
 * is null; failures and loading changes are ignored.
 */
package com.elratec.renretro.subscription

import com.elratec.renretro.model.response.SkuResponsePromo
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class PromoSkuListener : ResponseListener<SkuResponsePromo> {

    override fun onResponseSuccess(response: SkuResponsePromo?) {
        Constants.setPromoSku(response)
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

    override fun loading(isLoading: Boolean) {}
}
