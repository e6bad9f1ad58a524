/*
 * Connects the in-call screen's actions to the backend and sends the results back to the view. The
 * view calls the presenter's methods. The presenter reads the active call session from callManager
 * and the user's limits and balance from UserObject and UserAmount, then either answers the view
 * directly or sends an api request. Friend requests are wrapped in Observables that run on the io
 * scheduler and are observed on the main thread, while double time and gold sending use listener
 * callbacks. After successful friend and double-time requests it calls globals.fetchUser() to
 * refresh the user's limits and balance.
 */
package com.lorlalor.renretro.fragment.callscenes.incall

import com.lorlalor.renretro.model.request.UserNicknameRequest
import com.lorlalor.renretro.model.response.FriendshipResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.ui.newdesign.custom.CallActionButton
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.lorlalor.renretro.voip.CallSessionX
import com.lorlalor.renretro.voip.CallType
import com.lorlalor.renretro.voip.QBCallManagerKt
import com.google.gson.JsonObject
import com.lorlalor.renretro.model.gold.UserNicknameRequest as GoldUserNicknameRequest

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Besides the cached user it holds no call state: addFriend, addDoubleTime and sendGold read
 * callManager.activeCallSession when they run, and none of them sends a request when it is null.
 */
class InCallPresenter(_view: InCallContractInterface.View,
                      val persistanceLayer: BIDPersistanceLayer,
                      val callServiceUtil: LuaCallService,
                      val globals: GlobalsX,
                      val callManager: QBCallManagerKt,
                      val api: ApiRepository
) : InCallContractInterface.Presenter {

    private val view: InCallContractInterface.View = _view
    /**
     * Snapshot taken at construction from globals.userSync; fetchUser fills it from globals.userX
     * only while it is still null, and nothing else reassigns it.
     */
    private var user : User? = globals.userSync

    /**
     * Chooses which add-friend dialog to open. If neither participant of the active call is
     * already a friend, the dialog opens with isWithGold true when availableFriendRequest is 0 and
     * false otherwise: 0 left gives true, 3 left gives false. If either one is a friend, the view
     * shows the already-friend message. No request is sent here.
     */
    override fun addFriend(button_addfriend: CallActionButton?) {
        callManager.activeCallSession?.let { callSession ->
            if (!FriendManager.findFriend(callSession.calledUserId) && !FriendManager.findFriend(callSession.callInitiatorUserId)) {
                // When no user is loaded, neither a dialog nor a message is shown.
                UserObject.getUser()?.let {
                    if (it.limits.availableFriendRequest == 0) {
                        view.openAddFriendDialog(callSession, true)
                    } else {
                        view.openAddFriendDialog(callSession, false)
                    }
                }
            } else {
                view.showAlreadyFriend()
            }
        }
    }

    /**
     * Wraps the listener-based api.addFriend in a cold Observable, so the request is sent only
     * when something subscribes, and it is sent again on each subscription.
     */
    fun addFriendObservableRequest(callid: String, nickname: String): Observable<FriendshipResponse> {
        return Observable.create<FriendshipResponse> { observableEmitter ->
            api.addFriend(callid, UserNicknameRequest(nickname), object : ResponseListener<FriendshipResponse> {
                override fun onResponseSuccess(response: FriendshipResponse) {
                    // On success it emits the single response and then completes; addFriendRequest
                    // reacts in onComplete, not onNext.
                    observableEmitter.onNext(response)
                    observableEmitter.onComplete()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    // A failure ends the stream with the listener's error, so onComplete is not
                    // called.
                    observableEmitter.onError(error)
                }

                override fun loading(isLoading: Boolean) {
                    // No implementation
                }

            })
        }
    }

    // Success refreshes the user data, emits the response and completes; a failure becomes onError.
    fun addFriendGoldObservableRequest(callid: String, nickname: String): Observable<FriendshipResponse> {
        // Unlike addFriendObservableRequest, it builds the request with the second argument set to
        // true. A null response still completes the stream without emitting an item.
        return Observable.create<FriendshipResponse> { observableEmitter ->
            api.addFriendWithGold(callid, GoldUserNicknameRequest(nickname, true), object : ResponseListener<FriendshipResponse> {
                override fun onResponseSuccess(response: FriendshipResponse?) {
                    globals.fetchUser()
                    response?.let { observableEmitter.onNext(it) }
                    observableEmitter.onComplete()
                }

                override fun loading(isLoading: Boolean) {
                    // No implementation
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    // A null error is replaced by a Throwable that carries the code, for example
                    // "addFriendWithGold failed: 403", so onError always receives a non-null
                    // value.
                    observableEmitter.onError(error ?: Throwable("addFriendWithGold failed: $errorCode"))
                }

            })
        }
    }

    /**
     * Sends the friend request chosen by withGold. sendFriendRequest is set on the session before
     * the request goes out, so it stays true even if the request fails. Both branches do the same
     * work on completion, and a failure is only logged.
     */
    override fun addFriendRequest(callSession: CallSessionX, withGold: Boolean) {
        callSession.sendFriendRequest = true
        if (!withGold) {
            // subscribeOn(Schedulers.io()) runs the api call off the main thread, and
            // observeOn(AndroidSchedulers.mainThread()) delivers the callbacks on the main thread,
            // where the view methods in onComplete must run.
            addFriendObservableRequest(callSession.callID, callSession.userNickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FriendshipResponse> {
                override fun onComplete() {
                    Log.printAddFriendFlow("addFriendRequest: onComplete")
                    // The session marked here is the one active at completion, looked up again
                    // rather than taken from the callSession argument.
                    callManager.activeCallSession?.useAddFriend = true
                    view.showAddedDialog(callSession)
                    globals.fetchUser()
                }

                // The Disposable is not kept, so the request cannot be cancelled from this
                // presenter.
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: FriendshipResponse) {
                }

                override fun onError(e: Throwable) {
                    Log.printAddFriendFlow("addFriendRequest: ${e.localizedMessage}" )
                }

            })
        } else {
            // Uses the same scheduling as the free branch, applied to the gold request.
            addFriendGoldObservableRequest(callSession.callID, callSession.userNickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<FriendshipResponse> {
                override fun onComplete() {
                    callManager.activeCallSession?.useAddFriend = true
                    view.showAddedDialog(callSession)
                    globals.fetchUser()
                    Log.printAddFriendFlow("addFriendRequest: onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: FriendshipResponse) {
                }

                override fun onError(e: Throwable) {
                    Log.printAddFriendFlow("addFriendRequest: ${e.localizedMessage}" )
                }

            })
        }
    }

    /**
     * Shows the current user, then the other party's profile for a friend or LASTCALL call. The
     * cached user is used when present. Otherwise it subscribes to globals.userX on the calling
     * thread: each emitted user replaces the cache, and setUser runs once the stream completes,
     * using the last user emitted.
     */
    override fun fetchUser() {
        if (user != null) {
            view.setUser(user!!)
        } else {
            globals.userX.subscribe(object : Observer<User> {
                override fun onComplete() {
                    // Relies on userX having emitted at least one user before it completes.
                    view.setUser(user!!)
                }

                override fun onSubscribe(d: Disposable) {
                    // No implementation
                }

                override fun onNext(u: User) {
                    user = u
                }

                override fun onError(e: Throwable) {
                    // No implementation
                }
            })
        }

        // This step does not wait for the userX subscription above to deliver a user.
        callManager.activeCallSession?.let {
            if (it.isFriend || it.callType == CallType.LASTCALL){
                // userPremium is a string flag; only the exact value "1" counts as premium, so "0"
                // or "true" both give false.
                val isPremium = it.userPremium == "1"
                view.hideChannelAndShowUser(it.userNickname, it.userBio, it.userAvatarUrl, isPremium, it.userScore)
            }
        }
    }

    /**
     * Shows the score only when UserObject has one; otherwise the view is left as it is.
     */
    override fun fetchScore() {
        UserObject.getScore()?.let {
            view.setScore(it)
        }
    }

    /**
     * Chooses between a free and a paid double time. The free path needs availableDoubleCall other
     * than 0 and a session that has not yet used double time, and it also calls
     * nextListener.next(). Otherwise the gold path runs only when the balance covers
     * GoldConstant.getExtendCall(): a balance of 5 against a cost of 10 shows doubleTimeNoGold,
     * while 10 against 10 spends gold. Nothing happens without a user or an active session.
     */
    override fun addDoubleTime(button_doubletime: CallActionButton?, nextListener: BIDDialogManager.NextListener) {
        UserObject.getUser()?.let {
            callManager.activeCallSession?.let { callSession ->
                val callid = callSession.callID
                if (it.limits.availableDoubleCall != 0 && !callSession.isUseDoubleTime) {
                    sendDoubleTime(callid,false)
                    // next() is called right after the request is sent, without waiting for the
                    // server's answer.
                    nextListener.next()
                    BIDAppReporter.getInstance().reportDoubleTimeButtonClicked()
                } else {
                    if (UserAmount.getAmount() < GoldConstant.getExtendCall()) {
                        view.doubleTimeNoGold()
                    } else {
                        // The spend is reported before sendDoubleTime is called, so it is recorded
                        // even if the request later fails.
                        BIDAppReporter.getInstance().reportSpentCoins("doubleTimeFromCall")
                        BIDReporter.reportSpentCoins("double_time_from_call")
                        sendDoubleTime(callid, true)
                        BIDAppReporter.getInstance().reportDoubleTimeButtonClicked()
                    }
                }
            }
        }
    }

    /**
     * Sends the double-time request: getDTByGold for the paid path and sendDouble for the free
     * one. Both refresh the user on success and only log failures.
     */
    private fun sendDoubleTime(callId: String, isGold: Boolean) {
        if (isGold) {
            api.getDTByGold(callId, object : ResponseListener<JsonObject> {
                override fun onResponseSuccess(response: JsonObject?) {
                    globals.fetchUser()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.v("CallTabFragment","sendDoubleTime onResponseFailed:$errorCode")
                }

                override fun loading(isLoading: Boolean) {
                    // No implementation
                }

            })
        } else {
            api.sendDouble(callId, object : ResponseListener <String> {
                override fun onResponseSuccess(response: String) {
                    globals.fetchUser()
                    // Only the free path sets isUseDoubleTime, so once a free use succeeds, the
                    // next tap in the same call goes to the gold branch of addDoubleTime.
                    callManager.activeCallSession?.isUseDoubleTime = true
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("CallTabFragment","sendDoubleTime onResponseFailed:$errorCode")
                }

                override fun loading(isLoading: Boolean) {
                    // No implementation
                }

            })
        }
    }

    override fun sendGold() {
        sendGoldRequest()
    }

    /**
     * Sends gold for the active call's id. The spend is reported to BIDAppReporter before the id
     * check, and to BIDReporter only after a successful response.
     */
    private fun sendGoldRequest() {
        BIDAppReporter.getInstance().reportSpentCoins("coinShareFromCall")
        val callID = callManager.activeCallSession?.callID
        if (callID != null) {
            api.goldSend(callID, object : ResponseListener<Boolean?> {
                override fun loading(isLoading: Boolean) {
                    // No implementation
                }

                override fun onResponseSuccess(response: Boolean?) {
                    Log.printGold("sendGold: $response")
                    BIDReporter.reportSpentCoins("coin_share_from_call")
                    response?.let {
                        // The gold button is activated only for a response of true; false or null
                        // leaves it unchanged, though the spend above is still reported.
                        if (it) {
                            view.activeGoldButton()
                        }
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.printGold("sendGold: $errorCode : $error")
                }

            })
        }
    }
}
