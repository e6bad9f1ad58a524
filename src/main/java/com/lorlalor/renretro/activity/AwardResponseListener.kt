/*
 * Bridges the callback-style ResponseListener to an RxJava Single: each success or failure
 * callback ends the wrapped emitter with one value or one error.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.model.response.RewardedVideoResponse
import com.lorlalor.renretro.network.ResponseListener

import io.reactivex.SingleEmitter

class AwardResponseListener(private val emitter: SingleEmitter<RewardedVideoResponse>) : ResponseListener<RewardedVideoResponse> {

    override fun onResponseSuccess(response: RewardedVideoResponse?) {
        if (response != null) {
            emitter.onSuccess(response)
        } else {
            // A null body becomes an error, so the Single never succeeds without a value.
            emitter.onError(NullPointerException("Empty response body"))
        }
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        // When no Throwable is supplied, the code is wrapped instead; for example, code 500 yields
        // "Request failed with code 500".
        emitter.onError(error ?: IllegalStateException("Request failed with code $errorCode"))
    }

    override fun loading(isLoading: Boolean) {
    }
}
