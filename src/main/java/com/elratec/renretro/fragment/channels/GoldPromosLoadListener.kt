/*
 * Fills the shared Constants.goldPromoDataHashMap from a promo list response, keyed by each
 * entry's gold amount as an Int. Failures and loading changes are ignored.
 */
package com.elratec.renretro.fragment.channels

import com.elratec.renretro.model.GoldPromoData
import com.elratec.renretro.model.GoldPromoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Constants

class GoldPromosLoadListener : ResponseListener<ArrayList<GoldPromoResponse>> {

    override fun onResponseSuccess(response: ArrayList<GoldPromoResponse>?) {
        // A null response leaves the map untouched. Entries with the same integer gold amount
        // overwrite each other, so the last one in the list wins, and keys missing from the
        // response are never removed.
        response?.forEach { resEntity ->
            Constants.goldPromoDataHashMap[resEntity.goldAmount.toInt()] = GoldPromoData(resEntity.goldAmount.toInt(), resEntity.sku, resEntity.active)
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {}

    override fun loading(isLoading: Boolean) {}
}
