/*
 * Shows the user's conversations in a RecyclerView and hides or shows an empty-state label to
 * match. Lists flow from MessageListViewModel's listLiveData into showConservations, which hands
 * them to MessagesAdapter. Row actions come back through the adapter's listener. A plain tap goes
 * to the static companion listener. The timer action opens an extension dialog and handles a gold
 * shortage. Mute sends an end time through the view model and then redraws the rows. A
 * conversation left in UserObject before the view existed is forwarded once when the view is
 * created.
 */
package com.elratec.renretro.fragment.message.messagelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentMessagesBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.MMKVModule
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.autoCleared

class MessageFragment : BaseFragment(), MessagesContractInterface.View {

    /**
     * Runs for each listLiveData emission. An empty list shows the label and reapplies its font;
     * any other list hides it. The adapter gets the list in both cases, so an empty emission also
     * clears rows shown before.
     */
    override fun showConservations(list: List<Conversation>) {
        if (list.isEmpty()) {
            binding.emptyTextView.show()
            binding.emptyTextView.setLatoSemiBold(requireActivity())
        } else {
            binding.emptyTextView?.gone()
        }
        messagesAvatar?.replace(list)
    }

    override fun showError(s: String) {
        Log.printMessages("errro: $s")
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun loading(isLoading: Boolean) {}

    companion object {
        /**
         * Kept in the companion, so one listener is shared by every instance of this fragment and
         * outlives any single view. It must be set before a tap for clickMessageItem to forward
         * anything.
         */
        @JvmField var listener: MessageFragmentListener? = null

        // Callers use the function forms too.
        fun setListener(listener: MessageFragmentListener?) { this.listener = listener }
    }

    interface MessageFragmentListener {
        fun onClick(conversation: Conversation)
    }

    /**
     * Stays null until initViews runs, so the safe calls in showConservations and muteFriend do
     * nothing before then.
     */
    var messagesAvatar: MessagesAdapter? = null

    /**
     * Both view models are scoped to this fragment through viewModels and built lazily on first
     * access, using the inherited api.
     */
    val messageListViewModel: MessageListViewModel by viewModels {
        MessageListViewModelFactory(api)
    }

    val userViewModel: UserViewModel by viewModels {
        UserViewModelFactory(api, baseContext.persistanceLayer)
    }

    private var binding: FragmentMessagesBinding by autoCleared()

    /**
     * Filled only when onClickTimer runs. The extension failure callback reads it later to pick
     * which participant's name to show.
     */
    var userid: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyTextView.setLatoSemiBold(requireActivity())
        initViews()

        // Forwarded once, then cleared, so recreating the view does not forward the same
        // conversation again.
        UserObject.selectedConversation?.let {
            clickMessageItem(
                it
            )
            UserObject.selectedConversation = null
        }

        // Registered after initViews has already asked for messages. LiveData delivers its latest
        // value to a new observer, so a result that arrived first is still shown.
        messageListViewModel.listLiveData.observe(viewLifecycleOwner, {
            showConservations(it)
        })

        MessageLogic.getConservations(api)
    }
    override fun onResume() {
        super.onResume()
    }

    private fun initViews() {
        binding.messages.layoutManager =
            LinearLayoutManager(baseContext)
        messagesAvatar = MessagesAdapter(
            requireActivity(),
            baseContext,
            baseContext.persistanceLayer,
            listener = object :
                MessagesAdapter.OnConversationClickListener {
                override fun onClick(conversation: Conversation) {
                    clickMessageItem(conversation)
                }

                override fun removeHistory(conversation: Conversation) {
                    MessageLogic.removeHistoryDialog(layoutInflater, conversation, requireActivity()) {
                    }
                }

                // The extension targets the other participant. If the stored user id equals the
                // initiator's id, the receiver's id is sent; otherwise the initiator's id is sent.
                override fun onClickTimer(conversation: Conversation) {
                    val conversationListener = object :
                        MessageLogic.ConservationCreateListener {
                        override fun onSuccess(conservationResponse: Conversation) {
                            // A successful extension reloads the whole list rather than patching
                            // one row.
                            messageListViewModel.getMessage()
                        }

                        override fun onFail(code: Int) {
                            when(code) {
                                // 3000: not enough gold to extend the conversation
                                Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT -> {
                                    // Names the other participant for the dialog text. It prefers
                                    // the nickname FriendManager holds for that id and falls back
                                    // to the nickname inside the conversation when the lookup
                                    // gives null.
                                    val userName = if (userid == conversation.initator.id) {
                                        var nickname = FriendManager.findFriendById(conversation.receiver.id)?.nickname
                                        if (nickname == null) nickname = conversation.receiver.nickname
                                        nickname
                                    } else {
                                        var nickname = FriendManager.findFriendById(conversation.initator.id)?.nickname
                                        if (nickname == null) nickname = conversation.initator.nickname
                                        nickname
                                    }
                                    Dialog.insufficientGoldDialog(layoutInflater, requireActivity(), String.format(getString(R.string.start_conversation_no_gold_description), userName)) {
                                        baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                                    }

                                }
                            }

                        }

                        override fun openMessagePage(conversation: Conversation) {

                        }
                    }

                    // Set before the dialog opens, so onFail compares against the current id.
                    userid = MMKVModule.getUserID()
                    if (userid == conversation.initator.id) {
                        MessageLogic.extendConversationDialog(
                            layoutInflater, requireActivity(), api, conversation.receiver.id, conversationListener
                        )
                    } else {
                        MessageLogic.extendConversationDialog(
                            layoutInflater, requireActivity(), api, conversation.initator.id, conversationListener
                        )
                    }
                }

                override fun mute(conversation: Conversation) {
                    // When no mute is active, muteDialog supplies the end time. When a mute is
                    // active, the dialog is skipped and 0 is sent. Either way the target is the
                    // participant other than UserViewModel.userX, and nothing happens while userX
                    // is null.
                    if (!conversation.isMutedActive) {
                        MessageLogic.muteDialog(layoutInflater, requireActivity()) {
                            UserViewModel.userX?.let { currentUser ->
                                if (currentUser.id == conversation.initator.id) {
                                    muteFriend(conversation, conversation.receiver.id, it)
                                } else {
                                    muteFriend(conversation, conversation.initator.id, it)
                                }
                            }
                        }
                    } else {
                        UserViewModel.userX?.let { currentUser ->
                            if (currentUser.id == conversation.initator.id) {
                                muteFriend(conversation, conversation.receiver.id, 0)
                            } else {
                                muteFriend(conversation, conversation.initator.id, 0)
                            }
                            
                        }
                    }

                }
            })
        binding.messages.adapter =
            messagesAvatar

        messageListViewModel.getMessage()


    }

    /**
     * Passes the persistence layer with the request. On completion it redraws every row through
     * notifyDataSetChanged rather than just the changed one.
     */
    fun muteFriend(conversation: Conversation, friendId: String, endOfTime: Long) {
        messageListViewModel.muteFriend(
            baseContext.persistanceLayer,
            conversation,
            friendId,
            endOfTime
        ) {
            messagesAvatar?.notifyDataSetChanged()
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    private fun clickMessageItem(conversation: Conversation) {
        Log.v("MessageList", "Hello clickMessageItem")
        if (listener != null) {
            listener!!.onClick(conversation)
        }
    }
}
