/*
 * Stores the promo SKU response in the shared Constants.promoSku. A null response also overwrites
 * it, while a failure leaves the previous value.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.SkuResponsePromo
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class PromoSkuResponseListener : ResponseListener<SkuResponsePromo> {
    override fun onResponseSuccess(response: SkuResponsePromo?) {
        Constants.promoSku = response
    }

    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

}
