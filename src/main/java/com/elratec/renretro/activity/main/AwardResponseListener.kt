package com.elratec.renretro.activity.main

import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import io.reactivex.SingleEmitter

class AwardResponseListener(private val emitter: SingleEmitter<RewardedVideoResponse>) :
    ResponseListener<RewardedVideoResponse> {

    override fun onResponseSuccess(response: RewardedVideoResponse?) {
        response?.let {
            emitter.onSuccess(it)
        }

    }

    /**
     * A null error emits nothing, and likewise a null response, so the Single can stay unsettled.
     */
    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        error?.let {
            emitter.onError(it)
        }
    }

    override fun loading(isLoading: Boolean) {
    }
}
