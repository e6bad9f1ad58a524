/*
 * Drives the friends list screen, and constructing it initializes the view, reports the page
 * opening and starts fetchFriends. fetchFriends redraws once, then redraws again on each
 * FriendManager.observerFriendList emission. Every redraw goes through setFriendList, which shows
 * loading, waits 200 ms and then pushes FriendManager's friend list and counts to the view only if
 * it is still live. The other actions report through BIDReporter, call ApiRepository or
 * FriendManager, and send results back through the View contract.
 */
package com.lorlalor.renretro.fragment.profileFriends

import android.os.Handler

import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.response.PokeResponse
import com.lorlalor.renretro.model.response.SuccessResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FriendsPresenter(_view: ProfileFriendsContractInterface.View,
                       val api: ApiRepository) : ProfileFriendsContractInterface.Presenter {

    private var view: ProfileFriendsContractInterface.View = _view
    private var isFetchRepetier = false
    private var friendListDisposable: Disposable? = null
    /**
     * initView runs before fetchFriends because fetchFriends at once calls view.loading and
     * schedules view updates.
     */
    init {
        view.initView()
        BIDAppReporter.getInstance().reportFriendListPageOpened()
        fetchFriends()
    }

    override fun fetchFriends() {
        setFriendList()
        // Every call replaces the previous subscription. Each emission only triggers a redraw while
        // fragmentIsLive() is true.
        friendListDisposable?.dispose()
        FriendManager.observerFriendList.subscribe(object : Observer<List<UserFriend>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
                friendListDisposable = d
            }

            // The emitted list t is not read; the redraw takes FriendManager.friendList when the
            // delayed post runs, so two emissions within 200 ms both show the latest list.
            override fun onNext(t: List<UserFriend>) {
                if (view.fragmentIsLive()) {
                    Log.printFriendManager("friendList trigged")
                    setFriendList()
                }
            }

            override fun onError(e: Throwable) {

            }

        })
    }

    /**
     * Handler() uses the calling thread's looper, so this needs a thread that has one, such as the
     * main thread. If the view is no longer live after the delay, nothing is updated, not even
     * loading(false). The toolbar gets counts as strings, so 3 friends and 1 incoming request give
     * "3" and "1".
     */
    fun setFriendList(){
        view.loading(true)
        Handler().postDelayed({
            if (view.fragmentIsLive()) {
            view.updateViewData(FriendManager.friendList)
            view.updateToolbar(FriendManager.friendList.size.toString(), FriendManager.inComingFriends.size.toString())
            view.loading(false)
            }
        }, 200)
    }

    override fun pokeFriend(item: UserFriend) {
        BIDReporter.reportPokeFriend(item)
        api.pokeFriend(item.id, object : ResponseListener<PokeResponse> {
            override fun onResponseSuccess(response: PokeResponse) {
            }

            override fun loading(isLoading: Boolean) {
            }

            // Only failures reach the view, as error code 512; success and loading are ignored.
            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                Log.v("POKEFR", error.localizedMessage)
                view.showError(512)
            }
        })
    }

    override fun callFriend(item: UserFriend) {
        isFetchRepetier = false
        Log.printFriendFlow("callClick" + item.nickname)
        // An offline friend only logs the click; an online one is reported and the view switches
        // to tab index 2 with that friend.
        if (item.isOnline) {
            Log.printFriendFlow(item.id + " " + item.nickname)
            BIDReporter.reportCallFriend(item.nickname)
            view.changeTabWithFriend(2, item)
        }
    }

    /**
     * Refreshes both the friend list and the trash list through FriendManager without using item.
     */
    override fun removeFriend(item: UserFriend) {
        isFetchRepetier = false
        FriendManager.fetch()
        FriendManager.fetchTrash()
    }

    override fun clickFriendNickname(item: UserFriend) {
        isFetchRepetier = false
        view.openFriendNickname(item)
    }

    /**
     * Wraps the callback-based nickname API in an Observable, where success emits the response and
     * then completes. A failure with a null error emits nothing, so the stream then never ends.
     */
    private fun updateFriendNickNameRequest(friendId: String, nickname: String): Observable<SuccessResponse> {
        return Observable.create(ObservableOnSubscribe { emitter ->
            api.updateNicknameFriend(friendId, nickname, object : ResponseListener<SuccessResponse> {
                override fun onResponseSuccess(response: SuccessResponse) {
                    emitter.onNext(response)
                    emitter.onComplete()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    error?.let {
                        emitter.onError(it)
                    }
                }

                override fun loading(isLoading: Boolean) {

                }
            })
        })
    }

    /**
     * Work is subscribed on the io scheduler and observed on the main thread because onComplete
     * touches the view. Only completion acts: it refetches, reports the new nickname and hides the
     * keyboard.
     */
    override fun updateFriendNickName(item: UserFriend, nickname: String) {
        isFetchRepetier = false
        val id = item.id
        updateFriendNickNameRequest(id, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SuccessResponse> {
                    override fun onComplete() {
                        FriendManager.fetch()
                        BIDReporter.reportFriendNicknameUpdate(item, nickname)
                        view.hideKeyboard()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: SuccessResponse) {
                    }

                    override fun onError(e: Throwable) {
                    }

                })
    }
}
