/*
 * Logs a friend reward result, then passes it into an RxJava Observable as one item followed by
 * completion.
 */
package com.lorlalor.renretro.activity

import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Log

import io.reactivex.ObservableEmitter

class RewardedFriendVideoListener(private val emitter: ObservableEmitter<RewardedVideoResponse>) : ResponseListener<RewardedVideoResponse> {

    override fun loading(isLoading: Boolean) {
    }

    override fun onResponseSuccess(response: RewardedVideoResponse) {
        Log.printReward("fetchRewardFriendRequest")
        emitter.onNext(response)
        emitter.onComplete()
    }

    override fun onResponseFailed(errorCode: Int, error: Throwable) {
        // With plain onError, an error that arrives after the downstream has disposed goes to
        // RxJava's global error handler instead of being dropped.
        emitter.onError(error)
    }
}
