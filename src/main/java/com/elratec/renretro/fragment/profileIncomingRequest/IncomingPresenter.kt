/*
 * Shows a user's incoming friend requests and accepts one on request. Listing draws what
 * FriendManager already holds after a 200 ms delay behind a loading indicator. It then asks
 * FriendManager to fetch, and draws the answer along with a fresh read of the held list. Accepting
 * checks the user's remaining request count, then sends either the normal or the gold add call,
 * each wrapped in an Observable that runs on an io thread and reports back on the main thread.
 * Construction calls view.initView, so the view must be ready when the presenter is built.
 */
package com.elratec.renretro.fragment.profileIncomingRequest

import android.os.Handler

import com.renretro.biduilibrary.models.user.User

import com.elratec.renretro.model.request.UserNicknameRequest
import com.elratec.renretro.model.response.FriendshipResponse
import com.elratec.renretro.model.response.UserInComingFriends
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.FriendManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Presenter for the incoming-request list. It drives the view only through the contract and reads
 * the remaining request limit from the user the view passes in.
 */
class IncomingPresenter(_view: IncomingRequestContractInterface.View, val api: ApiRepository) :
    IncomingRequestContractInterface.Presenter {
    private var view: IncomingRequestContractInterface.View = _view
    private var isFrazgmentLive: Boolean = true

    init {
        // Runs inside the constructor, before any fetch or add, so the view is set up once per
        // presenter.
        view.initView()
    }

    override fun fetchFriends() {
        // Whatever FriendManager already holds is rendered first, then the fetched answer.
        setInComingFriends()

        FriendManager.fetch {
            // Answers are dropped while the view reports itself not live.
            if (view.isFragmentLiveView()) {
                // The fetched answer is passed on as is, and the overload it reaches depends on
                // its type; setInComingFriends then queues a second draw from FriendManager's
                // incoming list.
                view.updateViewData(it)
                setInComingFriends()
            }
        }
    }

    fun setInComingFriends() {
        // Each call shows the loading indicator, so fetchFriends shows it once before the fetch
        // and once more after a live answer.
        view.loading(true)

        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        Handler().postDelayed(Runnable {
            if (view.isFragmentLiveView()) {
                // The list is read when the runnable runs, 200 ms after posting, not when it is
                // queued.
                view.updateViewData(FriendManager.getInComingFriends())
            }
            // Sits outside the liveness check, so the indicator is turned off even when the
            // drawing is skipped.
            view.loading(false)
        }, 200);
    }


    override fun addIncomingFriend(userInComingFriends: UserInComingFriends, user: User, isPremiumMember: Boolean) {
        // Read before the branch and passed on, so the view later gets this value minus one; with
        // 3 left, a non-premium add reports 2.
        val availableFriendRequest = user.limits.availableFriendRequest
        // The gold path (isPremiumMember) skips the limit check. Otherwise only exactly zero
        // remaining requests opens the subscription dialog; any other value sends a normal request.
        if (!isPremiumMember && availableFriendRequest == 0) {
            view.openSubscriptionDialog(userInComingFriends)
        } else {
            addFriend(userInComingFriends, availableFriendRequest, isPremiumMember)
        }
    }

    /**
     * Builds a cold Observable, so nothing is sent until it is subscribed and each subscription
     * sends its own request. Success gives one onNext and then onComplete, while failure passes
     * the throwable on and drops the error code.
     */
    fun addFriendRequest(userInComingFriends: UserInComingFriends): Observable<FriendshipResponse> {
        var observable: Observable<FriendshipResponse>? = null
        observable = Observable.create<FriendshipResponse> {
            api.addFriend(
                userInComingFriends.getCallID(),
                UserNicknameRequest(userInComingFriends.getUser().nickname),
                object : ResponseListener<FriendshipResponse> {
                    override fun onResponseSuccess(response: FriendshipResponse) {
                        it.onNext(response)
                        it.onComplete()
                    }

                    override fun loading(isLoading: Boolean) {

                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        it.onError(error)
                    }
                })
        }
        return observable
    }

    /**
     * Works like addFriendRequest but calls the gold endpoint.
     */
    fun addFriendWithGold(userInComingFriends: UserInComingFriends): Observable<FriendshipResponse> {
        var observable: Observable<FriendshipResponse>? = null
        observable = Observable.create<FriendshipResponse> {
            api.addFriendWithGold(
                    userInComingFriends.getCallID(),
                    com.elratec.renretro.model.gold.UserNicknameRequest(userInComingFriends.getUser().nickname,true),
                    object : ResponseListener<FriendshipResponse> {
                        override fun onResponseSuccess(response: FriendshipResponse) {
                            it.onNext(response)
                            it.onComplete()
                        }

                        override fun loading(isLoading: Boolean) {

                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable) {
                            it.onError(error)
                        }
                    })
        }
        return observable
    }



    /**
     * isGold only picks the endpoint. In both branches the call starts on an io thread and the
     * view is called on the main thread, and only onNext reaches the view.
     */
    private fun addFriend(
        userInComingFriends: UserInComingFriends,
        availableFriendRequest: Int,
        isGold: Boolean
    ) {
        if (isGold) {
            addFriendWithGold(userInComingFriends).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FriendshipResponse> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: FriendshipResponse) {
                            // Uses the count read before the request, so the value does not
                            // reflect what the server returned.
                            view.openFriendAdded(userInComingFriends, availableFriendRequest - 1)
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        } else {
            addFriendRequest(userInComingFriends)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<FriendshipResponse> {
                        override fun onSubscribe(d: Disposable) {}
                        override fun onNext(t: FriendshipResponse) {
                            view.openFriendAdded(userInComingFriends, availableFriendRequest - 1)
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    override fun isFragmentLive(live: Boolean) {
        isFrazgmentLive = live
    }
}
