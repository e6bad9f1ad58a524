/*
 * Builds the list of friend conversations and publishes it through LiveData, rebuilding it
 * whenever a friend-profile event or a conversation update arrives. Both subscriptions are made in
 * init, held in one CompositeDisposable and cleared in onCleared. muteFriend calls the API, stores
 * the mute locally, then rebuilds the list and runs the caller's callback.
 */
package com.elratec.renretro.fragment.message.messagelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDPersistanceLayer
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UtilK

import com.google.gson.JsonObject

import io.reactivex.disposables.CompositeDisposable

import java.util.Date

class MessageListViewModel(private val api: ApiRepository) : ViewModel() {

    private val mutableListLiveData = MutableLiveData<List<Conversation>>()
    var compositeDisposable: CompositeDisposable

    val listLiveData: LiveData<List<Conversation>>
        get() = mutableListLiveData

    init {
        compositeDisposable = CompositeDisposable()
        compositeDisposable?.run {
            add(
                RxBus.listen(RxEvent.EventProfileFriend::class.java)
                    .subscribe({ getMessage() }) {}
            )
        }
        // Each conversation emission triggers a full rebuild as a doOnNext side effect.
        compositeDisposable.add(MessageLogic.getConversationsObserver().doOnNext {
            getMessage()
        }.subscribe())
    }

    /**
     * Rebuilds the whole list from FriendManager.friendList in friend order, keeping only friends
     * for which isFriendConservation returns a conversation; no friends yields an empty list.
     */
    fun getMessage() {
        val conversationList = ArrayList<Conversation>().toMutableList()
        FriendManager.friendList.forEach { friend ->
            try {
                MessageLogic.isFriendConservation(friend)?.run { conversationList.add(this) }
            } catch (npe: NullPointerException) {
                // friends whose conversation can't be resolved are skipped
            }
        }
        // LiveData's value setter must run on the main thread.
        mutableListLiveData.value = conversationList
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions so events stop refreshing a cleared model.
        compositeDisposable?.clear()
    }

    fun muteFriend(
        persistanceLater: BIDPersistanceLayer,
        conversation: Conversation,
        friendId: String,
        endOfTime: Long,
        result: () -> Unit) {
        // The local expiry is an absolute millisecond time taken before the request, e.g.
        // endOfTime 3600000 stores now plus one hour while the API receives 3600.
        val muteUntil = Date().time + endOfTime
        // the API expects the duration in seconds
        api.muteFriend(friendId, endOfTime / 1000, object : ResponseListener<JsonObject> {
            override fun onResponseSuccess(response: JsonObject) {
                // The local mute is saved only after the API succeeds; on failure neither the list
                // refresh nor result runs.
                UtilK.muteConversation(persistanceLater, conversation._id, muteUntil, object : MessageLogic.MuteListener {
                    override fun done() {
                        Log.printMessages("mute Succss: $response")
                        getMessage()
                        result()
                    }
                })
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("mute Succss: $errorCode")
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }
}
