/*
 * Turns a no-ads banner result into a call to showNoAdsPackage, using the time and price of the
 * NoAdsResponse it was built with. Loading and failure callbacks do nothing.
 */
package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.NoAdsBannerRes
import com.elratec.renretro.model.response.NoAdsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter

class NoAdsLottieResponseListener(
    private val activity: DemoActivity,
    private val response: NoAdsResponse
) : ResponseListener<NoAdsBannerRes> {
    override fun onResponseSuccess(result: NoAdsBannerRes?) {
        // Set on every success, even when the result is null; a failure leaves it unchanged.
        activity.binding?.noAdsLottie?.isEnabled = true
        if (result != null && result.status) {

            BIDReporter.noAdsPlusShow()
            // Converted to milliseconds; for example, 1 h 2 min 3 s gives 3600000 + 120000 + 3000
            // = 3723000.
            val activeTime = result.time.hour.toLong() * 3600000 +
                    result.time.minute.toLong() * 60000 +
                    result.time.second.toLong() * 1000

            activity.showNoAdsPackage(1, response.time, response.price, activeTime)
        } else {
            activity.showNoAdsPackage(0, response.time, response.price)
        }
    }

    override fun loading(isLoading: Boolean) {

    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {

    }

}
