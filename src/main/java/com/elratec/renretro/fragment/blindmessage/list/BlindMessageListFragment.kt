/*
 * Shows the user's blind-message conversations in a list and hides any the user has removed on
 * this device. When the view is created, it wires the adapter's row callbacks, starts observing
 * three view-model streams and then asks the view model to fetch chats. Each fetched list passes
 * through chats(), which drops conversations found in the persisted removed-chat map before
 * handing the rest to the adapter. Extending a chat goes through a confirmation dialog to
 * viewModel.extendChat. An "extendChat" value on fetchChat triggers a refetch, and an
 * insufficient-gold error opens a purchase prompt.
 */
package com.elratec.renretro.fragment.blindmessage.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.renretro.biduilibrary.models.blindmessage.socket.Profiles
import com.renretro.biduilibrary.models.blindmessage.socket.otherSide
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.ExtendConversationDialogBinding
import com.elratec.renretro.databinding.FragmentBlindmessageListBinding
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BlindMessageManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.UtilK
import com.elratec.renretro.utils.autoCleared
import com.github.hariprasanths.bounceview.BounceView

class BlindMessageListFragment : BaseFragment(){

    /**
     * Assigned in onCreateView, so every access below assumes the fragment's view exists.
     */
    private var binding: FragmentBlindmessageListBinding by autoCleared()

    /**
     * Assigned in onViewCreated; openRemoveDialog and chats() use it and must run only after that.
     */
    lateinit var adapter : BlindMessageListAdapter
    /**
     * Receives the conversation the user tapped, after it has been stored through
     * BlindMessageManager.
     */
    interface BlindMessageListOnClick {
        fun click(blindConversation: BlindConversation)
    }


    /**
     * Created through a factory so the view model gets the api object supplied by BaseFragment; it
     * is scoped to this fragment.
     */
    val viewModel: BlindMessageListViewModel by viewModels {
        BlindMessageListViewModelFactory(api)
    }


    override fun isTabFragment(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentBlindmessageListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init of recyclerview
        binding.blindMessage.layoutManager = LinearLayoutManager(baseContext)
        binding.blindMessage.itemAnimator = DefaultItemAnimator()
        // The adapter gets both the activity and baseContext, plus the persistence layer and the
        // attached flag read at this moment.
        adapter = BlindMessageListAdapter(requireActivity(),baseContext.persistanceLayer,baseContext,baseContext.isAttached)
        binding.blindMessage.adapter = adapter
        binding.emptyText.setLatoSemiBold(requireActivity())
        adapter.setOnListener(object : BlindMessageListAdapter.BlindMessaageListListener{
            override fun onItemClick(blindConversation: BlindConversation) {
                // The conversation is stored before the listener is called, so a receiver can read
                // it from BlindMessageManager.
                BlindMessageManager.setConversation(blindConversation)
                // A null static listener means the tap only stores the conversation.
                listener?.click(blindConversation)
            }
            override fun onItemExtended(blindConversation: BlindConversation) {
                extendConversationDialog(layoutInflater,requireActivity(),blindConversation)
            }
            override fun removeClick(blindConversation: BlindConversation) {
                openRemoveDialog(blindConversation)
            }
            override fun timeIsUp() {
                // When the adapter reports that a conversation's time has run out, the whole list
                // is refetched.
                getChats()
            }
        })


        //<-- viewModel is being observed -->
        viewModel.fetchChat.observe(viewLifecycleOwner) {
            // Only the "extendChat" value causes a refetch; any other value is ignored.
            if (it == "extendChat") {
                getChats()
            }
        }
        viewModel.errorListener.observe(viewLifecycleOwner){
            // 3000: not enough gold to extend the chat
            if (it != null && it == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                Dialog.insufficientGoldDialog(
                    layoutInflater,
                    requireActivity(),
                    UtilK.getGoldError(
                        baseContext,
                        "extendChatWithGold"
                    )
                ) {
                    // Runs when the user confirms the insufficient-gold dialog and opens the gold
                    // purchase flow.
                    baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                }
            }
        }
        viewModel.fetchedChat.observe(viewLifecycleOwner) {
            // Each fetched list is filtered against locally removed chats before display.
            chats(it)
        }
        //<-- viewModel is being observed -->

        //get the chats first
        getChats()

    }

    private fun openRemoveDialog(blindConversation: BlindConversation){
        // Only expired conversations can be deleted; an active one shows an info dialog instead.
        if(blindConversation.isExpired)
            removeHistoryDialog(layoutInflater, blindConversation, requireActivity())
        else{
            Dialog.universalInfo(layoutInflater, requireActivity() ,getString(R.string.active_blind_messages_cant_be_deleted))
        }
    }
    private fun removeHistoryDialog(
        layoutInflater: LayoutInflater,
        blindConversation: BlindConversation,
        activity: Activity
    ) {
        // Reuses the insufficient-gold layout for the delete confirmation; the title, button text
        // and message are replaced below.
        val bindingalert = InsufficientGoldDialogBinding.inflate(layoutInflater)
        Dialog.special(activity, bindingalert) { dialog: android.app.Dialog ->
            BounceView.addAnimTo(bindingalert.action)
            bindingalert.gaveUp.setOnClickListener { dialog!!.dismiss() }
            bindingalert.gaveUp.setLatoBold(activity)

            bindingalert.dismiss.setOnClickListener({ dialog!!.dismiss() })
            bindingalert.action.setOnClickListener {
                dialog!!.dismiss()
                // Removal is local only: the conversation id is added to the persisted map as both
                // key and value, the whole map is saved, and the row is removed from the adapter
                // at once. Later fetches stay hidden because chats() skips ids found in this map.
                var removedChats = baseContext!!.persistanceLayer!!.removeChats ?: HashMap()
                removedChats[blindConversation._id] = blindConversation._id
                baseContext.persistanceLayer.saveChats(removedChats)
                adapter.removeItem(blindConversation._id)
                BIDReporter.reportDeleteRemoveMessage(true)
            }
            bindingalert.title.setLatoBold(activity)
            bindingalert.title.text = activity.getString(R.string.deleteMessage)
            bindingalert.action.text = activity.getString(R.string.dialog_delete_friend_positive_text)

            // otherSide picks the participant that is not the stored user; the !! throws if no
            // user id is stored.
            val profile = Profiles(blindConversation.initiator,blindConversation.receiver).otherSide(
                baseContext.persistanceLayer.storedUserId()!!
            )
            bindingalert.message.text = baseContext.getString(
                R.string.dialog_remove_chat_history_description,
                profile.nickname
            )
            bindingalert.message.setLatoSemiBold(activity)
            dialog.show()
        }
    }

    private fun extendConversationDialog(layoutInflater: LayoutInflater,activity: Activity, blindConversation: BlindConversation){
        val bindingalert = ExtendConversationDialogBinding.inflate(layoutInflater)
        // Reported with false as soon as the dialog opens, before the user confirms anything.
        BIDReporter.reportExtendChat(false)
        val profile = Profiles(blindConversation.initiator,blindConversation.receiver).otherSide(
            baseContext.persistanceLayer.storedUserId()!!
        )
        Dialog.special(activity,bindingalert) { dialog: android.app.Dialog ->
            BounceView.addAnimTo(bindingalert.action)
            bindingalert.gaveUp.setOnClickListener { dialog!!.dismiss() }
            bindingalert.gaveUp.setLatoBold(activity)

            bindingalert.dismiss.setOnClickListener({ dialog!!.dismiss() })
            bindingalert.action.setOnClickListener {
                dialog!!.dismiss()
                // The result is handled by the fetchChat and errorListener observers, not here.
                viewModel.extendChat(blindConversation._id)
            }
            // The button text shows the gold cost taken from GoldConstant.extendConversation.
            bindingalert.action.text = activity.getString(R.string.extendchatTime, GoldConstant.extendConversation.toString())
            bindingalert.title.setLatoBold(activity)
            bindingalert.message.text = activity.getString(R.string.extend_blindChat)
            bindingalert.message.setLatoSemiBold(activity)


            Glide.with(activity).load(profile.avatar.url).into(bindingalert.avatar)

            // The premium badge is shown or hidden explicitly each time.
            if (profile.isPremium) {
                bindingalert.premium.show()
            } else {
                bindingalert.premium.gone()
            }
            // A null level leaves the text view empty.
            bindingalert.levelBar.text = profile.level?.name
            bindingalert.nickname.text = profile.nickname

            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * The fetched list comes back through the fetchedChat observer, not as a return value.
     */
    fun getChats() {
        viewModel.fetchChat()
    }

    companion object {
        /**
         * A static field, so one listener is shared by every instance and outlives the fragment;
         * callers set it from outside.
         */
        @JvmField var listener: BlindMessageListOnClick? = null

        // Callers use the function forms too.
        fun setListener(listener: BlindMessageListOnClick?) { this.listener = listener }
    }

    /**
     * Filters out conversations whose id is a key in removedChats. For example, fetched ids [a, b,
     * c] with b removed give [a, c]. If the map is null, the whole list is kept.
     */
    fun chats(it: List<BlindConversation>) {
        var data = mutableListOf<BlindConversation>()
        if (baseContext!!.persistanceLayer!!.removeChats == null) {
            data = it.toMutableList()
        } else {
            it.forEachIndexed { i, item ->
                if (baseContext.persistanceLayer.removeChats[item._id] == null)
                    data.add(item)
            }
        }
        Log.printMessageLogic("$data ${data.size}")
        // An empty result, including one where every chat was removed, hides the list and shows
        // the empty text.
        if(data.size == 0) {
            binding.blindMessage.gone()
            binding.emptyText.show()
            binding.emptyText.setLatoSemiBold(requireActivity())
        } else {
            binding.blindMessage.show()
            binding.emptyText.gone()
        }
        // The adapter receives a fresh mutable copy, so it never holds the list passed in.
        adapter.replace(data.toMutableList())
    }
}
