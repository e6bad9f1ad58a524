/*
 * Holds the state of one message thread screen: the selected conversation, the profile of the
 * other participant and the loaded message list, each exposed as LiveData. setConverstaion has to
 * run first, because it finds the conversation in MessageLogic's cached list and records the other
 * participant. pokeFriend, callFriend and callVideoFriend read that participant later. Messages
 * come from ApiRepository in pages: getMessage loads the first page with an empty cursor,
 * getMoreMessage appends later pages, and lastCursor and hasMoreMessage track the paging.
 * SingleLiveEvent streams tell the view to open the extend dialog or to start a voice or video
 * call.
 */
package com.elratec.renretro.fragment.message.messagedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.fragment.message.MessageLogic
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

class MessageDetailViewModel : ViewModel() {
    @JvmField val conversation = MutableLiveData<Conversation>()
    @JvmField val userProfile = MutableLiveData<UserProfile>()
    @JvmField val messages = MutableLiveData<List<Message>>()

    /**
     * Event sources fired through call(); views observe them through the read-only LiveData
     * properties below.
     */
    private val extendMessageCallDialo = SingleLiveEvent<Any>()
    private val callFriend = SingleLiveEvent<UserFriend>()
    private val callVideoFriend = SingleLiveEvent<UserFriend>()

    /**
     * Cursor from the most recent page response. It starts empty, which is also the cursor
     * getMessage sends for the first page.
     */
    var lastCursor: String = ""
    /**
     * Copied from each page response's hasMore; stays false until a page arrives.
     */
    var hasMoreMessage = false
    /**
     * The other participant, set by setProfile. It stays null until setConverstaion finds a match,
     * and while it is null the poke and call actions send nothing.
     */
    private var userFriendProfile: UserProfile? = null

    val openToExtendDialog: LiveData<Any>
        get() = extendMessageCallDialo
    val getCallFriend: LiveData<UserFriend>
        get() = callFriend
    val getVideoCallFriend: LiveData<UserFriend>
        get() = callVideoFriend

    /**
     * Does nothing when the id is not among the cached conversations, so earlier values stay in
     * place. conversation is posted asynchronously while setProfile assigns userProfile directly,
     * so userProfile observers can see their update before conversation observers see theirs.
     */
    fun setConverstaion(conversationId: String) {
        getConversationWithId(conversationId)?.let {
            conversation.postValue(it)
            setProfile(it)
        }
    }

    /**
     * Picks the side of the conversation that is not the signed-in user, comparing nicknames. If
     * the user's nickname differs from the initiator's, the initiator is the other party;
     * otherwise the receiver is. With no signed-in user nothing is set. Assigning .value needs the
     * main thread.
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
     * Linear scan of the cached conversations that returns the first one whose _id matches. It
     * returns null when the cache is null or nothing matches.
     */
    fun getConversationWithId(conversationId: String): Conversation? {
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
     * Loads the first page with an empty cursor and replaces the whole message list with it. The
     * loading and failure callbacks are empty, so after a failure the previous list and paging
     * state stay as they were.
     */
    fun getMessage(api: ApiRepository, conversationId: String) {
        api.getConservationsWithId(conversationId, "", object : ResponseListener<MessageResponse> {
            override fun onResponseSuccess(response: MessageResponse?) {
                response?.let { messageResponse ->
                    val messages = messageResponse.getMessages()
                    hasMoreMessage = messageResponse.hasMore
                    messageResponse.getCursor()?.let { cursor ->
                        Log.printStorage(cursor + "  last: " + lastCursor)

                        // Updated only when the response carries a cursor; otherwise the old
                        // cursor remains.
                        lastCursor = cursor
                    }
                    this@MessageDetailViewModel.messages.value = messages
                }
            }

            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
            }
        })
    }

    /**
     * Fetches the page after cursurId and builds the list as the previous messages followed by the
     * new page. For example, loaded [a, b] plus page [c, d] gives [a, b, c, d]. The log line only
     * records whether the passed cursor differs from lastCursor.
     */
    fun getMoreMessage(api: ApiRepository, conversationId: String, cursurId: String) {
        Log.printStorage("Cursor == " + (lastCursor != cursurId))
        api.getConservationsWithId(conversationId, cursurId, object : ResponseListener<MessageResponse> {
            override fun onResponseSuccess(response: MessageResponse?) {
                response?.let { messageResponse ->
                    val newMessage = messageResponse.getMessages().toMutableList()
                    val prevMessage = messages.value
                    hasMoreMessage = messageResponse.hasMore
                    messageResponse.getCursor()?.let { cursor ->
                        lastCursor = cursor
                    }
                    // If no list has been loaded yet, paging state is still updated but the
                    // fetched page is not published.
                    if (prevMessage != null) {
                        newMessage.addAll(0, prevMessage)
                        Log.printMessages("$newMessage")
                        this@MessageDetailViewModel.messages.value = newMessage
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
     * Reports the outcome only through listener and does not change messages, so the view decides
     * whether to reload.
     */
    fun sendMessage(api: ApiRepository, conversationId: String, message: String, listener: SendMessageListener) {
        api.sendMessage(conversationId, message, object : ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean?) {
                listener.sendMessageSuccess()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("SendMessage $errorCode")

                when (errorCode) {
                    Constants.ErrorCodes.CONVERSATION_EXPIRED -> {
                        listener.failNeedExtendMessage()
                    }
                    // 605 takes the same path as CONVERSATION_EXPIRED; every other code goes to
                    // errorCode.
                    605 -> {
                        listener.failNeedExtendMessage()
                    }
                    else -> {
                        listener.errorCode(errorCode)
                    }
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
     * The report is sent before the profile check. It is recorded even when no participant is set,
     * in which case no request is made and the listener is never called.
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
     * Emits a call event only when FriendManager knows the other participant and that friend is
     * online. An offline friend triggers userOffline, and a participant who is not found as a
     * friend gets neither.
     */
    fun callFriend(userOffline: () -> Unit) {
        BIDReporter.reportCallFriendFromMessage()
        userFriendProfile?.let {
            // The friend is looked up twice; the second result is the one used.
            if (FriendManager.findFriendById(it.getId()) != null) {
                val friend = FriendManager.findFriendById(it.getId())
                friend?.let { userFriend ->
                    if (userFriend.isOnline()) {
                        callFriend.call(userFriend)
                    } else {
                        userOffline.invoke()
                    }
                }
            }
        }
    }

    /**
     * Same checks as callFriend, but emits on callVideoFriend and reports the same call-friend
     * analytics event.
     */
    fun callVideoFriend(userOffline: () -> Unit) {
        BIDReporter.reportCallFriendFromMessage()

        userFriendProfile?.let {
            if (FriendManager.findFriendById(it.getId()) != null) {
                val friend = FriendManager.findFriendById(it.getId())
                friend?.let { userFriend ->
                    if (userFriend.isOnline()) {
                        callVideoFriend.call(userFriend)
                    } else {
                        userOffline.invoke()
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
     * Callback for sendMessage: failNeedExtendMessage covers the expired-conversation codes and
     * errorCode receives all other failures.
     */
    interface SendMessageListener {
        fun sendMessageSuccess()
        fun failNeedExtendMessage()
        fun errorCode(errorCode: Int)
    }
}
