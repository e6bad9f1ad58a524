/*
 * RxJava observer for a rewarded-video request. Each emitted response triggers a user refetch.
 * Completion and error take the same path, but only when UserObject.currentTab is 2; there they
 * refresh the reward layout on the UI thread and fetch the user again.
 */
package com.lorlalor.renretro.activity

import com.lorlalor.renretro.model.response.RewardedVideoResponse
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class RewardLimitsObserver(private val activity: DemoActivity) : Observer<RewardedVideoResponse> {
    override fun onComplete() {
        Log.printReward("rewardedFrienVideoResponseObservable")
        // Outside tab 2, completing does nothing beyond logging, and onError below behaves the
        // same way.
        if (UserObject.currentTab == 2) {
            activity.runOnUiThread { _onCompleteRewarded() }
        }
    }

    override fun onSubscribe(d: Disposable) {

    }

    private fun _onCompleteRewarded() {
        // In NORMAL state the layout first gets the reward limit from the cached user's coin
        // values, both of which must be non-null here. The argument-less setRewardLayout is then
        // posted after the fetch is started.
        if (UserObject.currentStateX == Constants.FragmentState.NORMAL) {
            activity.setRewardLayout(UserObject.currentUser!!.coinValues!!.rewardLimit);
        }
        activity.globalsX.fetchUser()
        activity.runOnUiThread {
            activity.setRewardLayout()
        }
    }

    override fun onNext(rewardedVideoResponse: RewardedVideoResponse) {
        activity.globalsX.fetchUser()
    }

    override fun onError(e: Throwable) {
        Log.printReward("rewardedFrienVideoResponseObservable error: " + e.message)
        if (UserObject.currentTab == 2) {
            activity.runOnUiThread { _onCompleteRewarded() }
        }
    }

}
