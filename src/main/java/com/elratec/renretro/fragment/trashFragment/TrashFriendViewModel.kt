/*
 * Serves the trash screen's list of removed friends and the recovery of one friend, exposing each
 * result as Resource-wrapped LiveData. getRemovedFriends posts FriendManager's current removed
 * list at once and again on every EventProfileFriend from RxBus. It keeps that subscription in
 * compositeDisposable until onCleared clears it. retriveUser asks the API to recover a friend. On
 * success it refetches FriendManager's trash and friends before posting the recovered friend, and
 * in each answered case it posts a Resource and then runs the callback.
 */
package com.elratec.renretro.fragment.trashFragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.gold.RemovedFriend
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Resource
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import io.reactivex.disposables.CompositeDisposable

class TrashFriendViewModel ( val api: ApiRepository) : ViewModel() {
    var compositeDisposable = CompositeDisposable()
    private val _trashFriendList = MutableLiveData<Resource<List<RemovedFriend>>>()
    private val _recoverFriend = MutableLiveData<Resource<RemovedFriend>>()
    /**
     * Read-only views of the backing fields: observers subscribe here, and only this class posts
     * to them.
     */
    var trashFriendList: LiveData<Resource<List<RemovedFriend>>> = _trashFriendList
    var recoverFriend: LiveData<Resource<RemovedFriend>> = _recoverFriend

    fun getRemovedFriends() {
        // postValue hands the value to the main thread, so this works from any calling thread,
        // including the RxBus subscriber below.
        _trashFriendList.postValue(Resource.success(FriendManager.getRemovedFriends()))
        compositeDisposable.add(RxBus.listen(RxEvent.EventProfileFriend::class.java).subscribe({
            _trashFriendList.postValue(Resource.success(FriendManager.getRemovedFriends()))
        }, { }))
    }

    fun retriveUser(removedFriend: RemovedFriend, result: () -> Unit) {
        BIDAppReporter.getInstance().reportShowCoins("friendFromTrash")
        // The Boolean answer separates two outcomes: true means the friend was recovered, false
        // means the server refused. Transport errors arrive in onResponseFailed instead.
        api.recoverFriend(removedFriend.getId(), object : ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean?) {
                response?.let {
                    if (it) {
                        FriendManager.fetchTrash()
                        FriendManager.fetch()

                        _recoverFriend.postValue(Resource.success(removedFriend))
                        result()
                    } else {
                        _recoverFriend.postValue(Resource.error("User can't recover", null))
                        result()
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // The numeric code becomes the Resource message, so an error code of 404 posts the
                // message "404".
                _recoverFriend.postValue(Resource.error(errorCode.toString(), null))
                result()
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the RxBus subscription stops it from posting to the list after the ViewModel
        // is gone.
        compositeDisposable.clear()
    }
}
