/*
 * Feeds the removed-friend list to the view and recovers a friend through the API. Building the
 * presenter pushes the current list and subscribes to FriendManager's change stream, and each
 * change reaches the view only while it is live. A successful recovery refreshes the friend and
 * trash data, then subscribes again.
 */
package com.lorlalor.renretro.fragment.trashFragment

import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GlobalsX

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FriendTrashPresenter(
  _view: FriendTrashContractInterface.View,
  val api: ApiRepository,
  val globalsX: GlobalsX
) : FriendTrashContractInterface.Presenter {
    val view = _view
    private var subscription: Disposable? = null
    init {
        getRemovedFriends()
    }

    private fun getRemovedFriends() {
        view.showList(FriendManager.getRemovedFriends())
        // onNext ignores its payload and reads FriendManager.getRemovedFriends() again. Errors and
        // completion are dropped.
        FriendManager.observerRemovedFriendList.subscribe(object : Observer<List<RemovedFriend>> {
            override fun onNext(t: List<RemovedFriend>) {
                if (view.isLive()) view.showList(FriendManager.getRemovedFriends())
            }

            override fun onComplete() {

            }

            override fun onError(e: Throwable) {

            }

            override fun onSubscribe(d: Disposable) {
                // Each new subscription disposes the one before it, so calling getRemovedFriends
                // again after a recovery leaves only one active.
                subscription?.dispose()
                subscription = d
            }
        })
    }

    /**
     * Ends the removed-friend subscription; the view calls it when its view is destroyed.
     */
    fun dispose() {
        subscription?.dispose()
    }

    override fun retriveUser(removedFriend: RemovedFriend) {
        BIDAppReporter.getInstance().reportShowCoins("friendFromTrash")

        api.recoverFriend(removedFriend.id, object : ResponseListener<Boolean?>{
            override fun loading(isLoading: Boolean) {

            }
            override fun onResponseSuccess(response: Boolean?) {
                // A null response does nothing, and false shows a fixed toast.
                if(response != null){
                    if(response){
                        view.showOpenRetrievedDiaglog(removedFriend)
                        globalsX.userAmount
                        FriendManager.fetch()
                        FriendManager.fetchTrash()
                        getRemovedFriends()
                    }
                    else {
                        view.showToast("kurtarilamadi.")
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // The text joins the message and the code: a message of timeout with code 500
                // gives "timeout 500 ". A null error makes the text start with null.
                view.showToast(error?.localizedMessage + " " + errorCode.toString() + " ")
            }

        })
    }
}
