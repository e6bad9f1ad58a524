/*
 * Loads the user's blind conversations and extends chats through ApiRepository, exposing the
 * results as LiveData. fetchedChat carries the list, fetchChat signals a successful extension, and
 * errorListener carries failure codes. An RxBus subscription opened at construction refetches the
 * list on every EventMessage until onCleared disposes it.
 */
package com.elratec.renretro.fragment.blindmessage.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.chats.BlindChatResponse
import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class BlindMessageListViewModel( private val api: ApiRepository): ViewModel() {

    /**
     * Assigned in init and disposed in onCleared, so the bus only triggers fetches while this
     * ViewModel is alive.
     */
    var disposableEventMessage: Disposable

    private val _fetchChat = MutableLiveData<String>()
    val fetchChat: LiveData<String> get() = _fetchChat
    /**
     * This getter has no backing field, so reading _errorLiveData, which is declared below it, is
     * fine.
     */
    val errorListener: LiveData<Int> get() = _errorLiveData
    private val _errorLiveData = MutableLiveData<Int>()
    private val _fetchedChat = MutableLiveData<List<BlindConversation>>()
    val fetchedChat: LiveData<List<BlindConversation>> get() = _fetchedChat

    init {

        disposableEventMessage = RxBus.listen(RxEvent.EventMessage::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    fetchChat()

                }
    }

    fun extendChat(chatID: String) {
        api.extendChatWithGold(chatID, object: ResponseListener<ResponseBody> {
            override fun onResponseSuccess(response: ResponseBody?) {

                if (response != null) {
                    BIDReporter.reportExtendChat(true)
                    // The string "extendChat" is a signal for observers; a null body emits
                    // nothing. setValue is only allowed on the main thread, so this relies on the
                    // callback arriving there.
                    _fetchChat.value = "extendChat"

                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                BIDReporter.reportExtendChat(true,errorCode.toString())

                // Failures from both calls land in the same errorListener, so observers cannot
                // tell which request failed from the code alone.
                _errorLiveData.value = errorCode
            }

            override fun loading(isLoading: Boolean) {


            }

        })
    }

    fun fetchChat() {

        api.getChats(object: ResponseListener<BlindChatResponse> {
            override fun onResponseSuccess(response: BlindChatResponse?) {

                Log.printMessageLogic(response.toString())
                if (response != null) {

                    // postValue can be called from any thread, unlike the setValue calls in
                    // extendChat. A null response leaves the previous list in place.
                    _fetchedChat.postValue(response.blindConversations)

                }
            }

            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                _errorLiveData.postValue(errorCode)
            }

        })

    }


    override fun onCleared() {
        super.onCleared()

        // Stops bus events from calling fetchChat after the ViewModel is cleared.
        if (!disposableEventMessage.isDisposed) disposableEventMessage.dispose()
    }
}
