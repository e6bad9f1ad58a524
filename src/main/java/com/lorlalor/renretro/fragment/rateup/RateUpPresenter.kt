/*
 * Presenter for a screen that shows the user's friends and sends add-friend requests. Friend data
 * comes from FriendManager and goes straight to the view, while request limits are read from
 * globalsX.userSync to pick the dialog variant. ApiRepository's callback calls are wrapped in cold
 * Observables, so nothing is sent until fetchAddFriend subscribes; the work runs on the io
 * scheduler and results arrive on the Android main thread. Only a plain request that completes is
 * reported to BIDAppReporter, and gold requests are only logged.
 */
package com.lorlalor.renretro.fragment.rateup

import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.request.UserNicknameRequest
import com.lorlalor.renretro.model.response.FriendshipResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.Log

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * RateUp Presenter
 *
 * @param _view RateUpView
 * @param api ApiRepository
 */
class RateUpPresenter(
  _view: RateUpContractInterface.View,
  val api: ApiRepository,
  val globalsX: GlobalsX
) :
  RateUpContractInterface.Presenter {

  private var view: RateUpContractInterface.View = _view
  /**
   * Set by fetchFriends to the list FriendManager returned.
   */
  private var userFriends: List<UserFriend>? = null

  init {
    // Runs inside the constructor, so the view must accept initView before the presenter is fully
    // built.
    view.initView()
  }

  override fun fetchFriends() {
    Log.printAddFriendFlow("Fetched")
    userFriends = FriendManager.getFriendList()
    view.updateViewData(FriendManager.getFriendList())
  }

  /**
   * The view is notified only on a match; when no id matches, nothing is called.
   */
  override fun searchFriend(list: List<UserFriend>, friendId: String) {
    if (searchFriendX(list, friendId)) {
      view.updateWithFriend()
    }
  }

  /**
   * True when any element's id equals friendId: ids ["a","b"] with "b" gives true, and an empty
   * list gives false at once.
   */
  private fun searchFriendX(list: List<UserFriend>, friendId: String): Boolean {
    if (list.isEmpty()) {
      return false
    }
    val myFriend = list.find { friendId == it.id }
    return myFriend != null
  }

  /**
   * Nothing happens while userSync is null. True is passed only when availableFriendRequest is
   * exactly 0: 0 gives true, and 3 or -1 gives false.
   */
  override fun clickAddFriend() {
    if (this.globalsX.userSync != null) {
      if (this.globalsX.userSync!!.limits.availableFriendRequest == 0) {
        view.showAddFriendDialog(true)
      } else {
        view.showAddFriendDialog(false)
      }
    }
  }

  /**
   * withGold picks which endpoint fetchAddFriend subscribes to, and the nickname is wrapped in a
   * request either way.
   */
  override fun addFriend(callId: String, nickname: String, withGold: Boolean) {
    fetchAddFriend(callId, UserNicknameRequest(nickname), withGold)
  }

  private fun fetchAddFriendRequest(callId: String, request: UserNicknameRequest): Observable<FriendshipResponse> {

    // Each subscription calls api.addFriend once. A success emits the response and then completes,
    // and a failure emits only the error.
    val observable: Observable<FriendshipResponse> = Observable.create<FriendshipResponse> {
      api.addFriend(callId, request, object : ResponseListener<FriendshipResponse> {
        override fun onResponseSuccess(response: FriendshipResponse) {
          Log.printAddFriendFlow("fetchAddFriend response:  $response")
          it.onNext(response)
          it.onComplete()
        }

        override fun onResponseFailed(errorCode: Int, error: Throwable) {
          it.onError(error)
          Log.printAddFriendFlow("fetchAddFriend onResponseFailed" + error.message + " : " + errorCode)
        }

        override fun loading(isLoading: Boolean) {
          //ignore
        }
      })
    }

    return observable
  }

  /**
   * Uses the gold-package request type with its second argument set to true, and it is public,
   * unlike the plain variant.
   */
  fun addFriendGoldObservableRequest(callid: String, nickname: String): Observable<FriendshipResponse> {
    val observable = Observable.create<FriendshipResponse> {
      api.addFriendWithGold(
        callid,
        com.lorlalor.renretro.model.gold.UserNicknameRequest(nickname, true),
        object : ResponseListener<FriendshipResponse> {
          override fun onResponseSuccess(response: FriendshipResponse?) {
            it.onNext(response!!)
            it.onComplete()
          }

          override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            it.onError(error!!)
          }

          override fun loading(isLoading: Boolean) {
          }
        })
    }
    return observable
  }

  /**
   * In both branches the emitted response is ignored and only the terminal event matters.
   */
  private fun fetchAddFriend(callId: String, request: UserNicknameRequest, withGold: Boolean) {
    if (withGold) {
      val nickname = request.nickname
      addFriendGoldObservableRequest(callId, nickname).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        object : Observer<FriendshipResponse> {
          override fun onComplete() {
            Log.printAddFriendFlow("addFriendRequest: onComplete")
          }

          override fun onSubscribe(d: Disposable) {
          }

          override fun onNext(t: FriendshipResponse) {
            // ignore
          }

          override fun onError(e: Throwable) {
            Log.printAddFriendFlow("addFriendRequest: ${e.localizedMessage}")
          }

        })
    } else {
      fetchAddFriendRequest(callId, request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
        object : Observer<FriendshipResponse> {
          override fun onComplete() {
            // Reached only after a successful response, because a failure ends in onError, which
            // just logs.
            BIDAppReporter.getInstance().reportFriendAdded()
          }

          override fun onSubscribe(d: Disposable) {
          }

          override fun onNext(t: FriendshipResponse) {
            // ignore
          }

          override fun onError(e: Throwable) {
            Log.printAddFriendFlow("addFriendRequest: ${e.localizedMessage}")
          }

        })
    }
  }

  override fun close() {
    view.close()
  }
}
