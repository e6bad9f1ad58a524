package com.lorlalor.renretro.fragment.message

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.renretro.biduilibrary.dialogs.DialogManager
import com.lorlalor.renretro.R
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.gold.RemovedFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.messages.ConversationCreateResponse
import com.lorlalor.renretro.model.messages.ConversationsResponse
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.ui.newdesign.dialogs.CreateConservationDialog
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject

import com.google.gson.JsonObject

import io.reactivex.subjects.PublishSubject

object MessageLogic {
    private var conversations: MutableList<Conversation>? = null

    private val conversationsObserver = PublishSubject.create<MutableList<Conversation>>()
    private var unreadCounts: Int = 0

    fun getConversations(): MutableList<Conversation>? {
        return conversations
    }

    fun setConversations(conversations: MutableList<Conversation>?) {
        this.conversations = conversations
    }

    fun getConversationsObserver(): PublishSubject<MutableList<Conversation>> {
        return conversationsObserver
    }

    fun getUnreadCounts(): Int {
        return unreadCounts
    }

    fun setUnreadCounts(unreadCounts: Int) {
        this.unreadCounts = unreadCounts
    }

    private var api: ApiRepository? = null

    fun getApi(): ApiRepository? {
        return api
    }

    fun setApi(api: ApiRepository?) {
        this.api = api
    }

    interface ConservationCreateListener {
        fun onSuccess(conservationResponse: Conversation)
        fun onFail(code: Int)
        fun openMessagePage(conversation: Conversation)
    }

    fun createConservation(api: ApiRepository, friendId: String, conservationCreateListener: ConservationCreateListener) {
        api.createConservations(friendId, object : ResponseListener<ConversationCreateResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: ConversationCreateResponse?) {
                BIDAppReporter.getInstance().reportSpentCoins("conversation")
                BIDReporter.reportSpentCoins("create_conversation")
                if (response != null) {
                    // The listener gets the cached conversation matched by id. A new one is not in
                    // the cache yet, so the list is loaded again and searched; onFail gets -1 when
                    // it is still missing. The spend is reported before the null check, so it is
                    // logged even for a null response.
                    val find = conversations?.find { it._id == response.getConversation()?._id }
                    if (find != null) conservationCreateListener.onSuccess(find)
                    else api.getConservations(object : ResponseListener<ConversationsResponse> {
                        override fun loading(isLoading: Boolean) {}

                        override fun onResponseSuccess(list: ConversationsResponse?) {
                            list?.let { conversations = it.getConversations() }
                            conversations?.find { it._id == response.getConversation()?._id }
                                ?.let { conservationCreateListener.onSuccess(it) } ?: conservationCreateListener.onFail(-1)
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                            conservationCreateListener.onFail(errorCode)
                        }
                    })
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("$errorCode $error")
                conservationCreateListener.onFail(errorCode)
            }
        })
    }

    fun extendConservation(api: ApiRepository, friendId: String, conservationCreateListener: ConservationCreateListener) {
        api.extendConservations(friendId, object : ResponseListener<ConversationCreateResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: ConversationCreateResponse?) {
                BIDAppReporter.getInstance().reportSpentCoins("extend_call")
                BIDReporter.reportSpentCoins("extend_conversation")
                if (response != null) {
                    // Same rule as creation: onSuccess fires only for a conversation already in
                    // the cache. A success with no cached match gives the caller no callback.
                    val find = conversations?.find { it._id == response.getConversation()?._id }
                    find?.let { conservationCreateListener.onSuccess(find) }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                conservationCreateListener.onFail(errorCode)
            }
        })
    }

    fun showCreateConservation(api: ApiRepository, context: Context
                               , userFriend: UserFriend, conservationCreateListener: ConservationCreateListener) {
        if (!isFriendHaveConservation(userFriend)) {
            val dialog1 = CreateConservationDialog(context, userFriend, object : CreateConservationDialog.ConservationListener {
                override fun createConsertionApply() {
                    createConservation(api, userFriend.getId()!!, conservationCreateListener)
                }

                override fun cancelConservation() {

                }
            })
            // A zero cost skips the confirmation dialog and creates the conversation at once. Any
            // other value shows the dialog, which is built either way. The !! throws if the friend
            // has no id.
            if (GoldConstant.getCreateConversation() == 0) {
                createConservation(api, userFriend.getId()!!, conservationCreateListener)
            } else {
                dialog1.show()
            }
        } else {
            // Reached only after a match was found in the cache, so this lookup normally returns
            // that same conversation.
            val friendConservation = isFriendConservation(userFriend)
            friendConservation?.let {
                conservationCreateListener.openMessagePage(friendConservation)
            }
        }
    }

    /**
     * The friend may be either party, so both receiver and initiator ids are checked. A null cache
     * counts as no conversation.
     */
    private fun isFriendHaveConservation(userFriend: UserFriend): Boolean {
        conversations?.forEach {
            if (userFriend.getId() == it.getReceiver().getId()) {
                return true
            }
            if (it.getInitator().getId() == userFriend.getId()) {
                return true
            }
        }
        return false
    }

    fun isFriendConservation(userFriend: UserFriend): Conversation? {
        conversations?.forEach {
            if (userFriend.getId() == it.getReceiver().getId()) {
                return it
            }
            if (it.getInitator().getId() == userFriend.getId()) {
                return it
            }
        }
        return null
    }

    fun isRemovedFriendConservation(conversations: MutableList<Conversation>, userFriend: RemovedFriend): Conversation? {
        conversations.forEach {
            if (userFriend.getId() == it.getReceiver().getId()) {
                return it
            }
            if (it.getInitator().getId() == userFriend.getId()) {
                return it
            }
        }
        return null
    }

    fun getConservations(api: ApiRepository) {
        // Kept so markRead, imageUnLock and the hide requests can reuse it. Those calls do nothing
        // until this method or setApi has run.
        this.api = api
        api.getConservations(object : ResponseListener<ConversationsResponse> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: ConversationsResponse?) {
                if (response != null) {
                    // Reset before summing so that each refresh replaces the total instead of
                    // adding to the last one. For example, two conversations with 2 and 3 unread
                    // give 5.
                    unreadCounts = 0
                    conversations = response.getConversations()
                    conversations?.forEach { unreadCounts += it.getUnreadCount() }
                    // Subscribers are notified only on a non-null response. Failures leave the
                    // cache and the count as they were and emit nothing.
                    conversationsObserver.onNext(response.getConversations())
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {

            }
        })
    }

    fun markRead(conservationId: String, messageId: String) {
        api?.markRead(conservationId, messageId, object : ResponseListener<Boolean> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: Boolean?) {
                response?.let {
                }
                Log.printMessages("markAsRead")
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("markAsRead $errorCode ${error?.localizedMessage}")
            }
        })
    }

    fun showExtendConservation(context: Context, api: ApiRepository, friendId: String
        , conservationCreateListener: ConservationCreateListener) {
        // No dialog appears when the friend id is not in FriendManager's list.
        val friend = FriendManager.findFriendById(friendId)
        friend?.let {
            val dialogFrag = CreateConservationDialog(context, friend, object : CreateConservationDialog.ConservationListener {
                override fun createConsertionApply() {
                    extendConservation(api, friendId, conservationCreateListener)
                }

                override fun cancelConservation() {

                }
            })
            dialogFrag.setText(true)
            dialogFrag.show()
        }
    }

    fun imageUnLock(conversationID: String, messageId: String, listener: MessageUnLockHelper) {
        // Uses the stored api, so nothing is requested before it is set. The listener is also not
        // called on a null success body.
        this.api?.imageLock(conversationID, messageId, object : ResponseListener<Message> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: Message?) {
                response?.let {
                    BIDReporter.reportViewPhoto()
                    listener.unLockSuccess(response)
                }

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                listener.unLockFail(errorCode)
            }
        })
    }

    interface MessageUnLockHelper {
        fun unLockSuccess(message: Message)
        fun unLockFail(errorCode: Int)
    }

    fun getConversationWithId(id: String): Conversation? {
        return conversations?.find { it._id == id }
    }

    fun openRemoveHistoruDialog(context: Context, persistanceLayer: BIDPersistanceLayer, conservation: Conversation, removedListener: ConservationRemoveListener) {
        // Nothing is shown when no user is logged in, because getUserProfile returns null.
        getUserProfile(conservation)?.let {
            val builder = AlertDialog.Builder(context)
            val nickname = it.getNickname()
            val id = it.getId()
            val friend = FriendManager.findFriendById(id)
            builder.setMessage(context.getString(R.string.dialog_remove_chat_history_description,
                    friend?.getNickname() ?: nickname))
            // The positive button is the cancel action. The delete action sits on the negative
            // button.
            builder.setPositiveButton(R.string.cancal) { dialog, which ->
                dialog.dismiss()
            }
            builder.setNegativeButton(R.string.delete_chat) { dialog, which ->
                dialog.dismiss()
                conservation.getLastMessageObj()?.let {
                    // The hide request is sent only when the conversation has a last message with
                    // an id. An empty conversation closes the dialog without any request.
                    if (it.getId() != null) {
                        api?.allMessageHide(conservation.get_id(), object : ResponseListener<JsonObject> {
                            override fun loading(isLoading: Boolean) {

                            }

                            override fun onResponseSuccess(response: JsonObject?) {
                                Log.printStorage("Remove Chat $response")
                                removedListener.removed()
                            }

                            // On failure removedListener is not called, so the caller sees no
                            // change.
                            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                                Log.printMessages("Remove Chat $errorCode ${error?.localizedMessage}")
                            }

                        })
                    }
                }
            }
            builder.show()
        }
    }

    fun openMuteDialog(context: Context, muteListener: MuteTimeListener) {
        // Durations are in milliseconds: 3,600,000 is one hour, and 24 × that is 86,400,000 for
        // one day. The value passed to mute is a duration, not a clock time.
        val aHourMS = 3600000L
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.mute_this))
        builder.setItems(arrayOf<CharSequence>(context.getString(R.string.one_hours),
                context.getString(R.string.four_hours), context.getString(R.string.eight_hours), context.getString(R.string.one_day), context.getString(R.string.cancal))
        ) { dialog, which ->
            when (which) {
                0 -> {
                    dialog?.dismiss()
                    muteListener.mute(aHourMS)
                }
                1 -> {
                    dialog?.dismiss()
                    muteListener.mute(4 * aHourMS)
                }
                2 -> {
                    dialog?.dismiss()
                    muteListener.mute(8 * aHourMS)
                }
                3 -> {
                    dialog?.dismiss()
                    muteListener.mute(24 * aHourMS)
                }
                // Index 4 is the cancel entry and mutes nothing.
                4 -> dialog?.dismiss()
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    interface MuteTimeListener {
        fun mute(endOfTime: Long)
    }

    interface MuteListener {
        fun done()
    }


    interface ConservationRemoveListener {
        fun removed()
    }

    fun openRemoveMessageDialog(context: Context, message: Message, listener: ConservationRemoveListener) {
        val dialog = DialogManager.showRemoveMessage(context, object : DialogManager.RemoveMessageListener {
            override fun remove() {
                removeClickReq(message, listener)
            }
        })
        dialog.show()
    }


    private fun removeClickReq(message: Message, listener: ConservationRemoveListener) {
        api?.messageHide(message.getConversation(), message.getId(), object : ResponseListener<JsonObject> {
            override fun loading(isLoading: Boolean) {

            }

            override fun onResponseSuccess(response: JsonObject?) {
                // The listener runs on any success, even with a null body. On failure it is never
                // called.
                listener.removed()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("messageHide $errorCode ${error?.localizedMessage}")
            }

        })
    }

    // Returns the other participant of the conversation, relative to the current user
    private fun getUserProfile(conversation: Conversation): Ticket.Result.Profile.UserProfile? {
        UserObject.getUser()?.let {
            // The other party is chosen by comparing nicknames, not ids. If the current user's
            // nickname differs from the initiator's, the initiator is returned. Otherwise the
            // receiver is returned.
            if (it.nickname != conversation.getInitator().getNickname()) {
                return conversation.getInitator()
            } else {
                return conversation.getReceiver()
            }
        }
        return null
    }

}
