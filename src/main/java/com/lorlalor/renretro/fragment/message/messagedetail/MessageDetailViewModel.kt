/*
 * Backs a message detail screen. setConverstaion picks a cached conversation and works out which
 * participant is the friend. getMessage loads the first page, and getMoreMessage appends later
 * pages using the cursor this class stores. sendMessage, pokeFriend and callFriend act on that
 * conversation and report results through listener interfaces or one-shot events, while the
 * conversation, profile and messages are exposed as read-only LiveData over private
 * MutableLiveData fields. setConverstaion has to run first, because pokeFriend and callFriend send
 * nothing until it has set the friend profile.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.model.messages.MessageResponse
import com.lorlalor.renretro.model.pablo.Ticket.Result.Profile.UserProfile
import com.lorlalor.renretro.model.response.PokeResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

class MessageDetailViewModel : ViewModel() {
    /**
     * Cursor from the most recent page response; it stays empty until a response carries one, and
     * it is the value a caller can hand to getMoreMessage.
     */
    var lastCursor = ""

    /**
     * Overwritten by every successful page load with that response's hasMore flag.
     */
    var hasMoreMessage = false


    /**
     * The other participant in the conversation, chosen by setProfile; it is null until then, and
     * pokeFriend and callFriend skip their work while it is null.
     */
    private var userFriendProfile: UserProfile? = null

    private val conversationData = MutableLiveData<Conversation>()

    private val userProfileData = MutableLiveData<UserProfile>()

    private val messagesData = MutableLiveData<List<Message>>()
    private val extendMessageCallDialo = SingleLiveEvent<Any>()

    private val callFriend = SingleLiveEvent<UserFriend>()
    val openToExtendDialog: LiveData<Any> get() = extendMessageCallDialo

    val getCallFriend: LiveData<UserFriend> get() = callFriend

    /**
     * If no cached conversation has this id, neither the conversation nor the profile LiveData is
     * updated.
     */
    fun setConverstaion(conversationId: String) {
        getConversationWithId(conversationId)?.let {
            conversationData.value = it
            setProfile(it)

        }
    }

    /**
     * Chooses the friend by nickname. For example, with signed-in nickname "amy" and initiator
     * "amy" the receiver is chosen, and with initiator "bob" the initiator is chosen. With no
     * signed-in user nothing is set.
     */
    private fun setProfile(conversation: Conversation) {
        val user = UserObject.getUser()
        if (user != null)
            if (user.nickname != conversation.initator.nickname) {
                userProfileData.value = conversation.initator
                userFriendProfile = conversation.initator
            } else {
                userProfileData.value = conversation.receiver
                userFriendProfile = conversation.receiver
            }

    }

    fun getConversation(): LiveData<Conversation> = conversationData

    fun getUserProfile(): LiveData<UserProfile> = userProfileData

    fun getMessages(): LiveData<List<Message>> = messagesData

    /**
     * Linear scan over MessageLogic's cached conversations that returns the first id match; it
     * returns null when the cache is null or holds no match.
     */
    private fun getConversationWithId(conversationId: String): Conversation? {
        MessageLogic.getConversations()?.let {
            for (conversation in it) {
                if (conversationId == conversation._id) {
                    return conversation
                }
            }
        }
        return null
    }

    /**
     * An empty cursor requests the first page, whose messages replace the whole list; LiveData
     * requires that value be set on the main thread.
     */
    fun getMessage(api: ApiRepository, conversationId: String) {
        api.getConservationsWithId(
            conversationId,
            "",
            object : ResponseListener<MessageResponse> {
                override fun loading(isLoading: Boolean) {}

                override fun onResponseSuccess(response: MessageResponse?) {

                    response?.let {
                        val messageList = it.messages
                        hasMoreMessage = it.hasMore
                        // The stored cursor only changes when the response carries one, so a page
                        // without a cursor keeps the previous value.
                        it.cursor?.let { cursor ->
                            Log.printStorage("$cursor  last: $lastCursor")
                            if (lastCursor != cursor) {
                                lastCursor = cursor
                            }
                        }
                        messagesData.value = messageList
                    }

                }

                // A failure leaves the list, cursor and flag unchanged.
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }
            })
    }

    fun getMoreMessage(api: ApiRepository, conversationId: String, cursurId: String) {

        // Logs whether the passed cursor differs from the stored lastCursor.
        Log.printStorage("Cursor == ${lastCursor != cursurId}")

        api.getConservationsWithId(
            conversationId,
            cursurId,
            object : ResponseListener<MessageResponse> {
                override fun loading(isLoading: Boolean) {

                }

                override fun onResponseSuccess(response: MessageResponse?) {
                    response?.let {
                        // Resulting order: existing [a, b] and new page [c, d] become [a, b, c,
                        // d], because the old list is inserted at index 0 of the new page.
                        val newPageMessage = it.messages.toMutableList()

                        val tmp = messagesData.value

                        hasMoreMessage = it.hasMore

                        it.cursor?.let { cursor ->
                            lastCursor = cursor
                        }

                        // If no first page was loaded, the fetched page is discarded, even though
                        // hasMoreMessage and lastCursor have already been updated.
                        if (tmp != null) {
                            newPageMessage.addAll(0, tmp)
                            newPageMessage.toString().let { it1 -> Log.printMessages(it1) }
                            messagesData.value = newPageMessage
                        }
                    }

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {

                }
            })
    }

    fun sendMessage(
        api: ApiRepository,
        conversationId: String,
        message: String,
        listener: SendMessageListener
    ) {
        api.sendMessage(conversationId, message, object : ResponseListener<Boolean> {
            override fun loading(isLoading: Boolean) {

            }

            // Any success response counts, whatever its Boolean value, including null.
            override fun onResponseSuccess(response: Boolean?) {
                listener.sendMessageSuccess()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("SendMessage $errorCode")
                // 604 and 605 mean the message allowance has to be extended
                when (errorCode) {
                    604 -> {
                        listener.failNeedExtendMessage()
                    }
                    605 -> {
                        listener.failNeedExtendMessage()
                    }
                    else -> {
                        listener.errorCode(errorCode)
                    }
                }

            }

        })
    }

    /**
     * Fires the event observed through openToExtendDialog.
     */
    fun userWantsExtendDialog() {
        extendMessageCallDialo.call()
    }

    /**
     * The analytics report is sent even when no friend profile is set; in that case no request is
     * made and the listener is never called.
     */
    fun pokeFriend(api: ApiRepository, listener: PokeListener) {
        BIDReporter.reportPokeFriendFromMessage()
        userFriendProfile?.let {
            api.pokeFriend(it.id, object : ResponseListener<PokeResponse> {
                override fun loading(isLoading: Boolean) {}

                override fun onResponseSuccess(response: PokeResponse?) {
                    listener.sucess()

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    listener.fail()
                }

            })
        }
    }

    /**
     * Emits the friend through getCallFriend only if FriendManager knows the id and the friend is
     * online; otherwise nothing happens and the caller is not told.
     */
    fun callFriend() {
        BIDReporter.reportCallFriendFromMessage()
        userFriendProfile?.let {
            val friendId = it.id
            val friend = FriendManager.findFriendById(friendId)
            if (friend != null && friend.isOnline()) {
                callFriend.call(friend)
            }
        }
    }

    /**
     * Receives the result of pokeFriend's request.
     */
    interface PokeListener {
        fun sucess()
        fun fail()
    }

    /**
     * Receives the outcome of sendMessage: success, a code that needs the allowance extended, or
     * any other error code.
     */
    interface SendMessageListener {
        fun sendMessageSuccess()
        fun failNeedExtendMessage()
        fun errorCode(errorCode: Int)
    }
}
