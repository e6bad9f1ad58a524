/*
 * Subscribes to a rewarded video Single but ignores every outcome. Success and error are dropped,
 * and no handle to the Disposable is kept.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.model.response.RewardedVideoResponse

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class RewardLimitsObserver : SingleObserver<RewardedVideoResponse> {

    override fun onSuccess(t: RewardedVideoResponse) {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
    }
}
