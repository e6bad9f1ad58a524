/*
 * Holds the state of one blind chat conversation and publishes the results of repository calls to
 * the screen through LiveData. Each request passes a ResponseListener: success writes to the
 * matching LiveData, and failure writes an ErrorLiveData tagged with the call's name to one shared
 * error stream. conversationId is set only by getChat and getMessagesOnChat, and every other
 * request reuses it, so one of those two must run first. Socket events arrive through
 * messageWithRX, fetchExtendChat and showOpenAddFriend, which ignore other conversations and turn
 * events into system messages.
 */
package com.elratec.renretro.fragment.blindmessage.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.GetChat
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.blindmessage.socket.double_.EventData
import com.renretro.biduilibrary.models.blindmessage.socket.friend.AddFriendEvent
import com.elratec.renretro.model.messages.MessageResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Log
import okhttp3.ResponseBody

class BlindMessageViewModel : ViewModel() {

    private val messageResponseLiveData =
        MutableLiveData<MessageResponse>() // from getChatMessages

    private val messageSenderLiveData =
        MutableLiveData<Boolean>() // set when postChatMessages succeeds

    private val errorCodeLiveData = MutableLiveData<ErrorLiveData>() // from failed api calls

    private val receiveMessageLiveData =
        MutableLiveData<Message>() // messages of the current conversation

    private val chatLiveData = MutableLiveData<GetChat>() // from getChat

    private val addFriendLiveData =
        MutableLiveData<AddFriendEvent>() // if socket is ||friendship_requested||
    private val updateGold = MutableLiveData<Int>()
    private val blindMessageAudio = MutableLiveData<String>() // text of system messages
    /**
     * Written only by getChat and getMessagesOnChat. Every other request reads it, and so does
     * each socket filter.
     */
    private var conversationId = ""
    /**
     * Cursor of the latest message page. It changes only when a response carries a non-null
     * cursor, so a page without one keeps the previous cursor.
     */
    private var lastCursor = ""
    /**
     * Copied from every message page response. Unlike lastCursor, it is overwritten each time,
     * including with false.
     */
    var hasMore = false

    fun getMessagesLiveData(): LiveData<MessageResponse> = messageResponseLiveData

    /**
     * errorType names the failing repository call, so a single observer of the error stream can
     * tell which request failed.
     */
    data class ErrorLiveData(
        val errorCode: Int,
        val errorType: String
    )

    fun listenErrorCodeLiveData(): LiveData<ErrorLiveData> = errorCodeLiveData

    fun messageSenderLiveData(): LiveData<Boolean> = messageSenderLiveData

    fun receiveMessageLiveData(): LiveData<Message> = receiveMessageLiveData

    fun getChatLiveData(): LiveData<GetChat> = chatLiveData

    fun getAddFriendLiveData(): LiveData<AddFriendEvent> = addFriendLiveData

    fun listenGold(): LiveData<Int> = updateGold

    fun getBlindMessageAudio(): LiveData<String> = blindMessageAudio

    fun getLastCursor(): String = lastCursor

    fun setLastCursor(lastCursor: String) {
        this.lastCursor = lastCursor
    }

    /**
     * Repeats getChat with the stored id. The id is reassigned to the same value, so the only
     * change is the new chat result.
     */
    fun fetchChat(api: ApiRepository) {
        getChat(api, conversationId)
    }

    fun getChat(api: ApiRepository, conversationId: String) {
        this.conversationId = conversationId
        api.getChat(conversationId, object : ResponseListener<GetChat> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: GetChat?) {
                // A null body is ignored: neither the chat nor the error LiveData changes.
                response ?: return
                chatLiveData.value = response
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "getChat")
            }
        })
    }

    fun getMessagesOnChat(api: ApiRepository, conversationId: String) {
        this.conversationId = conversationId
        // Differs from getMoreMessage only in setting conversationId and passing an empty cursor
        // instead of a caller-supplied one.
        api.getChatMessages(conversationId, "", object : ResponseListener<MessageResponse> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: MessageResponse?) {
                response ?: return
                // The cursor and hasMore are stored before the LiveData is set, so observers
                // reacting to the new page already read the updated values through getLastCursor
                // and hasMore.
                response.cursor?.let { lastCursor = it };hasMore = response.hasMore
                messageResponseLiveData.value = response
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "getChatMessages")
            }
        })
    }

    /**
     * Pages within the stored conversation. Results go to the same LiveData as the first page, so
     * the stream alone does not show which page arrived.
     */
    fun getMoreMessage(api: ApiRepository, cursor: String) {
        api.getChatMessages(conversationId, cursor, object : ResponseListener<MessageResponse> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: MessageResponse?) {
                response ?: return
                response.cursor?.let { lastCursor = it };hasMore = response.hasMore
                messageResponseLiveData.value= response
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "getChatMessages")
            }
        })
    }

    /**
     * Success only emits true. The sent text is not added to receiveMessageLiveData here.
     */
    fun postMessagesOnChat(api: ApiRepository, message: String) {
        api.postChatMessages(conversationId, message, object : ResponseListener<ResponseBody> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: ResponseBody?) {
                response ?: return
                messageSenderLiveData.value = true
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                BIDReporter.reportExtendClickSendMessage()
                errorCodeLiveData.value = ErrorLiveData(errorCode, "postChatMessages")
            }
        })
    }

    /**
     * Drops messages meant for any other conversation. A system message first sends its text to
     * blindMessageAudio, and then every accepted message, system or not, goes to
     * receiveMessageLiveData.
     */
    fun messageWithRX(message: Message) {
        if (message.conversation != conversationId) return
        if (message.system) {
            blindMessageAudio.value = message.message
        }
        receiveMessageLiveData.value =
            message
    }

    // extend chat 4 gold: receive api call: then refetch chat
    fun extendChat(api: ApiRepository) {
        api.extendChatWithGold(conversationId, object : ResponseListener<ResponseBody> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: ResponseBody?) {
                response ?: return
                Log.printMessageLogic("it: $response")
                // Refetching updates chatLiveData with the extended chat. The coin report is sent
                // when the refetch starts, not when it completes.
                getChat(api, conversationId)
                BIDReporter.reportSpentCoins("doubleTimeFromMessages")
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "extendChatWithGold")
            }
        })
    }

    /**
     * Follows the same flow as extendChat, refetching the chat on success, but sends no coin
     * report.
     */
    fun doubleChat(api: ApiRepository) {
        api.doubleChatWithGold(conversationId, object : ResponseListener<ResponseBody> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: ResponseBody?) {
                response ?: return
                Log.printMessageLogic("double time: $response")
                getChat(api, conversationId)
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "doubleChatWithGold")
            }
        })
    }

    /**
     * isGold is sent to the repository and also decides the report on success: a spent-coins
     * report when true, the limited add-friend report otherwise.
     */
    fun addFriendChat(api: ApiRepository, nickname:String, isGold: Boolean = false) {
        api.addFriendChat(
            conversationId,
            isGold,
            nickname,
            object : ResponseListener<ResponseBody> {
                override fun loading(show: Boolean) {}
                override fun onResponseSuccess(response: ResponseBody?) {
                    response ?: return
                    // string() reads the response body, so the body cannot be read again after
                    // this log line.
                    Log.printBlindMessage("addFriendChat: ${response.string()}")
                    getChat(api, conversationId)
                    if(isGold)
                        BIDReporter.reportSpentCoins("AddFriendFromMessages")
                    else
                        BIDReporter.reportAddFriendWithLimit()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.printBlindMessage("$errorCode ${error?.localizedMessage}")
                    errorCodeLiveData.value = ErrorLiveData(errorCode, "addFriendChat")
                }
            })
    }

    /**
     * Handles a socket extend event for this conversation: it refetches the chat, then builds a
     * system message with the text ||extend_conversation|| and passes it through messageWithRX, so
     * it reaches both the audio and message streams. Only the id, conversation and receiver come
     * from the event; the other fields are fixed literals.
     */
    fun fetchExtendChat(api: ApiRepository, eventData: EventData) {
        if (conversationId != eventData.chatId) return
        getChat(api, conversationId) // to refetch chat
        messageWithRX(
            Message(
                id = eventData.messageId,
                payload = "empty",
                createdAT = "bugun",
                updatedAt = "bugun",
                conversation = eventData.chatId,
                receiver = eventData.userId,
                sender = "emptry",
                message = "||extend_conversation||",
                system = true
            )
        )
    }

    /**
     * Turns any friend event for this conversation into a system message whose text is the event
     * type, so every type reaches the audio and message streams. Only ||friendship_requested|| is
     * also forwarded to addFriendLiveData.
     */
    fun showOpenAddFriend(it: AddFriendEvent) {
        if (conversationId != it.eventData.chat) return
        messageWithRX(
            Message(
                id = it.eventData.messageId,
                payload = "empty",
                createdAT = "bugun",
                updatedAt = "bugun",
                conversation = it.eventData.chat,
                receiver = it.eventData.user,
                sender = "emptry",
                message = it.eventData.type,
                system = true
            )
        )
        Log.printBlindMessage(it.eventData.toString())
        if (it.eventData.type == "||friendship_requested||") {
            addFriendLiveData.value = it
        }
    }

    /**
     * Success updates no LiveData. Only failure can be observed, through the error stream.
     */
    fun sendGold(api: ApiRepository){
        api.sendGoldChat(conversationId,object : ResponseListener<ResponseBody> {
            override fun loading(show: Boolean) {}
            override fun onResponseSuccess(response: ResponseBody?) {
                response ?: return

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                errorCodeLiveData.value = ErrorLiveData(errorCode, "sendGold")
            }
        })
    }

}
