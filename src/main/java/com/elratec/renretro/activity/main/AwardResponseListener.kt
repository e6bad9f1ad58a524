package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import io.reactivex.SingleEmitter

class AwardResponseListener(private val emitter: SingleEmitter<RewardedVideoResponse>) :
    ResponseListener<RewardedVideoResponse> {

    override fun onResponseSuccess(response: RewardedVideoResponse?) {
        if (response != null) {
            emitter.onSuccess(response)
        } else {
            emitter.onError(NullPointerException("Empty response body"))
        }

    }

    /**
     * A null error, like a null response, is reported as an error, so the Single always settles.
     */
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        emitter.onError(error ?: IllegalStateException("Request failed with code $errorCode"))
    }

    override fun loading(isLoading: Boolean) {
    }
}
