/*
 * Backs the dlist message detail screen. setConverstaion selects a cached conversation and the
 * friend participant, getMessage loads a first page, and getMoreMessage appends the page for a
 * cursor the caller supplies. The conversation, friend profile and messages are published as
 * read-only LiveData, while extend-dialog and call requests go out as one-shot events. No cursor
 * from a response is stored, so the caller has to obtain the cursor for getMoreMessage elsewhere,
 * and setConverstaion must run before poking or calling the friend.
 */
package com.lorlalor.renretro.fragment.message.messagedetail.dlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.fragment.message.messagedetail.SingleLiveEvent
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

class MessageDListViewModel : ViewModel(){


    /**
     * Friend participant set by setProfile; pokeFriend and callFriend send nothing while it is
     * null.
     */
    private var userFriendProfile: UserProfile? = null

    private val conversationData = MutableLiveData<Conversation>()

    private val userProfileData = MutableLiveData<UserProfile>()

    private val messagesData = MutableLiveData<List<Message>>()


    private val extendMessageCallDialo = SingleLiveEvent<Any>()

    private val callFriend = SingleLiveEvent<UserFriend>()

    /**
     * Set from hasMore on every successful page response; it stays false until then.
     */
    var hasMoreMessage = false


    val openToExtendDialog: LiveData<Any> get() = extendMessageCallDialo

    val getCallFriend: LiveData<UserFriend> get() = callFriend

    /**
     * An unknown id leaves every LiveData untouched.
     */
    fun setConverstaion(conversationId: String) {
        getConversationWithId(conversationId)?.let {
            conversationData.value = it
            setProfile(it)

        }
    }

    /**
     * If the initiator's nickname equals the signed-in user's, the receiver becomes the friend;
     * otherwise the initiator does. With no signed-in user nothing changes.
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
     * Returns the first cached conversation whose id matches, or null when the cache is null or
     * holds no match.
     */
    private fun getConversationWithId(conversationId: String): Conversation? {
        MessageLogic.getConversations()?.let {
            for (conversation in it) {
                if (conversationId == conversation._id) {
                    return  conversation
                }
            }
        }
        return null
    }

    /**
     * An empty cursor fetches the first page, whose messages replace the list; the response's
     * cursor is not read.
     */
    fun getMessage(api: ApiRepository, conversationId: String){
        api.getConservationsWithId(conversationId, "", object : ResponseListener<MessageResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: MessageResponse?) {

                response?.let {
                    val messageList = it.messages
                    hasMoreMessage = it.hasMore
                    messagesData.value = messageList
                }

            }

            // A failed load leaves the list and hasMoreMessage as they were.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    /**
     * cursurId goes into the request unchanged.
     */
    fun getMoreMessage(api: ApiRepository, conversationId: String, cursurId : String){
        api.getConservationsWithId(conversationId, cursurId, object : ResponseListener<MessageResponse> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: MessageResponse?) {
                response?.let{ newItem ->
                    val newPageMessage = newItem.messages.toMutableList()

                    val tmp = messagesData.value

                    hasMoreMessage = newItem.hasMore

                    // Existing [a, b] plus a new page [c, d] gives [a, b, c, d]; when nothing was
                    // loaded before, the page is dropped while hasMoreMessage is still updated.
                    if (tmp != null) {
                        newPageMessage.addAll(0, tmp)
                        newPageMessage.toString().let { Log.printMessages(it) }
                        messagesData.value = newPageMessage
                    }
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }

        })
    }

    fun sendMessage(api: ApiRepository, conversationId: String, message : String, listener : SendMessageListener){
        api.sendMessage(conversationId , message, object : ResponseListener<Boolean> {
            override fun loading(isLoading: Boolean) {

            }

            // Success is reported regardless of the Boolean in the response.
            override fun onResponseSuccess(response: Boolean?) {
                listener.sendMessageSuccess()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("SendMessage $errorCode")
                // 604 means the message allowance has to be extended
                when (errorCode) {
                    604 -> {
                        listener.failNeedExtendMessage()
                    }
                    else -> {
                        // Every other code is passed to the listener unchanged.
                        listener.errorCode(errorCode)
                    }
                }
            }

        })
    }

    /**
     * Fires the event that openToExtendDialog delivers.
     */
    fun userWantsExtendDialog() {
        extendMessageCallDialo.call()
    }

    /**
     * The report is made before the null check, so it is sent even when no request follows and the
     * listener is never called.
     */
    fun pokeFriend(api: ApiRepository, listener: PokeListener) {
        BIDReporter.reportPokeFriendFromMessage()
        userFriendProfile?.let {
            api.pokeFriend(it.id, object : ResponseListener<PokeResponse> {
                override fun loading(isLoading: Boolean) {
                }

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
     * Only a friend that FriendManager finds and reports as online is emitted via getCallFriend;
     * otherwise this silently does nothing.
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

    interface PokeListener {
        fun sucess()
        fun fail()
    }

    /**
     * Receives the outcome of sendMessage: success, a need to extend, or another error code.
     */
    interface SendMessageListener {
        fun sendMessageSuccess()
        fun failNeedExtendMessage()
        fun errorCode(errorCode: Int)
    }

}
