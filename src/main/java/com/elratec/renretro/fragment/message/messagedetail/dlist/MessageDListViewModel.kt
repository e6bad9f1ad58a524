/*
 * Backs the D-list message screen with the same flow as the detail view model. setConverstaion
 * finds a cached conversation and the other participant, and getMessage and getMoreMessage fill
 * and extend the message list. Poke, call and send actions go to ApiRepository or FriendManager.
 * No cursor is kept here, so callers of getMoreMessage must supply it. The LiveData fields are
 * private and reachable only through getter methods and read-only event properties. Only voice
 * calls are offered, and only CONVERSATION_EXPIRED is treated as needing an extension.
 */
package com.elratec.renretro.fragment.message.messagedetail.dlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.fragment.message.messagedetail.SingleLiveEvent
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.messages.MessageResponse
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.model.response.PokeResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log

class MessageDListViewModel : ViewModel() {
    private val conversation = MutableLiveData<Conversation>()
    private val userProfile = MutableLiveData<UserProfile>()
    private val messages = MutableLiveData<List<Message>>()

    /**
     * Event sources fired through call(), observed through openToExtendDialog and getCallFriend.
     */
    private val extendMessageCallDialo = SingleLiveEvent<Any>()
    private val callFriend = SingleLiveEvent<UserFriend>()

    /**
     * Taken from each page's hasMore; false until a page arrives.
     */
    var hasMoreMessage = false
    /**
     * The other participant chosen by setProfile. While it is null, pokeFriend and callFriend do
     * nothing beyond reporting.
     */
    private var userFriendProfile: UserProfile? = null

    val openToExtendDialog: LiveData<Any>
        get() = extendMessageCallDialo
    val getCallFriend: LiveData<UserFriend>
        get() = callFriend


    /**
     * Ignores ids that are not in the cached conversation list. conversation is set synchronously
     * here rather than posted, so this must run on the main thread.
     */
    fun setConverstaion(conversationId: String) {
        getConversationWithId(conversationId)?.let {
            conversation.value = it
            setProfile(it)
        }
    }

    /**
     * Chooses the participant who is not the signed-in user by nickname. A nickname that differs
     * from the initiator's selects the initiator, and a match selects the receiver. With no
     * signed-in user nothing changes.
     */
    private fun setProfile(conversation: Conversation?) {
        UserViewModel.getUserX()?.let {
            if (it.nickname != conversation?.initator?.nickname) {
                userProfile.value = conversation?.initator
                userFriendProfile = conversation?.initator
            } else {
                userProfile.value = conversation?.receiver
                userFriendProfile = conversation?.receiver
            }
        }
    }

    fun getConversation(): LiveData<Conversation> {
        return conversation
    }

    fun getUserProfile(): LiveData<UserProfile> {
        return userProfile
    }

    fun getMessages(): LiveData<List<Message>> {
        return messages
    }

    /**
     * Returns the first cached conversation whose _id equals the id, or null when nothing matches
     * or the cache is null.
     */
    private fun getConversationWithId(conversationId: String): Conversation? {
        MessageLogic.getConversations()?.let { conversations ->
            conversations.forEach {
                if (conversationId == it._id) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * The first page, requested with an empty cursor, replaces the list outright. Failures are
     * ignored and leave the current list.
     */
    fun getMessage(api: ApiRepository, conversationId: String) {
        api.getConservationsWithId(conversationId, "", object : ResponseListener<MessageResponse> {
            override fun onResponseSuccess(response: MessageResponse?) {
                response?.let { messageResponse ->
                    val messages = messageResponse.getMessages()
                    hasMoreMessage = messageResponse.hasMore
                    this@MessageDListViewModel.messages.value = messages
                }
            }

            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    /**
     * Appends the page after cursurId to the loaded list, so loaded [a, b] plus page [c, d]
     * becomes [a, b, c, d]. If nothing is loaded yet, the page is discarded, though hasMoreMessage
     * still changes.
     */
    fun getMoreMessage(api: ApiRepository, conversationId: String, cursurId: String) {
        api.getConservationsWithId(conversationId, cursurId, object : ResponseListener<MessageResponse> {
            override fun onResponseSuccess(response: MessageResponse?) {
                response?.let { messageResponse ->
                    val newMessage = messageResponse.getMessages().toMutableList()
                    val prevMessage = messages.value
                    hasMoreMessage = messageResponse.hasMore
                    if (prevMessage != null) {
                        newMessage.addAll(0, prevMessage)
                        Log.printMessages("$newMessage")
                        this@MessageDListViewModel.messages.value = newMessage
                    }
                }
            }

            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    /**
     * Maps CONVERSATION_EXPIRED to failNeedExtendMessage and every other failure code to
     * errorCode. Success is forwarded without touching the message list.
     */
    fun sendMessage(api: ApiRepository, conversationId: String, message: String, listener: SendMessageListener) {
        api.sendMessage(conversationId, message, object : ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean?) {
                listener.sendMessageSuccess()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("SendMessage $errorCode")

                if (errorCode == Constants.ErrorCodes.CONVERSATION_EXPIRED) {
                    listener.failNeedExtendMessage()
                } else {
                    listener.errorCode(errorCode)
                }
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }

    fun userWantsExtendDialog() {
        extendMessageCallDialo.call()
    }

    /**
     * Analytics is reported first, even when no participant is set; in that case no request is
     * made and the listener never hears back.
     */
    fun pokeFriend(api: ApiRepository, listener: PokeListener) {
        BIDReporter.reportPokeFriendFromMessage()
        userFriendProfile?.let {
            api.pokeFriend(it.getId(), object : ResponseListener<PokeResponse> {
                override fun onResponseSuccess(response: PokeResponse?) {
                    listener.sucess()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    listener.fail()
                }

                override fun loading(isLoading: Boolean) {

                }
            })
        }
    }

    /**
     * Emits the call event only for a participant that FriendManager knows and reports as online.
     * Otherwise there is no event and no callback to the caller.
     */
    fun callFriend() {
        BIDReporter.reportCallFriendFromMessage()
        userFriendProfile?.let {
            if (FriendManager.findFriendById(it.getId()) != null) {
                val friend = FriendManager.findFriendById(it.getId())
                friend?.let { userFriend ->
                    if (userFriend.isOnline()) {

                        callFriend.call(userFriend)
                    }
                }
            }
        }
    }

    interface PokeListener {
        fun sucess()
        fun fail()
    }

    /**
     * failNeedExtendMessage is used for the expired-conversation code only; errorCode gets the
     * rest.
     */
    interface SendMessageListener {
        fun sendMessageSuccess()
        fun failNeedExtendMessage()
        fun errorCode(errorCode: Int)
    }
}
