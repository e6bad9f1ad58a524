/*
 * Keeps one process-wide cache of the user's conversations and the total unread count, and wraps
 * the ApiRepository calls and dialogs that create, extend, load, mark read, unlock and hide
 * conversations and messages. Network results come back through ResponseListener callbacks, update
 * the cache where relevant and are then passed on to the caller's listener or lambda.
 * getConservations fills the cache and emits it on conversationsObserver, and
 * showCreateConservation consults that cache before creating anything. markRead, imageUnLock and
 * both hide dialogs use the stored api, so registerApi or getConservations must run first or their
 * requests are skipped.
 */
package com.elratec.renretro.fragment.message

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.elratec.renretro.R
import com.elratec.renretro.databinding.ExtendConversationDialogBinding
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.databinding.MuteDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.messages.ConversationCreateResponse
import com.elratec.renretro.model.messages.ConversationsResponse
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.ui.newdesign.dialogs.CreateConservationDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.github.hariprasanths.bounceview.BounceView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import io.reactivex.subjects.PublishSubject

object MessageLogic {

    /**
     * =====================================================================================
     * This interface is used to create new or open existing conversation
     * =====================================================================================
     */
    interface ConservationCreateListener{
        /**
         * Receives the conversation found in the cached list by the id the server returned, not
         * the raw create or extend response.
         */
        fun onSuccess(conservationResponse: Conversation)
        /**
         * Called only by showCreateConservation when the cache already holds a conversation with
         * the friend; no request is sent in that case.
         */
        fun openMessagePage(conversation: Conversation)
        /**
         * Receives the server error code, or -1 when a reloaded list still lacks the new
         * conversation's id.
         */
        fun onFail(code: Int)
    }

    /**
     *
     * ======================================================================================
     * When messages is lock will be open with help of this listener
     * ======================================================================================
     */
    interface MessageUnLockHelper{
        /**
         * Receives the Message returned by the server; a success callback with a null body calls
         * neither method.
         */
        fun unLockSuccess(message: Message)
        fun unLockFail(errorCode: Int)
    }

    interface ConservationRemoveListener {
        /**
         * Called only after the hide request succeeds; the cached list is not changed here.
         */
        fun removed()
    }

    interface MuteListener {
        fun done()
    }

    interface MuteTimeListener {
        fun mute(endOfTime: Long)
    }

    /**
     * Set by registerApi and by getConservations; functions that read it skip their request while
     * it is null.
     */
    var api : ApiRepository? = null
    /**
     * A PublishSubject, so subscribers only see lists emitted after they subscribe, never the last
     * one.
     */
    @JvmField val conversationsObserver: PublishSubject<List<Conversation>> = PublishSubject.create<List<Conversation>>()

    // Callers use the function forms too.
    fun getConversationsObserver() = conversationsObserver

    /**
     * Sum of unreadCount over the list from the last successful getConservations; markRead and the
     * reloads in createConservation and extendConservation do not change it.
     */
    var unreadCounts: Int = 0
    /**
     * Null until a list is loaded; it is replaced as a whole rather than edited, and lookups match
     * on _id or on participant ids.
     */
    @JvmField var conversations: List<Conversation>? = null

    // Callers use the function forms too.
    fun getConversations() = conversations
    /**
     * Replaces the cache without emitting on conversationsObserver or recomputing unreadCounts.
     */
    fun setConversations(conversations: List<Conversation>?) { this.conversations = conversations }

    fun createConservation(api : ApiRepository, friendId: String, conservationCreateListener: ConservationCreateListener){
        api.createConservations(friendId, object : ResponseListener<ConversationCreateResponse> {
            override fun onResponseSuccess(response: ConversationCreateResponse?) {
                // Spending is reported for every success callback, before the null check below; a
                // null response then reaches neither onSuccess nor onFail.
                BIDAppReporter.getInstance().reportSpentCoins("conversation")
                BIDReporter.reportSpentCoins("create_conversation")

                // A conversation made just now is missing from a list loaded before it, so the
                // list is loaded again then.
                if (response!= null)
                    // A null cache makes this expression null, and null != false is true, so both
                    // a missing cache and a missing id trigger the reload; only a cache that
                    // already holds the id skips it.
                    if (conversations?.none { it._id == response.conversation._id } != false){
                        // If this reload returns null, the older cache is kept, the lookup below
                        // fails and the listener gets onFail(-1).
                        api.createConversation { response2, errorCode ->
                            if (response2 != null)
                                conversations = response2.conversations

                            val conversation = conversations?.firstOrNull { it._id == response.conversation._id }

                            if (conversation != null)
                                conservationCreateListener.onSuccess(conversation)
                            else
                                conservationCreateListener.onFail(-1)
                        }
                    }else{
                        // The id was just found by none, so this lookup returns it and onSuccess
                        // runs without another request.
                        val conversation = conversations?.firstOrNull { it._id == response.conversation._id }
                        if (conversation != null)
                            conservationCreateListener.onSuccess(conversation)
                    }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("$errorCode $error")
                conservationCreateListener.onFail(errorCode)
            }

            override fun loading(isLoading: Boolean) { }
        })
    }

    /**
     * Same flow as createConservation, but the list is reloaded only when the cache is null, not
     * when the id is merely absent.
     */
    fun extendConservation(api : ApiRepository,  friendId: String, conservationCreateListener: ConservationCreateListener){
        api.extendConservations(friendId, object : ResponseListener<ConversationCreateResponse>{
            override fun onResponseSuccess(response: ConversationCreateResponse?) {

                BIDAppReporter.getInstance().reportSpentCoins("extend_call")
                BIDReporter.reportSpentCoins("extend_conversation")

                if (response!= null)
                    if (conversations == null){
                        api.createConversation { response2, errorCode ->
                            if (response2 != null)
                                conversations = response2.conversations

                            val conversation = conversations?.firstOrNull { it._id == response.conversation._id }

                            if (conversation != null)
                                conservationCreateListener.onSuccess(conversation)
                            else
                                conservationCreateListener.onFail(-1)
                        }
                    }else{
                        // With a non-null cache that lacks the returned id, this finds nothing and
                        // neither onSuccess nor onFail is called.
                        val conversation = conversations?.firstOrNull { it._id == response.conversation._id }
                        if (conversation != null)
                            conservationCreateListener.onSuccess(conversation)
                    }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) { conservationCreateListener.onFail(errorCode) }
            override fun loading(isLoading: Boolean) { }
        })
    }


    /**
     * Opens an existing conversation with the friend if the cache has one; otherwise creates one,
     * either at once when creation costs nothing or after the user confirms in a dialog.
     */
    fun showCreateConservation(api : ApiRepository, context: Context, userFriend: UserFriend, conservationCreateListener: MessageLogic.ConservationCreateListener){

            if (isFriendHaveConservation(userFriend)){
                // Uses the same match rule as the check above, so this is non-null whenever that
                // check passed.
                isFriendConservation(userFriend)?.let {
                    conservationCreateListener.openMessagePage(it)
                }
                return
            }

        // The dialog is built on every call past the check above, even when the free path below
        // never shows it.
        val premiumDialog = CreateConservationDialog(context, userFriend.isPremium, userFriend.avatar.url, userFriend.nickname, object : CreateConservationDialog.ConservationListener{
            override fun createConsertionApply() {
               createConservation(api, userFriend.id, conservationCreateListener)
            }

            // Cancelling sends no callback, so the listener hears nothing when the user backs out.
            override fun cancelConservation() {

            }


        })

        // A cost of zero skips confirmation and sends the create request directly.
        if (GoldConstant.createConversation == 0){
            createConservation(api, userFriend.id, conservationCreateListener)
        }else{
            premiumDialog.show()
        }

    }

    /**
     * True when the friend's id equals the receiver's or the initiator's id in any cached
     * conversation; false when the cache is null or empty.
     */
    private fun isFriendHaveConservation(userFriend: UserFriend):Boolean{
        conversations?.forEach {
            if (userFriend.id == it.receiver.id)
               return true

            if (it.initator.id == userFriend.id)
               return true
        }

        return false
    }

    /**
     * Returns the first matching conversation in list order, with the same rule as
     * isFriendHaveConservation, so the two agree on whether a match exists.
     */
    fun isFriendConservation(userFriend: UserFriend): Conversation? {
        conversations?.forEach {
            if (userFriend.id == it.receiver.id)
                return it

            if (it.initator.id == userFriend.id)
                return it
        }

        return null
    }

    fun registerApi(api : ApiRepository){
        this.api = api
    }

     /**
      * On success the cache is replaced, unreadCounts is rebuilt and the list is emitted; failures
      * and null bodies leave cache, count and subscribers untouched.
      */
     fun getConservations(api : ApiRepository){
         this.api = api
         api.getConservations(object : ResponseListener<ConversationsResponse> {
            override fun onResponseSuccess(response: ConversationsResponse?) {
                if (response != null){
                    // Reset before summing, or each reload would add to the previous total; e.g.
                    // unread counts 2, 0 and 5 give 7, not 7 on top of the old value.
                    unreadCounts = 0
                    conversations = response.conversations

                    conversations?.forEach {
                        unreadCounts += it.unreadCount
                    }

                    // Emits the same list object just stored in conversations, after unreadCounts
                    // is already updated.
                    conversationsObserver.onNext(response.conversations)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {
            }
        })
    }

    /**
     * Sends nothing while api is null; the outcome is only logged, and neither unreadCounts nor
     * the cached list changes.
     */
    fun markRead(conservationId: String, messageId: String){
        api?.markRead(conservationId, messageId, object : ResponseListener<Boolean>{
            override fun onResponseSuccess(response: Boolean?) {
                if (response != null){

                }
                Log.printMessages("markAsRead")
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printMessages("markAsRead $errorCode ${error?.localizedMessage}")
            }

            override fun loading(isLoading: Boolean) {}
        })
    }

    /**
     * ============================================================================
     * When messages is lock for some reason, it will be open with help of this
     * method
     * ============================================================================
     */
    fun imageUnLock(conversationID: String, messageId: String, listener: MessageLogic.MessageUnLockHelper){
        // Sends nothing while api is null; the photo-view report runs before the listener is told
        // of success.
        api?.imageLock(conversationID, messageId, object : ResponseListener<Message>{
            override fun onResponseSuccess(response: Message?) {
                if (response != null) {
                    BIDReporter.reportViewPhoto()
                    listener.unLockSuccess(response)
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) { listener.unLockFail(errorCode) }
            override fun loading(isLoading: Boolean) { }
        })
    }

    /**
     * Null when the cache is null or no conversation has this _id.
     */
    fun getConversationWithId(id: String): Conversation?{
        return  conversations?.firstOrNull { it._id == id }
    }

    /**
     * Reuses the insufficient-gold layout with its title, button and message texts replaced;
     * confirming hides the whole conversation on the server and runs messageRemoved only on
     * success.
     */
    fun removeHistoryDialog(layoutInflater: LayoutInflater, conservation: Conversation, activity: Activity, messageRemoved: () -> Unit){
        val binding = InsufficientGoldDialogBinding.inflate(layoutInflater)
        Dialog.special(activity, binding){myDialog ->
            BounceView.addAnimTo(binding.action)
            binding.gaveUp.setOnClickListener { myDialog.dismiss() }
            binding.gaveUp.setLatoBold(activity)
            binding.dismiss.setOnClickListener { myDialog.dismiss() }
            binding.action.setOnClickListener {
                myDialog.dismiss()

                // The last message's id is only checked, not sent; a conversation with no last
                // message gets no request and messageRemoved never runs.
                conservation.lastMessageObj?.id?.let {
                    api?.allMessageHide(conservation._id, object : ResponseListener<JsonObject>{
                        override fun onResponseSuccess(response: JsonObject?) {
                            Log.printStorage("Remove Chat $response")
                            messageRemoved()
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                        override fun loading(isLoading: Boolean) {}
                    })
                }
            }
            binding.title.setLatoBold(activity)
            binding.title.text = activity.getString(R.string.deleteMessage)
            binding.action.text = activity.getString(R.string.dialog_delete_friend_positive_text)
            // The description is set only when a current user exists; otherwise the message keeps
            // the layout's own text.
            getUserProfile(conservation)?.let {
                var nickName = it.nickname
                // A nickname from the friend list takes precedence over the one stored on the
                // conversation's profile.
                FriendManager.findFriendById(it.id)?.let {
                    nickName = it.nickname
                }
                activity.getString(R.string.dialog_remove_chat_history_description, nickName).also { binding.message.text = it }
            }
            binding.message.setLatoSemiBold(activity)

           myDialog.show()
        }

    }

    /**
     * removeHistoryDialog for callers that hold a ConservationRemoveListener.
     */
    fun openRemoveHistoruDialog(activity: Activity, conservation: Conversation, removedListener: ConservationRemoveListener) {
        removeHistoryDialog(activity.layoutInflater, conservation, activity) { removedListener.removed() }
    }

    /**
     * Asks before hiding one message. The listener runs on any success and never on failure.
     */
    fun openRemoveMessageDialog(activity: Activity, message: Message, listener: ConservationRemoveListener) {
        // The request sends message.conversation and message.id; with api null, confirming the
        // dialog does nothing.
        Dialog.infoDeleteDialog(activity.layoutInflater, activity) {
            api?.messageHide(message.conversation, message.id, object : ResponseListener<JsonObject> {
                override fun onResponseSuccess(response: JsonObject?) { listener.removed() }
                override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
                override fun loading(isLoading: Boolean) {}
            })
        }
    }

    /**
     * Passes a duration in milliseconds, not an end time; e.g. four hours is 4*60*60*1000L =
     * 14,400,000. Closing with the dismiss button calls result with nothing.
     */
    fun muteDialog(layoutInflater: LayoutInflater, activity: Activity, result: (Long) -> Unit){
        val binding = MuteDialogBinding.inflate(layoutInflater)
        Dialog.special(activity, binding){myDialog ->
            binding.dismiss.setOnClickListener { myDialog.dismiss() }
            binding.title.setLatoBold(activity)
            binding.oneDay.setLatoBold(activity)
            binding.fourHour.setLatoBold(activity)
            binding.oneHour.setLatoBold(activity)
            binding.eightHour.setLatoBold(activity)

            binding.oneHour.setOnClickListener {
                myDialog.dismiss()
                // The L on the last factor makes the product a Long, matching the Long parameter
                // of result.
                result(1*60*60*1000L)
            }

            binding.fourHour.setOnClickListener {
                myDialog.dismiss()
                result(4*60*60*1000L)
            }

            binding.eightHour.setOnClickListener {
                myDialog.dismiss()
                result(8*60*60*1000L)
            }

            binding.oneDay.setOnClickListener {
                myDialog.dismiss()
                result(24*60*60*1000L)
            }



            myDialog.show()
        }
    }

    /**
     * Shows the extend dialog only for a friend known to FriendManager; an unknown id does nothing
     * and no listener method runs.
     */
    fun showExtendConservation(layoutInflater: LayoutInflater, activity: Activity, api: ApiRepository, friendId: String, conservationCreateListener: ConservationCreateListener){
        FriendManager.findFriendById(friendId)?.let {
            extendConversationDialog(layoutInflater, activity, api, friendId, conservationCreateListener)
        }
    }

    fun extendConversationDialog(layoutInflater: LayoutInflater, activity: Activity, api: ApiRepository, friendId: String, conservationCreateListener: ConservationCreateListener){
        val binding = ExtendConversationDialogBinding.inflate(layoutInflater)
        Dialog.special(activity, binding){myDialog ->
            BounceView.addAnimTo(binding.action)
            binding.gaveUp.setOnClickListener { myDialog.dismiss() }
            binding.gaveUp.setLatoBold(activity)
            binding.dismiss.setOnClickListener { myDialog.dismiss() }
            binding.action.setOnClickListener {
                myDialog.dismiss()
                // The dialog is dismissed before the request starts, so any error reaches only the
                // listener.
                extendConservation(api, friendId, conservationCreateListener)
            }
            binding.title.setLatoBold(activity)

            // A config value of "not" is replaced by "24" before it is formatted into the message.
            val chatTime = AppConfigObj.getConfig("message_extend_time").let { if (it == "not") "24" else it}
            val createConv = GoldConstant.createConversation
            val extendConv = GoldConstant.extendConversation


            android.util.Log.i("sdsfsdfsdfsds", "extendConversationDialog: $chatTime $createConv $extendConv")

            // The button shows the gold cost of extending, read from GoldConstant at the time the
            // dialog opens.
            binding.action.text = String.format(activity.getString(R.string.extendchatTime), GoldConstant.extendConversation)
            binding.message.text = String.format(activity.getString(R.string.dialog_blind_chat_extend_bod_message), chatTime)


            binding.message.setLatoSemiBold(activity)

            // Avatar, premium badge, level and nickname are filled only when the friend is found;
            // otherwise the layout defaults stay.
            FriendManager.findFriendById(friendId)?.let { friend ->
                Glide.with(activity).load(friend.avatar.url).into(binding.avatar)

                if (friend.isPremium)
                    binding.premium.show()
                else
                    binding.premium.gone()

                binding.levelBar.text = friend.level.name
                binding.nickname.text = friend.nickname
            }

            myDialog.show()
        }
    }

     /**
      * Picks the other participant by nickname: if the current user's nickname differs from the
      * initiator's, the initiator is returned, otherwise the receiver; e.g. user "A" with
      * initiator "A" gives the receiver. Null when there is no current user.
      */
     private fun getUserProfile(conversation: Conversation): UserProfile?{
        UserViewModel.userX?.let { user ->
            return if (user.nickname != conversation.initator.nickname)  conversation.initator else conversation.receiver
        }
        return null
    }
}
