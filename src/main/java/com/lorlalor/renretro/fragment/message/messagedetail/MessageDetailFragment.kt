/*
 * Shows one conversation as a scrolling message list, with a chat input box, a toolbar showing the
 * other user's profile, and buttons for gold, camera, gallery, poke, call and time extension.
 * onViewCreated gets a MessageDetailViewModel, reads the conversation id from the navigation
 * arguments and calls initview. initview wires the adapter, the input listeners and the LiveData
 * observers, then asks the model to load messages. Live message and read events from RxBus are
 * subscribed in onResume and disposed in onPause, while the friend-list subscription lasts until
 * onDestroyView. Without arguments, the id saved in onSaveInstanceState rebuilds the screen in
 * onViewStateRestored, and conservation_id is the state every event handler compares against.
 */
package com.lorlalor.renretro.fragment.message.messagedetail

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.hideKeyboard
import com.lorlalor.renretro.extentions.sat0
import com.lorlalor.renretro.extentions.setTextSize
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Message
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.ui.BIDCircularImageView
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.newdesign.custom.BIDTimeCountView
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDLocalization
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.MyTextWatcher
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.UtilK

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MessageDetailFragment : BaseFragment() {


    /**
     * Null until onViewCreated assigns it, and every use goes through ?. so calls made before that
     * point do nothing.
     */
    var model: MessageDetailViewModel? = null
    /**
     * Cleared after the first messages emission, even an empty one, so the automatic jump to the
     * last item happens at most once and later updates keep the user's scroll position.
     */
    var isFirstTime = true

    var iChangeTab: IChangeTab? = null

    override fun isTabFragment(): Boolean =
        false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement IChangeTab, or this cast throws ClassCastException
        // during attach.
        iChangeTab = context as IChangeTab
    }

    override fun getIndex(): Int =
        124124

    override fun getRootView(): ViewGroup =
        LinearLayout(baseContext)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_message_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProviders.of(this) scopes the model to this fragment, so it survives
        // configuration changes but not the fragment's removal.
        model = ViewModelProviders.of(this).get(MessageDetailViewModel::class.java)

        // initview runs only when a user is logged in, but conservation_id is stored in either
        // case, so onSaveInstanceState can still save it.
        arguments?.let {
            MessageDetailFragmentArgs.fromBundle(it).run {
                UserObject.user?.let {
                    initview(conservationid, it)
                }
                conservation_id = conservationid
            }
        }


        // The toolbar's padding and content insets are zeroed so the navigation icon starts at the
        // very edge.
        requireView().findViewById<Toolbar>(R.id.toolbar)
                .setNavigationIcon(R.drawable.new_back_white)
        requireView().findViewById<Toolbar>(R.id.toolbar).setPadding(0, 0, 0, 0)
        requireView().findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(0, 0)

        // The keyboard is hidden before popping, since the chat box may still hold focus.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            hideKeyboard(it)
            findNavController().popBackStack()
        }


    }

    /**
     * Created together with the fragment; in this code it is only used to stop its timer in
     * onPause.
     */
    val bidTimerView = BIDTimeCountView()
    /**
     * Empty until the navigation arguments or the restored state supply it; the RxBus handlers
     * filter events by this value.
     */
    var conservation_id: String = ""

    var lastCursorX: String = ""
    /**
     * Only when true does tapping the time_traveller card ask the model for the extend dialog.
     */
    var isExpired = false


    /**
     * Assigned only in initview, so any code that touches it must run after initview has run.
     */
    lateinit var adapter: MessageDetailAdapter

    /**
     * Requires UserObject.user to have a non-null id and isPremium, because the !! calls throw
     * otherwise; it must run after the view exists, since every lookup uses requireView.
     */
    private fun initview(conservationid: String, user: User) {


        adapter = MessageDetailAdapter(
                baseContext,
                UserObject.user?.id!!,
                UserObject.user?.isPremium!!,
                MessageDetailInitview1(conservationid)
        )


        // A vertical list with the default item animator, so adds and replacements animate.
        val linearLayoutManager = androidx.recyclerview.widget.LinearLayoutManager(baseContext)
        requireView().findViewById<RecyclerView>(R.id.messagesViews).layoutManager = linearLayoutManager

        requireView().findViewById<RecyclerView>(R.id.messagesViews)
                .itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()

        requireView().findViewById<RecyclerView>(R.id.messagesViews).adapter = adapter


        // The send button starts in the same sat0 state that the watcher applies to empty input.
        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).sat0()

        requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox).addTextChangedListener(object :
            MyTextWatcher() {
            // Send is enabled only for non-empty text. With featurePhoto on, typing "h" also hides
            // the gold, camera and gallery buttons, and deleting back to "" disables send and
            // shows the three again.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(charSequence, start, before, count)
                if (charSequence != null) {

                    requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).isEnabled =
                        charSequence.isNotEmpty()

                    if (requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).isEnabled) {
                        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).clearColorFilter()
                    } else {
                        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).sat0()
                    }


                    if (AppConfigObj.featurePhoto) {
                        if (charSequence.isNotEmpty()) {
                            requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).gone()
                            requireView().findViewById<AppCompatImageButton>(R.id.open_camera).gone()
                            requireView().findViewById<AppCompatImageButton>(R.id.gallery).gone()
                        } else {
                            requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).show()
                            requireView().findViewById<AppCompatImageButton>(R.id.open_camera).show()
                            requireView().findViewById<AppCompatImageButton>(R.id.gallery).show()
                        }
                    }

                }
            }
        })


        // setGoldAmount reads UserAmount.amount instead of the emitted value; the direct call
        // below fills the label before the first emission arrives.
        UserAmount.amount_2.observe(viewLifecycleOwner, Observer {
            Log.printAmount("observe $it")
            setGoldAmount()
        })

        setGoldAmount()

        requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).setOnClickListener(
            MessageDetailInitview4(conservationid)
        )


        requireView().findViewById<AppCompatImageButton>(R.id.open_camera).setOnClickListener(
            MessageDetailInitview5
        )

        requireView().findViewById<AppCompatImageButton>(R.id.gallery).setOnClickListener(
                MessageDetailInitview6
        )

        requireView().findViewById<AppCompatImageButton>(R.id.pokeFriend).setOnClickListener(MessageDetailInitview7())
        // Taps are ignored unless isExpired is true.
        requireView().findViewById<CardView>(R.id.time_traveller).setOnClickListener {
            if (isExpired) {
                model?.userWantsExtendDialog()
            }
        }

        requireView().findViewById<AppCompatImageButton>(R.id.callFriend).setOnClickListener {
            hideKeyboard(it)
            model?.callFriend()
        }

        requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox)
                .onFocusChangeListener = MessageDetailInitview10()

        // The text is read at tap time and cleared only in sendMessageSuccess, so on failure the
        // typed message stays in the box.
        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).setOnClickListener {

            val message = requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox).let {
                it.text.toString()
            }

            sendMessage(conservationid, message)
        }


        model?.conversation?.observe(viewLifecycleOwner, MessageDetailInitview12())

        // The title is first set to the profile nickname and then overwritten with the friend's
        // nickname when FriendManager knows this id; the adapter keeps the profile nickname either
        // way.
        model?.getUserProfile()?.observe(viewLifecycleOwner, object : Observer<Ticket.Result.Profile.UserProfile> {
            override fun onChanged(t: Ticket.Result.Profile.UserProfile) {
                requireView().findViewById<BIDTextView>(R.id.toolbar_title).text = t.nickname
                adapter.nickname = t.nickname

                val friend = FriendManager.findFriendById(t.id)
                if (friend != null) {
                    requireView().findViewById<BIDTextView>(R.id.toolbar_title).text = friend.nickname
                }
                PiccassoUtil.showImage("MesajDetail", t.avatar.url, requireView().findViewById<BIDCircularImageView>(R.id.avatarv2))
                setOnline(t.isOnline)
                setPremium(t.premium)
                requireView().findViewById<TextView>(R.id.level_bar).text = t.level.name
            }

        })


        model?.messages?.observe(viewLifecycleOwner, object : Observer<List<Message>> {
            override fun onChanged(t: List<Message>) {

                // When the history was cleared, only messages from the stored message on are shown
                val lastMessage = UtilK.removedHistory(baseContext.persistanceLayer, conservation_id)
                // With no stored message, the whole list is shown in the reverse of the order the
                // model delivered it.
                if (lastMessage == null) {
                    adapter.replace(t.reversed())
                    if (isFirstTime) {
                        if (t.isNotEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.messagesViews).scrollToPosition(adapter.itemCount - 1)
                        }
                        isFirstTime = false
                    }

                } else {
                    // Otherwise the list is sorted and shown from the last message whose id
                    // matches the stored one. With 10 messages and a match at index 6, subList(6,
                    // 10) shows 4 items, including the stored one. If nothing matches, indexOfLast
                    // gives -1, which is coerced to 0, so all 10 are shown.
                    val list = t.sortedWith(MessageDetailInitview14Comparator())
                    val start = list.indexOfLast { it.id == lastMessage }.coerceAtLeast(0)
                    val end = list.size
                    Log.v("MessageList", list.subList(start, end).toString())
                    adapter.replace(list.subList(start, end))
                    if (isFirstTime) {
                        // The check is on the model's list t, while the scroll target is the last
                        // item of the possibly shorter adapter list.
                        if (t.isNotEmpty()) {
                            requireView().findViewById<RecyclerView>(R.id.messagesViews).scrollToPosition(adapter.itemCount - 1)
                        }
                        isFirstTime = false
                    }
                }
            }
        })


        model?.getCallFriend?.observe(viewLifecycleOwner, object : Observer<UserFriend> {
            override fun onChanged(t: UserFriend) {
                // Switches the host to tab 2, passing the friend that the model resolved for the
                // call.
                iChangeTab?.changeTabWithFriend(2, t)
            }
        })

        model?.openToExtendDialog?.observe(viewLifecycleOwner, MessageDetailInitview16())


        // Each friend-list emission reassigns the same conversation id on the model. The
        // disposable is kept so onDestroyView can dispose it.
        FriendManager.observerFriendList.subscribe(object : BIDObserver<List<UserFriend>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                friendDisposable = d
            }

            override fun onNext(t: List<UserFriend>) {
                super.onNext(t)
                model?.converstaion = conservationid
            }
        })

        // Also set directly, so the model has the id before the first friend-list emission;
        // getMessage then starts loading through the base class's api.
        model?.converstaion = conservationid

        model?.getMessage(api, conservationid)


    }


    var friendDisposable: Disposable? = null

    /**
     * Returns false at the first permission that is not granted; an empty array returns true.
     */
    private fun arePermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(baseContext,
                            permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    /**
     * Requests the given permissions.
     */
    private fun requestPermissionsCompat(permissions: Array<String>, requestCode: Int) {

        // The request goes through the host activity, so the result arrives in the activity's
        // callback and not in this fragment's.
        ActivityCompat.requestPermissions(baseContext, permissions, requestCode)
    }

    /**
     * RxBus message events are not observed on the main thread here, so the adapter is updated
     * inside runOnUiThread. Because conservationid is non-null, the equality check already rules
     * out a null messageId before the !! below.
     */
    private fun addMessage(t: RxEvent.EventMessage, conservationid: String) {
        baseContext.runOnUiThread {
            Log.printDebugMessages(t.messageId.toString())
            if (conservationid == t.messageId?.conversation) {
                Log.printDebugMessages("Right Conversation")
                val item = adapter
                Log.printDebugMessages("Apply Adapter")
                item.add(t.messageId!!)
                Log.printDebugMessages("After that smoothScrool")
                scroolToEnd(item.itemCount)
            }
        }
    }


    /**
     * The scroll runs after 200 ms on a Handler tied to the calling thread's looper; the catch
     * ignores the NullPointerException from view!! when the view was destroyed in the meantime.
     */
    private fun scroolToEnd(itemCount: Int) {
        Handler().postDelayed({
            try {
                view!!.findViewById<RecyclerView>(R.id.messagesViews).smoothScrollToPosition(itemCount)
            } catch (e: NullPointerException) {
            }
        }, 200)
    }

    /**
     * Shows or hides the premium badge on the avatar.
     */
    private fun setPremium(isPremium: Boolean) {
        if (isPremium) {
            requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).show()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
        }
    }

    /**
     * The border width is 8 in both cases. Online gives a fully opaque call button and a green
     * border, and offline gives a half-transparent call button and a gray border.
     */
    fun setOnline(onlineValue: Boolean) {
        requireView().findViewById<BIDCircularImageView>(R.id.avatarv2).setBorderWidth(8)
        if (onlineValue) {
            requireView().findViewById<AppCompatImageButton>(R.id.callFriend).alpha = 1F
            requireView().findViewById<BIDCircularImageView>(R.id.avatarv2)
                    .setBorderColor(ContextCompat.getColor(baseContext,
                    R.color.button_green_color))
        } else {
            requireView().findViewById<AppCompatImageButton>(R.id.callFriend).alpha = 0.5F
            requireView().findViewById<BIDCircularImageView>(R.id.avatarv2)
                    .setBorderColor(ContextCompat.getColor(baseContext,
                    R.color.renretro_gray_text))
        }
    }


    /**
     * The send is reported before the model reports success or failure.
     */
    private fun sendMessage(conservationid: String, message: String) {
        BIDReporter.reportSendMessage()
        model?.sendMessage(api, conservationid, message, object : MessageDetailViewModel.SendMessageListener {
            override fun sendMessageSuccess() {
                requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox).text?.clear()
            }

            // A send that fails because the time has run out opens the same extend dialog as the
            // time_traveller card.
            override fun failNeedExtendMessage() {
                model?.userWantsExtendDialog()
            }

            override fun errorCode(errorCode: Int) {
                showError(errorCode)
            }

        })
    }

    /**
     * Turns the code into a localized message through BIDLocalization and shows it in a dialog
     * under the fail title string.
     */
    fun showError(errorCode: Int) {

        val message = BIDLocalization.error(errorCode, baseContext)
        BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail), message, MessageDetailShowError1)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the conversation id is saved, and the whole screen is rebuilt from it on restore
        // when there are no navigation arguments.
        outState.putString(Constants.MESSAGE_ID, conservation_id)
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restores only when there are no arguments; with arguments, onViewCreated has already run
        // initview, so this keeps initview from running twice.
        savedInstanceState?.takeIf { arguments == null }?.let {
            val messageID = it.getString(Constants.MESSAGE_ID)
            messageID?.let {
                UserObject.user?.let {
                    initview(messageID, it)
                }
            }
        }

    }

    /**
     * The amount is captured before posting to the UI thread. An amount above 1000, such as 1500,
     * sets the text size to 12, while 900 keeps the layout's size; requireView throws if the view
     * is gone when the runnable runs.
     */
    fun setGoldAmount() {
        val amountInside = UserAmount.amount
        baseContext.runOnUiThread {

            if (requireView().findViewById<AppCompatTextView>(R.id.limit_gold) != null) {
                requireView().findViewById<AppCompatTextView>(R.id.limit_gold)
                        .text = amountInside.toString()

                if (amountInside > 1000) {
                    requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(12)
                } else if (amountInside > 1000) {
                    requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(10)
                }
            }
        }
    }

    var messageEventListener: Disposable? = null
    var messageReadEventListener: Disposable? = null

    /**
     * Both subscriptions are made again on every resume and disposed on every pause, so only a
     * resumed fragment reacts to incoming messages and read events.
     */
    override fun onResume() {
        super.onResume()
        RxBus.listen(RxEvent.EventMessage::class.java).subscribe(object : BIDObserver<RxEvent.EventMessage>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                messageEventListener = d
            }

            override fun onNext(t: RxEvent.EventMessage) {
                super.onNext(t)
                addMessage(t, conservation_id)
            }
        })

        // Read events are moved to the main thread here, so the adapter can be changed directly in
        // onNext.
        RxBus.listen(RxEvent.EventReadMessage::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BIDObserver<RxEvent.EventReadMessage>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                messageReadEventListener = d
            }

            override fun onNext(t: RxEvent.EventReadMessage) {
                super.onNext(t)
                // Only read events for the open conversation change the adapter.
                if (t.converstaionID == conservation_id) {
                    adapter.replaceItemWithId(t.messageId)
                }
            }
        })
    }


    /**
     * Disposing here keeps a paused fragment from receiving message events, and it also stops the
     * timer view.
     */
    override fun onPause() {
        super.onPause()
        messageEventListener?.dispose()
        messageReadEventListener?.dispose()
        bidTimerView?.stopTimer()
    }

    /**
     * The friend-list subscription outlives pause and resume and ends with the view that initview
     * wired.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        friendDisposable?.dispose()
    }

}
