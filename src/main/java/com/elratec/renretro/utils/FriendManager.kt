/*
 * Keeps the user's friends, outgoing pending requests, incoming requests, removed friends and a
 * reset time in one process-wide object, filled from ApiRepository callbacks. setApi must be
 * called first, because until then api is null and every fetch method does nothing. Each
 * successful friends-list fetch replaces the cached lists and publishes RxBus events carrying the
 * new lists and their counts. A removed-friends fetch updates removedFriends and republishes the
 * counts. The find helpers scan only the cached lists, so they reflect the last completed fetch.
 */
package com.elratec.renretro.utils

import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.gold.RemovedFriend
import com.elratec.renretro.model.gold.RemovedFriends
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.model.response.UserInComingFriends
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener

object FriendManager {
    /**
     * Only setApi assigns this, always with a non-null repository.
     */
    private var api: ApiRepository? = null
    /**
     * Overwritten by every successful friends-list fetch, so a value set through setResetTime
     * lasts only until the next fetch.
     */
    @JvmField var resetTime = 0L
    @JvmField var TAG = "FriendManager"
    /**
     * These lists start empty and are reassigned rather than mutated, so a caller holding an older
     * reference keeps that older snapshot.
     */
    @JvmField var friendList: List<UserFriend> = ArrayList()
    @JvmField var pendingFriendRequests: List<UserPendingFriend> = ArrayList()
    @JvmField var inComingFriends: List<UserInComingFriends> = ArrayList()
    @JvmField var removedFriends: List<RemovedFriend> = ArrayList()

    // Callers use the function forms too.
    fun getResetTime() = resetTime
    fun setResetTime(resetTime: Long) { this.resetTime = resetTime }
    fun getTAG() = TAG
    fun getFriendList() = friendList
    fun getPendingFriendRequests() = pendingFriendRequests
    fun getInComingFriends() = inComingFriends
    fun setInComingFriends(inComingFriends: List<UserInComingFriends>) { this.inComingFriends = inComingFriends }
    fun getRemovedFriends() = removedFriends

    /**
     * Both requests start right away and neither waits for the other. The removed count that fetch
     * publishes is whatever removedFriends holds at that moment, which is the old value unless
     * fetchTrash's response was handled first.
     */
    fun setApi(apiRepository: ApiRepository) {
        api = apiRepository
        fetch()
        fetchTrash()
    }

    /**
     * Results reach callers only through RxBus events. Loading and failure callbacks do nothing,
     * so a failed request leaves the cache unchanged.
     */
    fun fetch() {
        api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: UserFriendsResponse?) {
                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                // A null response is skipped, with no cache change and no events.
                response?.let {
                    friendList = it.friendList
                    pendingFriendRequests = it.pendingRequests
                    inComingFriends = it.userInComingFriends
                    resetTime = it.resetTime
                    RxBus.publish(RxEvent.FriendList(friendList))
                    // The counts go in the order friends, incoming, pending. For example, 3
                    // friends, 1 incoming and 2 pending publish EventProfileFriend(3, 1, 2).
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            response.friendList.size,
                            response.userInComingFriends.size,
                            response.pendingRequests.size
                        )
                    )
                    // This reports the cached removedFriends, which this request does not refresh.
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                    RxBus.publish(RxEvent.EventFriendResponse(it))
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Works like fetch, but it also calls result after the events. result is never called on
     * failure or on a null response.
     */
    fun fetch(result: (UserFriendsResponse) -> Unit) {
        api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: UserFriendsResponse?) {
                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    friendList = it.friendList
                    pendingFriendRequests = it.pendingRequests
                    inComingFriends = it.userInComingFriends
                    resetTime = it.resetTime
                    RxBus.publish(RxEvent.FriendList(friendList))
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            response.friendList.size,
                            response.userInComingFriends.size,
                            response.pendingRequests.size
                        )
                    )
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                    RxBus.publish(RxEvent.EventFriendResponse(it))
                    result(it)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Chains two requests, the friends list first and then removed friends. result gets both
     * responses only when both succeed. If the second request fails, the cache already holds the
     * new friends data and the first events are already out.
     */
    fun fetchFriends(result: (UserFriendsResponse,RemovedFriends) -> Unit) {
        api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: UserFriendsResponse?) {
                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let { friendResponse->
                    friendList = friendResponse.friendList
                    pendingFriendRequests = friendResponse.pendingRequests
                    inComingFriends = friendResponse.userInComingFriends
                    resetTime = friendResponse.resetTime
                    RxBus.publish(RxEvent.FriendList(friendList))
                    RxBus.publish(
                        RxEvent.EventProfileFriend(
                            response.friendList.size,
                            response.userInComingFriends.size,
                            response.pendingRequests.size
                        )
                    )
                    // removedFriends still holds the previous value here; the nested request below
                    // replaces it.
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                    api?.let {
                      it.getRemovedFriends( object:ResponseListener<RemovedFriends> {
                            override fun loading(isLoading: Boolean) {
                            }
                            override fun onResponseSuccess(response: RemovedFriends?) {
                                // The counts republished next combine the friends cache just
                                // filled by the outer response with the new removed list.
                                removedFriends = response!!.friendList
                                RxBus.publish(
                                    RxEvent.EventProfileFriend(
                                        friendList.size,
                                        inComingFriends.size,
                                        pendingFriendRequests.size
                                    )
                                )
                                RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                                // Unlike fetchTrash, this path publishes no EventRemovedFriends,
                                // so listeners of that event are not notified.
                                result(friendResponse,response)


                            }
                            override fun onResponseFailed(errorCode : Int, error: Throwable?) {
                                // On this failure result is never called.
                                Log.e(TAG, error!!.localizedMessage)
                            }
                        })
                    }


                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Refreshes only removedFriends. The friend counts are republished from the existing cache so
     * profile listeners get both counts together, followed by the full response.
     */
    fun fetchTrash() {
        api?.getRemovedFriends(object : ResponseListener<RemovedFriends> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: RemovedFriends?) {
                removedFriends = response!!.friendList
                RxBus.publish(
                    RxEvent.EventProfileFriend(
                        friendList.size,
                        inComingFriends.size,
                        pendingFriendRequests.size
                    )
                )
                RxBus.publish(RxEvent.EventProfileRemoveFriend(removedFriends.size))
                RxBus.publish(RxEvent.EventRemovedFriends(response))
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.e(TAG, error!!.localizedMessage)
            }
        })
    }

    /**
     * Linear scan on UserFriend.id. The empty check returns the same answer the loop would, so an
     * empty or not-yet-fetched list gives false.
     */
    fun findFriend(id: String): Boolean {
        if (friendList.isEmpty()) {
            return false
        }
        friendList.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    /**
     * Checks only outgoing pending requests, matching on their _id field; incoming requests are
     * not searched.
     */
    fun findFriendPending(id: String): Boolean{
        if (pendingFriendRequests.isEmpty()) {
            return false
        }
        pendingFriendRequests.forEach {
            if (it._id == id) {
                return true
            }
        }
        return false
    }

    /**
     * When ids repeat, the first friend in list order is returned. The result is null when nothing
     * matches or before any fetch.
     */
    fun findFriendById(id: String): UserFriend?{
        if (friendList.isEmpty()) {
            return null
        }
        friendList.forEach {
           if (it.id == id){
               return it
           }
        }
        return null
    }


}
