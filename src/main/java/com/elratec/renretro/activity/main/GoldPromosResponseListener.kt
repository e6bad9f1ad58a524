/*
 * Fills the shared Constants.goldPromoDataHashMap from the promo list, keyed by gold amount as
 * Int. Loading and failure are ignored and leave the map unchanged.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.GoldPromoData
import com.elratec.renretro.model.GoldPromoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class GoldPromosResponseListener : ResponseListener<ArrayList<GoldPromoResponse>> {

    override fun onResponseSuccess(response: ArrayList<GoldPromoResponse>?) {
        response?.forEach {
            // Equal amounts overwrite each other, so the last promo in the list for an amount
            // wins.
            Constants.goldPromoDataHashMap[it.goldAmount.toInt()] =
                GoldPromoData(it.goldAmount.toInt(), it.sku, it.active)
        }
    }

    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }
}
