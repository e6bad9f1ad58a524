/*
 * Shows the user's conversation list and keeps it current. onViewCreated creates a
 * MessagePresenter with the fragment's api. When Constants.messagesFeature is on, it builds the
 * list and its adapter, then subscribes to the friend list and to MessageLogic's conversation
 * stream; each emission calls presenter.getMessages(). The presenter answers through the View
 * interface methods, mainly showConservations, which fills the adapter. The adapter's row
 * callbacks handle opening, deleting, extending and muting a conversation. onDestroyView disposes
 * both subscriptions, so they only exist while the view does.
 */
package com.lorlalor.renretro.fragment.message.messagelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.UtilK
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * Implements MessagesContractInterface.View, so the presenter reports back through loading,
 * showConservations and showError.
 */
class MessageFragment : BaseFragment(), MessagesContractInterface.View {
    override fun getIndex(): Int {
        return 1241251
    }

    override fun isTabFragment(): Boolean {
        return false
    }


    /**
     * Stays null until onViewCreated, so every call on it uses a safe call.
     */
    var presenter: MessagePresenter? = null
    /**
     * Stays null when the messages feature is off, so messagesAvatar?.replace in showConservations
     * then does nothing.
     */
    var messagesAvatar: MessagesAdapter? = null
    var friendDisposable: Disposable? = null
    private var conversationsDisposable: Disposable? = null
    /**
     * Set only in onClickTimer, just before the extend request is sent. The fail handler reads it
     * to tell which side of the conversation the user is on. It stays empty until the first timer
     * click.
     */
    var userid: String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before initViews, because initViews calls presenter?.getMessages() at its end.
        presenter = MessagePresenter(this, api)
        // The gold amount is filled in even when the messages feature is off.
        setGoldAmount()
        if (Constants.messagesFeature) {
            initViews()
            // Every friend list emission reloads the conversations. The disposable is kept so
            // onDestroyView can end the subscription.
            FriendManager.observerFriendList.subscribe(object : BIDObserver<List<UserFriend>>() {
                override fun onNext(userFriends: List<UserFriend>) {
                    super.onNext(userFriends)
                    presenter?.getMessages()
                }
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    friendDisposable = d
                }
            })


            // A conversation left in UserObject.selectedConversation is opened once, 300 ms after
            // view creation. The field is then cleared, so the next onViewCreated does not open it
            // again.
            val selectedConversation = UserObject.selectedConversation
            if (selectedConversation != null) {
                android.os.Handler().postDelayed({
                    clickMessageItem(selectedConversation)
                    UserObject.selectedConversation = null
                }, 300)
            }

            // Only the fact that the stream emitted matters; the list is ignored. A reload is
            // requested only while isFragmentLive.
            conversationsDisposable = MessageLogic.getConservationsObserver().doOnNext { list: List<Conversation> ->
                if(isFragmentLive){
                    presenter?.getMessages()
                }
            }.subscribe()
            MessageLogic.getConservations(api)
        } else {
            // With the feature off, initViews never runs. There is then no adapter, and neither
            // disposable is set, so the disposals in onDestroyView do nothing. The empty-state
            // text view shows the closing message instead.
            val messages = requireView().findViewById<RecyclerView>(R.id.messages)
            hide(messages)
            requireView().findViewById<AppCompatTextView>(R.id.message_empty_textview).text = getString(R.string.message_feature_closing_text)
        }
    }

    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.messages).layoutManager = LinearLayoutManager(baseContext)
        requireView().findViewById<RecyclerView>(R.id.messages).itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.messages).addItemDecoration(
            DividerItemDecoration(baseContext, LinearLayoutManager.VERTICAL)
        )
        val persistanceLayer = baseContext.persistanceLayer
        // The adapter's four callbacks: onClick opens the detail page, removeHistory opens a
        // delete dialog, onClickTimer extends the conversation and mute toggles muting.
        messagesAvatar = MessagesAdapter(baseContext, persistanceLayer, listener = object : MessagesAdapter.OnConversationClickListener {
            override fun onClick(conversation: Conversation) {
                clickMessageItem(conversation)
            }

            override fun removeHistory(conversation: Conversation) {
                MessageLogic.openRemoveHistoruDialog(
                    baseContext,
                    baseContext.persistanceLayer,
                    conversation,
                    object : MessageLogic.ConservationRemoveListener {
                        override fun removed() {
                        }

                    })
            }

            override fun onClickTimer(conversation: Conversation) {
                // On success the list is reloaded. On fail code 3000 a no-gold dialog names the
                // other party; any other code is ignored.
                val conservationListener = object : MessageLogic.ConservationCreateListener {
                    override fun onSuccess(conservationResponse: Conversation) {
                        presenter?.getMessages()
                    }

                    override fun onFail(code: Int) {
                        // 3000: not enough gold to extend the conversation
                        if (code == 3000) {
                            var desc: String? = null
                            // Worked case: if userid equals the initiator's id, the receiver is
                            // named. A nickname from FriendManager's friend list is preferred over
                            // the one stored in the conversation.
                            if (userid == conversation.initator.id) {
                                desc = FriendManager.findFriendById(conversation.receiver.id)?.nickname
                                if (desc == null) {
                                    desc = conversation.receiver.nickname
                                }
                            } else {
                                desc = FriendManager.findFriendById(conversation.initator.id)?.nickname
                                if (desc == null) {
                                    desc = conversation.initator.nickname
                                }
                            }
                            // The description is filled with the other party's name. Choosing buy
                            // opens the purchase page tagged "createConversation". Dismissing
                            // without buying opens a rewarded gold prize, but only when a user is
                            // stored.
                            BIDTokenDialogManager.noGold(baseContext, String.format(getString(R.string.start_conversation_no_gold_description), desc), object : NoGoldDialog.ListenerWithDismiss {
                                override fun dismiss(isClickBuy: Boolean) {
                                    if (!isClickBuy) {
                                        val user = UserObject.getUser()
                                        if (user != null) {
                                            Log.printReward(user.toString() + "")
                                            RewardedManager.openGoldPrize(baseContext, user, api, "extendFromChatMain")
                                        }
                                    }
                                }

                                override fun buyGold() {
                                    baseContext.openPurchaseKTPage("createConversation", SubscribeActivityKT.token)
                                }
                            })
                        }
                    }

                    // Left empty, so a successful extension does not navigate anywhere.
                    override fun openMessagePage(conversation: Conversation) {}
                }

                // With no stored user, nothing is sent. The extension targets the other party's
                // id, not the user's own.
                val user = UserObject.getUser()
                if (user != null) {
                    userid = user.id
                    if (user!!.id == conversation.initator.id) {
                        MessageLogic.showExtendConservation(baseContext, api, conversation.receiver.id, conservationListener)
                    } else {
                        MessageLogic.showExtendConservation(baseContext, api, conversation.initator.id, conservationListener)
                    }

                }

            }

            override fun mute(conversation: Conversation) {
                // Acts as a toggle. An unmuted conversation first asks for a duration in a dialog.
                // A muted one calls muteFriend with 0, so the API gets 0 seconds and the stored
                // end time becomes the current time.
                if (!conversation.isMutedActive) {
                    MessageLogic.openMuteDialog(baseContext, object : MessageLogic.MuteTimeListener {
                        override fun mute(timestamp: Long) {
                            val user = UserObject.getUser()
                            if (user != null) {
                                if (user!!.id == conversation.initator.id) {
                                    muteFriend(conversation, conversation.receiver.id, timestamp)
                                } else {
                                    muteFriend(conversation, conversation.initator.id, timestamp)
                                }
                            }
                        }
                    })
                } else {
                    val user = UserObject.getUser()
                    if (user != null) {
                        if (user!!.id == conversation.initator.id) {
                            muteFriend(conversation, conversation.receiver.id, 0L)
                        } else {
                            muteFriend(conversation, conversation.initator.id, 0L)
                        }
                    }
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.messages).adapter = messagesAvatar
        presenter?.getMessages()
        requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).setOnClickListener {
            baseContext.openPurchaseKTPage("MessageFragment", SubscribeActivityKT.token)
        }
    }

    /**
     * endOfTime is a duration in milliseconds, and timeout is the absolute end time kept locally.
     * Example: 3600000 ms sends 3600 to the API and stores the current time plus 3600000.
     */
    internal fun muteFriend(conversation: Conversation, friendId: String, endOfTime: Long) {
        var timeout = Date().getTime()
        timeout += endOfTime
        // the API expects the duration in seconds
        api.muteFriend(friendId, endOfTime / 1000, object : ResponseListener<JsonObject> {
            override fun onResponseSuccess(response: JsonObject?) {
                // The local conversation is marked muted only after the server reports success.
                // Its done callback waits 500 ms and reloads the list only if the fragment is
                // still live.
                UtilK.muteConversation(baseContext.persistanceLayer, conversation._id, timeout, object : MessageLogic.MuteListener {
                    override fun done() {
                        android.os.Handler().postDelayed({
                            if(isFragmentLive) {
                                Log.printMessages("mute Succss: $response")
                                presenter?.getMessages()
                            }
                        }, 500)
                    }
                })
            }

            // Failures are only logged, so local mute state stays as it was.
            override fun onResponseFailed(errorCode: Int, t: Throwable?) {
                Log.printMessages("mute Succss: $errorCode")
            }

            override fun loading(loading: Boolean) {
            }
        })
    }

    /**
     * Navigates only while the current destination is messageFragment. A repeated tap, or the
     * delayed auto-open after navigation has already happened, therefore does nothing.
     */
    internal fun clickMessageItem(conversation: Conversation) {
        val navController = findNavController()
        if (navController?.currentDestination?.id == R.id.messageFragment) {
            // Only the conversation's _id is passed; the detail screen receives just that id.
            val action = MessageFragmentDirections.actionMessageFragmentToMessageDetailFragment(conversation._id)
            navController?.navigate(action)
        }
    }

    override fun loading(isLoading: Boolean) {

    }

    /**
     * An empty list shows the empty-state text, and a non-empty one removes it from layout. The
     * adapter content is replaced in both cases.
     */
    override fun showConservations(conversations: MutableList<Conversation>) {
        if (conversations.isEmpty()) {
            show(requireView().findViewById<AppCompatTextView>(R.id.message_empty_textview))
        } else {
            if (requireView().findViewById<AppCompatTextView>(R.id.message_empty_textview) != null) {
                gone(requireView().findViewById<AppCompatTextView>(R.id.message_empty_textview))
            }
        }
        messagesAvatar?.replace(conversations)
    }

    /**
     * Returns a new, unattached LinearLayout rather than the inflated fragment view.
     */
    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext)
    }

    /**
     * Errors from the presenter are only logged; nothing is shown to the user.
     */
    override fun showError(error: String) {
        Log.printMessages("errro: $error")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The friend list subscription is ended when the view is destroyed and made again in
        // onViewCreated, so it only drives reloads while this view is set up.
        if (friendDisposable != null && !friendDisposable!!.isDisposed) {
            friendDisposable?.dispose()
        }
        conversationsDisposable?.dispose()
    }

    /**
     * Values above 10000 get size 10, values above 1000 up to 10000 get size 12, and smaller
     * values keep the layout's size. For example, 15000 gives 10, 5000 gives 12 and 500 is left
     * unchanged.
     */
    private fun setGoldAmount() {
        val amount = UserAmount.getAmount()
        requireView().findViewById<AppCompatTextView>(R.id.goldAmount).text = "$amount"
        if (amount > 10000) {
            requireView().findViewById<AppCompatTextView>(R.id.goldAmount)?.setTextSize(10)
        } else if (amount > 1000) {
            requireView().findViewById<AppCompatTextView>(R.id.goldAmount)?.setTextSize(12)
        }
    }
}
