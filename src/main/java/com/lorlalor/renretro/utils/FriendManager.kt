/*
 * Caches friends, pending requests, incoming requests and removed friends from the api, and pushes
 * each update to PublishSubject streams and RxBus events. setApi must run first; while api is
 * null, both fetches do nothing. A failed friends fetch retries both fetches after four seconds,
 * without limit. Lookups scan only the last successfully fetched friendList.
 */
package com.lorlalor.renretro.utils

import android.os.Handler
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.UserPendingFriend
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.model.gold.RemovedFriends
import com.lorlalor.renretro.model.response.UserFriendsResponse
import com.lorlalor.renretro.model.response.UserInComingFriends
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import io.reactivex.subjects.PublishSubject

object FriendManager {
    private var api: ApiRepository? = null
    var resetTime = 0L
    /**
     * Stores the repository and immediately starts both fetches; calling it again starts another
     * pair of requests.
     */
    fun setApi(apiRepository: ApiRepository) {
        api = apiRepository
        fetch()
        fetchTrash()
    }


    var TAG = "FriendManager"

    var friendList: List<UserFriend> = ArrayList()
    var pendingFriendRequests: List<UserPendingFriend> = ArrayList()
    var inComingFriends: List<UserInComingFriends> = ArrayList()
    var removedFriends: List<RemovedFriend> = ArrayList()
    /**
     * A PublishSubject gives late subscribers no past value, so a subscriber must read the
     * matching list field for the current state and listen here for later changes.
     */
    val observerFriendList = PublishSubject.create<List<UserFriend>>()
    val observerPendingFriendList = PublishSubject.create<List<UserPendingFriend>>()
    val observerInComingFriendList = PublishSubject.create<List<UserInComingFriends>>()
    val observerRemovedFriendList = PublishSubject.create<List<RemovedFriend>>()



    fun fetch() {

        api?.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: UserFriendsResponse?) {
                Log.printFriendManager("fetch trigger")
                response?.let {
                    friendList = it.friendList
                    pendingFriendRequests = it.pendingRequests
                    inComingFriends = it.userInComingFriends
                    resetTime = it.resetTime
                    Log.printFriendManager("fetch trigger ${friendList.size != it.friendList.size}")
                    observerFriendList.onNext(friendList)
                    observerPendingFriendList.onNext(it.pendingRequests)
                    observerInComingFriendList.onNext(it.userInComingFriends)
                    // The friend counts come from this response, while the removed count uses
                    // whatever fetchTrash last stored, which is zero before its first success.
                    RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size, it.userInComingFriends.size, it.pendingRequests.size))
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // try again
                Handler().postDelayed({
                    fetch()
                    fetchTrash()
                }, 4000);
            }

        })

    }

    fun fetchTrash() {
        api?.getRemovedFriends(object : ResponseListener<RemovedFriends> {
            override fun onResponseSuccess(response: RemovedFriends?) {
                removedFriends = response!!.friendList
                observerRemovedFriendList.onNext(removedFriends)
                // Republishes the friend counts from the cached lists, so listeners get both
                // events together after either fetch finishes.
                RxBus.publish(RxEvent.EventProfileFriend(friendList.size, inComingFriends.size, pendingFriendRequests.size))
                RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))

            }

            // Unlike fetch, a failed trash request is only logged and is not retried.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.e(TAG, error!!.localizedMessage)
            }

            override fun loading(isLoading: Boolean) {

            }

        })
    }

    fun findFriend(id: String): Boolean {
        if (friendList.isEmpty()) {
            return false
        }
        for (friend in friendList) {
            if (friend.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Like findFriend, but returns the first friend with a matching id instead of true, or null
     * when none matches or the list is empty.
     */
    fun findFriendById(id: String): UserFriend? {
        if (friendList.isEmpty()) {
            return null
        }
        for (friend in friendList) {
            if (friend.id == id) {
                return friend
            }
        }
        return null
    }


}
