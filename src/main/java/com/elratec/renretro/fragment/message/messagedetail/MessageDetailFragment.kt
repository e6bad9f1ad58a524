/*
 * Shows one chat conversation. The conversation id comes from the navigation arguments, or from
 * saved state in onViewStateRestored. initview builds a MessageDetailAdapter around the signed-in
 * user in UserViewModel.userX and wires the compose box and the gold, camera, call and poke
 * buttons. It registers observers on MessageDetailViewModel's LiveData and only then asks the view
 * model for the conversation and its messages. Those observers drive the header, the expiry card,
 * the banner and the list. Live messages and read receipts arrive through RxBus subscriptions that
 * are opened in onResume, filtered by conservation_id and disposed in onPause with the expiry
 * timer.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionActivitity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.getDate
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.sat0
import com.elratec.renretro.extentions.satXColor
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.iosdialog.CamomileSpinner
import com.elratec.renretro.iosdialog.utils.DialogUtils
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.BIDCircularImageView
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.ui.newdesign.dialogs.PreviewImageDialog
import com.elratec.renretro.ui.newdesign.dialogs.UploadDialogState
import com.elratec.renretro.ui.newdesign.dialogs.UploadingDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.MyTextWatcher
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.StorageManager
import com.elratec.renretro.utils.StorageUtils
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UtilK
import com.elratec.renretro.utils.ads.RewardedManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import okhttp3.ResponseBody

/**
 * Needs a host activity that implements IChangeTab, because onAttach casts the context to it.
 * Every view lookup goes through requireView(), so these helpers and listeners may only touch
 * views while the fragment has a view, except where view? is used.
 */
class MessageDetailFragment : BaseFragment() {

    /**
     * Set from the host activity in onAttach. The call observers use it to start a voice or video
     * call with the friend id that the view model emits.
     */
    var iChangeTab: IChangeTab? = null

    /**
     * Written by the conversation observer. When it is true, a tap on the time_traveller card asks
     * the view model to open the extend dialog. When it is false, that tap does nothing.
     */
    var isExpired = false

    /**
     * Assigned in onResume and disposed in onPause. Disposing it relies on the lifecycle running
     * onResume before onPause, because reading an unassigned lateinit throws.
     */
    lateinit var disposableEventMessage: Disposable

    /**
     * Read-receipt subscription. It follows the same onResume and onPause pairing as
     * disposableEventMessage.
     */
    lateinit var disposableEventReadMessage: Disposable

    /**
     * Built in onViewCreated with UserViewModelFactory. The reward flows call getUserSync on it to
     * fetch a fresh User before opening the gold prize dialog.
     */
    lateinit var userViewModel: UserViewModel

    var friendDisposable: Disposable? = null

    /**
     * Countdown to the conversation's expiresAt. It is started by the conversation observer for
     * active conversations, writes its string ticks into expiredTime, and is stopped in onPause.
     */
    val bidTimerView = BIDTimeCountView()
    var messageEventListener: Disposable? = null
    var messageReadEventListener: Disposable? = null

    /**
     * Makes the jump to the newest message happen once, on the first messages emission. Later
     * emissions replace the adapter contents but leave the scroll position to the user.
     */
    var isFirstTime = true

    /**
     * Created in initview. Callbacks that use adapter!! assume initview has run before they fire.
     */
    var adapter: MessageDetailAdapter? = null
    /**
     * Fragment-scoped view model. It holds the conversation, profile and message LiveData and
     * performs the network calls.
     */
    var model: MessageDetailViewModel? = null

    /**
     * Conversation id taken from the arguments. It filters RxBus events, keys the removed-history
     * lookup in the messages observer, and is saved into the state bundle under
     * Constants.MESSAGE_ID. It stays empty when there are no arguments.
     */
    var conservation_id = ""

    /**
     * Pagination cursor that was last used to request older messages, starting empty. Example: if
     * model.lastCursor is "c2" and this holds "c1", a fetch runs and this becomes "c2". Further
     * scroll callbacks are skipped until the view model reports a new cursor.
     */
    var lastCursorX = ""

    /**
     * The cast throws ClassCastException when the host activity does not implement IChangeTab, so
     * this fragment can only live in such an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iChangeTab = context as IChangeTab
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_message_detail, container, false)
    }

    /**
     * Creates both view models, starts the loading spinner, reads the conversation id and calls
     * initview, then sets up the toolbar back navigation. The spinner stays visible until the
     * messages observer calls hideSpinner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes together with its LiveData.
        model = ViewModelProvider(this).get(MessageDetailViewModel::class.java)
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.getPersistanceLayer())
        ).get(UserViewModel::class.java)

        // Rebuilds the spinner with the white color, a 120 pixel diameter and visible state.
        // showSpinner then starts it.
        view.findViewById<CamomileSpinner>(R.id.mySpinner).recreateWithParams(
            this.context,
            DialogUtils.getColor(this.context, R.color.white),//Color of the spinner
            120,//Diameter of the spinner in pixels
            true //Visibility
        )
        showSpinner()


        // Without arguments, nothing is initialized here. onViewStateRestored can still call
        // initview from a saved id, because the list then has no adapter. When UserViewModel.userX
        // is null, initview is skipped but conservation_id is still stored.
        arguments?.let {
            val args = MessageDetailFragmentArgs.fromBundle(it)
            val user = UserViewModel.userX
            user?.let { user ->
                val conservationID = args.conservationid
                initview(conservationID, user)
            }
            conservation_id = args.conservationid
        }

        // Each toolbar call looks the view up again by id. Padding and content insets are zeroed
        // so the custom header fills the full width.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.new_back_white)

        requireView().findViewById<Toolbar>(R.id.toolbar).setPadding(0, 0, 0, 0)
        requireView().findViewById<Toolbar>(R.id.toolbar).setContentInsetsAbsolute(0, 0)
        // Hides the soft keyboard before popping the back stack, so it does not stay open over the
        // previous screen.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            hideKeyboard(it)
            findNavController().popBackStack()
        }
    }

    /**
     * Hides both the spinner and its overlay. After a 300 ms delay it smooth-scrolls to the last
     * item, if any. The delayed block uses view? so it does nothing when the view is already gone
     * by then.
     */
    private fun hideSpinner() {
        requireView().findViewById<CamomileSpinner>(R.id.mySpinner).visibility = View.GONE
        requireView().findViewById<CamomileSpinner>(R.id.mySpinner).stop()
        requireView().findViewById<RelativeLayout>(R.id.spinnerLayout).visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            if (adapter!!.itemCount > 0) {
                view?.findViewById<RecyclerView>(R.id.messagesViews)
                    ?.smoothScrollToPosition(adapter!!.itemCount - 1)
            }
        }, 300)
    }

    /**
     * Makes the spinner and its overlay visible and starts the animation. hideSpinner reverses
     * these steps.
     */
    private fun showSpinner() {
        requireView().findViewById<CamomileSpinner>(R.id.mySpinner).visibility = View.VISIBLE
        requireView().findViewById<CamomileSpinner>(R.id.mySpinner).start()
        requireView().findViewById<RelativeLayout>(R.id.spinnerLayout).visibility = View.VISIBLE
    }


    /**
     * Builds the adapter and its click callbacks, sets up the RecyclerView and the input controls,
     * registers every LiveData observer, and finally calls setConverstaion and getMessage. The
     * senderID and ispremium arguments dereference UserViewModel.userX with !!, which both callers
     * guard by checking userX for null first.
     */
    private fun initview(
        conservationid: String,
        user: User,
    ) {
        adapter = MessageDetailAdapter(
            apiService = baseContext.getApiService(),
            api = baseContext.getApi(),
            context = baseContext,
            activity = requireActivity(),
            senderID = UserViewModel.userX?.id!!,
            ispremium = UserViewModel.userX?.isPremium!!,
            isBlindMessage = false,
            listener = object : MessageDetailAdapter.OnMessageClickListener {
                // A long press opens the delete dialog for that single message. Once it is
                // removed, the adapter is cleared and the whole conversation is fetched again, so
                // the messages observer repopulates the list.
                override fun onLongClick(message: Message) {
                    baseContext.runOnUiThread {
                        MessageLogic.openRemoveMessageDialog(
                            baseContext, message,
                            object : MessageLogic.ConservationRemoveListener {
                                override fun removed() {
                                    BIDReporter.reportDeleteImageHistory()
                                    adapter?.clear()
                                    model?.getMessage(api, message.conversation)
                                }
                            })
                    }
                }

                // A message click copies the given URL string to the clipboard through UtilK.
                override fun onClickMessage(imageURL: String) {
                    UtilK.copyToClipboard(baseContext, imageURL)
                }

                override fun onClick(conservation: Conversation) {

                }

                // Fades the expiry card when the adapter reports the first item scrolled out of
                // view, and restores it when the item is shown again. Example: hidden gives alpha
                // 1.0 to 0.2 over 1000 ms after a 5000 ms offset. fillAfter keeps the final alpha
                // once the animation ends.
                override fun showingZeroIndex(isShowing: Boolean) {
                    if (!isShowing) {
                        val animation = AlphaAnimation(1.0f, 0.2f)
                        animation.duration = 1000
                        animation.startOffset = 5000 // Wait before starting
                        animation.fillAfter = true
                        requireView().findViewById<CardView>(R.id.time_traveller)?.startAnimation(animation)

                    } else {
                        val animation = AlphaAnimation(0.2f, 1.0f)
                        animation.duration = 1000
                        animation.startOffset = 5000 // Wait before starting
                        animation.fillAfter = true
                        requireView().findViewById<CardView>(R.id.time_traveller)?.startAnimation(animation)
                    }
                }

                // When unlocking a photo fails, the user is reloaded first so that RewardedManager
                // gets the current User. The gold prize dialog is then opened under the
                // "unLockPhotoFail" source. The status value is not used.
                override fun unLockPhotoFail(status: Int) {
                    userViewModel.getUserSync("unLockPhotoFail",
                        object : UserViewModel.UserCallBack {
                            override fun get(user: User) {
                                Log.printReward("$user")
                                RewardedManager.openGoldPrize(
                                    layoutInflater, requireActivity(), baseContext,
                                    user,
                                    api,
                                    "unLockPhotoFail"
                                )
                            }
                        })
                }

                // Swaps the unlocked message into the adapter in place of the locked one.
                override fun unLockPhoto(message: Message) {
                    adapter?.replaceItem(message)
                }

                // Opens a full-screen preview dialog bound to the message's payload.
                override fun showPreview(message: Message) {
                    val photo = ArrayList<Message>()
                    photo.add(message)

                    val dialog = PreviewImageDialog(baseContext)
                    dialog.setData(baseContext, message.payload)
                    dialog.show()
                }

                // Asks the API object to refresh the gold amount. UserAmount observers then
                // repaint the counter through setGoldAmount.
                override fun getGold() {
                    api.setAmount()
                }

                override fun openGoldPage() {
                    baseContext.openPurchaseKTPage(
                        "MessageDetail",
                        SubscribeActivityKT.token
                    )
                }

                // Called by the adapter when older messages could be needed. It fetches only while
                // the view model still reports more messages and its cursor differs from
                // lastCursorX, using the given message's id as the anchor. The infix and operator
                // evaluates both sides, which is harmless because both are plain reads.
                override fun getMoreMessageIfPossible(message: Message) {
                    model?.apply {
                        if (hasMoreMessage and (lastCursor != lastCursorX)) {
                            lastCursorX = lastCursor
                            getMoreMessage(api, conservationid, message.id)
                        }
                    }
                }
            })

        // Vertical linear layout with default item animations. The adapter is attached here and
        // again in the messages observer when there is no removed-history marker.
        requireView().findViewById<RecyclerView>(R.id.messagesViews).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.messagesViews).itemAnimator =
            DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.messagesViews).adapter =
            adapter
        val submitButton = requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send)
        // The send button starts in its sat0 look. The text watcher clears the color filter while
        // the box has text and applies sat0 again when it is empty.
        submitButton.sat0()

        requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox)
            .addTextChangedListener(object : MyTextWatcher() {
                // Each edit enables the send button only for non-empty text, so empty messages
                // cannot be sent by tapping. Every change, including a deletion down to empty,
                // also shows the gold container and the camera button.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    s?.let {
                        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).isEnabled =
                            s.isNotEmpty()
                        if (requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).isEnabled) {
                            requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send)
                                .clearColorFilter()
                        } else
                            requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send)
                                .sat0()

                        requireView().findViewById<FrameLayout>(R.id.containerGoldAmount)
                            .show()
                        requireView().findViewById<AppCompatImageButton>(R.id.open_camera).show()

                    }
                }
            })

        // Repaints the gold counter whenever UserAmount publishes a new amount. The isFragmentLive
        // check skips updates while the fragment is not live, although the observer is tied to the
        // view lifecycle.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner) {
            Log.printAmount("observe $it")
            if (!isFragmentLive) return@observe
            setGoldAmount()
        }

        // Initial paint, so the counter shows the current amount before any LiveData emission
        // arrives.
        setGoldAmount()
        // Tapping the gold container sends gold into this conversation. On success the counter is
        // repainted. On UNSUFFICIENT_GOLD_CREDIT a no-gold dialog offers the purchase page. Any
        // other error code is ignored here, and the loading callback does nothing.
        requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).setOnClickListener {
            Log.printGoldX("Click Button")
            api.sendGoldX(
                conservationid,
                object : ResponseListener<ResponseBody> {
                    override fun onResponseSuccess(response: ResponseBody?) {
                        Log.printStorage("Done $response")
                        BIDReporter.sendGoldFromMessage()
                        setGoldAmount()
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        if (Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT == errorCode) {
                            BIDTokenDialogManager.noGold(
                                baseContext,
                                getString(R.string.send_gold_not_enought),
                                object : NoGoldDialog.ListenerWithDismiss {
                                    override fun buyGold() {
                                        baseContext.openPurchaseKTPage(
                                            "inMessage",
                                            SubscribeActivityKT.token
                                        )
                                    }

                                    // Closing the no-gold dialog without choosing to buy falls
                                    // back to the rewarded gold offer. It fetches the user first,
                                    // then opens the prize dialog with the "sendGoldFromChat"
                                    // source.
                                    override fun dismiss(isClickBuy: Boolean) {
                                        if (!isClickBuy) {
                                            userViewModel.getUserSync("dismiss",
                                                object : UserViewModel.UserCallBack {
                                                    override fun get(user: User) {
                                                        Log.printReward("$user")
                                                        RewardedManager.openGoldPrize(
                                                            layoutInflater, requireActivity(), baseContext,
                                                            user,
                                                            api,
                                                            "sendGoldFromChat"
                                                        )
                                                    }
                                                })
                                        }
                                    }
                                }
                            )
                        }
                    }

                    override fun loading(load: Boolean) {

                    }
                }
            )

        }

        // Hides the keyboard, then after 200 ms reports the tap and opens the picker through
        // StorageUtils.openChosser. The upload target and the progress dialog come from the
        // setConfig and registerListener calls in the conversation observer.
        requireView().findViewById<AppCompatImageButton>(R.id.open_camera).setOnClickListener {
            hideKeyboard(it)
            Handler(Looper.getMainLooper()).postDelayed({
                BIDReporter.reportTakeGalleryTap()
                StorageUtils.openChosser()
            }, 200)
        }

        // Pokes the friend through the view model. Success is ignored, and failure shows the
        // localized error dialog for code 512 through showError.
        requireView().findViewById<AppCompatImageButton>(R.id.pokeFriend).setOnClickListener {
            model?.pokeFriend(api, object : MessageDetailViewModel.PokeListener {
                override fun sucess() {

                }

                override fun fail() {
                    showError(512)
                }
            })
        }
        // Taps only count once the conversation observer has marked the conversation expired. The
        // view model then emits openToExtendDialog, which the observer further down turns into the
        // extend dialog.
        requireView().findViewById<CardView>(R.id.time_traveller).setOnClickListener {
            if (isExpired) {
                model?.userWantsExtendDialog()
            }
        }
        // The lambda runs when the view model finds the friend offline and shows an info dialog.
        // Otherwise getCallFriend emits a uid, and the observer below passes it to iChangeTab.
        // Video calls follow the same path through getVideoCallFriend.
        requireView().findViewById<AppCompatImageButton>(R.id.callFriend).setOnClickListener {
            hideKeyboard(it)
            model?.callFriend { Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.userOffline)) }
        }
        requireView().findViewById<AppCompatImageButton>(R.id.callVideoFriend).setOnClickListener {
            hideKeyboard(it)
            model?.callVideoFriend { Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.userOffline)) }
        }

        // When the input gains focus, the list scrolls to the last item after 300 ms, so the
        // newest messages stay in view once the keyboard opens. Losing focus does nothing.
        requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox)
            .setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (adapter!!.itemCount > 0) {
                            requireView().findViewById<RecyclerView>(R.id.messagesViews)
                                ?.smoothScrollToPosition(adapter!!.itemCount - 1)
                        }
                    }, 300)

                }
            }

        // Reads the typed text on each tap. Empty text is ignored, so sendMessage only runs with
        // content.
        requireView().findViewById<AppCompatImageButton>(R.id.button_chatbox_send).setOnClickListener {
            val message =
                requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox).text.toString()
            message.let {
                if (it.isNotEmpty()) {
                    sendMessage(conservationid, it)
                }
            }
        }

        // Runs for every conversation emission, including the reload after a successful extension.
        // Each run rebinds the three-dots listener, redraws the expiry card, re-registers the
        // upload listener and recomputes the sender and receiver ids. In the active branch it also
        // calls setTimer and startTimer again.
        model?.let {
            it.conversation?.observe(viewLifecycleOwner, { conversationLive ->

                requireView().findViewById<AppCompatImageButton>(R.id.treedots).setOnClickListener {
                    BIDReporter.reportDeleteHistoryFromChat()
                    MessageLogic.openRemoveHistoruDialog(
                        baseContext, conversationLive,
                        object : MessageLogic.ConservationRemoveListener {
                            override fun removed() {
                                Log.printStorage("Helu Removed")
                                BIDReporter.reportDeleteAllChatHistory()
                                baseContext.runOnUiThread {
                                    adapter?.let {
                                        it.clear()
                                    }

                                }
                            }
                        })
                }

                // For an active conversation it shows a purple stopwatch, writes the formatted
                // expiry date into expiredTime, and then starts the countdown. The countdown
                // replaces that date text with tick strings.
                if (!conversationLive.isExpired) {
                    isExpired = false

                    PiccassoUtil.showImage(
                        tag = "MessageAdapterTime",
                        res = R.drawable.stopwatch,
                        imageView = requireView().findViewById<AppCompatImageView>(R.id.timeAvatar)
                    )
                    requireView().findViewById<CardView>(R.id.time_traveller)
                        .setCardBackgroundColor(ContextCompat.getColor(baseContext, R.color.purple_message))
                    requireView().findViewById<AppCompatTextView>(R.id.expiredTime).text =
                        getDate(conversationLive)
                    requireView().findViewById<AppCompatTextView>(R.id.expiredTime)
                        .setTextColor(ContextCompat.getColor(baseContext, R.color.purple_message))
                    bidTimerView.setTimer(conversationLive.expiresAt)
                    bidTimerView.setListener(object : BIDTimeCountView.ITimeCounterView {
                        override fun onTick(tick: String) {
                            // The timer may tick after the fragment is no longer live, so ticks
                            // are dropped in that case instead of touching a missing view.
                            if (!isFragmentLive) return
                            requireView().findViewById<AppCompatTextView>(R.id.expiredTime)?.let {
                                it.text = tick
                            }
                        }

                        override fun onTick(tick: Long) {}
                        override fun onFinish() {}
                    })
                    bidTimerView.startTimer()
                    // Focuses the input for an active conversation. The try/catch covers view
                    // being null, which can happen when the emission arrives without a view.
                    try {
                        view!!.findViewById<AppCompatEditText>(R.id.edittext_chatbox)
                            .requestFocus()
                    } catch (e: NullPointerException) {

                    }
                } else {
                    // For an expired conversation it sets isExpired, so the card becomes tappable
                    // for extension, and draws the card, icon and text in grey with the expired
                    // label. No timer is started in this branch.
                    isExpired = true
                    PiccassoUtil.showImage(
                        tag = "MessageAdapterTime",
                        res = R.drawable.stopwatch_black,
                        imageView = requireView().findViewById<AppCompatImageView>(R.id.timeAvatar)
                    )
                    requireView().findViewById<AppCompatImageView>(R.id.timeAvatar).satXColor("#AAAAAA")
                    requireView().findViewById<CardView>(R.id.time_traveller)
                        .setCardBackgroundColor(ContextCompat.getColor(baseContext, R.color.grey))
                    requireView().findViewById<AppCompatTextView>(R.id.expiredTime)
                        .setTextColor(ContextCompat.getColor(baseContext, R.color.grey))
                    requireView().findViewById<AppCompatTextView>(R.id.expiredTime).text =
                        getString(R.string.message_conversation_expired)
                }

                // Routes upload events from StorageUtils to the shared UploadingDialog.
                // uploadStart creates and shows the dialog, done and fail switch its state, and
                // progress is only logged. uploadDone moves to the UI thread before updating the
                // dialog.
                StorageUtils.registerListener(object : StorageManager {
                    override fun uploadStart() {
                        Log.printStorage("Helu: UploadStart")
                        UploadingDialog.setDialog(baseContext, UploadDialogState.UPLOADING)
                        UploadingDialog.dialog?.show()
                    }

                    override fun uploadOnProgress() {
                        Log.printStorage("Helu: uploadOnProgress")
                    }

                    override fun uploadDone() {
                        baseContext?.runOnUiThread {
                            UploadingDialog.dialog?.setState(UploadDialogState.DONE)
                        }
                    }

                    override fun uploadFail() {
                        UploadingDialog.dialog?.setState(UploadDialogState.FAIL)
                        Log.printStorage("Helu: uploadFail")

                    }
                });

                val user = UserViewModel.userX
                user?.let {
                    // Works out the ids from the signed-in user's side. Example: initiator A and
                    // receiver B. If the user is A, sending is A and receiving is B. If the user
                    // is B, sending is B and receiving is A. StorageUtils.setConfig then tags
                    // uploads with this conversation and these ids.
                    val receiving = if (conversationLive.initator.id == user.id) {
                        conversationLive.receiver.id
                    } else {
                        conversationLive.initator.id
                    }
                    val sending = if (conversationLive.initator.id == user.id) {
                        conversationLive.initator.id
                    } else {
                        conversationLive.receiver.id
                    }
                    StorageUtils.setConfig(
                        conversationId = conversationLive._id,
                        senderId = sending,
                        receiverId = receiving
                    )

                    // The read banner's final state comes from the featureRead block below, which
                    // runs afterwards. If featureRead is false, the banner is gone. If it is true
                    // and the user is not premium, the banner is shown, brought to the front and
                    // opens the subscription page. If it is true and the user is premium, the
                    // banner is gone.
                    if (!user.isPremium) {
                        requireView().findViewById<LinearLayout>(R.id.read_banner).bringToFront()
                        requireView().findViewById<LinearLayout>(R.id.read_banner)
                            .setOnClickListener {
                                baseContext.openPurchaseKTPage(
                                    "readBanner",
                                    SubscribeActivityKT.subs
                                )
                            }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.read_banner).gone()
                    }

                    if (!AppConfigObj.featureRead) {
                        requireView().findViewById<LinearLayout>(R.id.read_banner).gone()
                    } else {
                        if (!user.isPremium) {
                            requireView().findViewById<LinearLayout>(R.id.read_banner).show()
                            requireView().findViewById<LinearLayout>(R.id.read_banner).bringToFront()
                            requireView().findViewById<LinearLayout>(R.id.read_banner)
                                .setOnClickListener {
                                    baseContext.openPurchaseKTPage(
                                        "readBanner",
                                        SubscribeActivityKT.subs
                                    )
                                }
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.read_banner).gone()
                        }
                    }
                    // Makes sure the gold container is visible once a conversation and a signed-in
                    // user are known, whether or not the user has typed anything.
                    requireView().findViewById<FrameLayout>(R.id.containerGoldAmount).show()

                }
            })
        }

        // Fills the header from the friend's profile. The adapter and the static setFriendName get
        // the profile nickname, while the toolbar title prefers the nickname stored in
        // FriendManager when that friend is found. It also sets the avatar, the online state with
        // the call button alpha, the premium badge and the level name.
        model?.userProfile?.let {
            it.observe(viewLifecycleOwner, { userProfile ->

                requireView().findViewById<BIDTextView>(R.id.toolbar_title).text =
                    userProfile.nickname
                adapter?.nickname = userProfile.nickname
                MessageDetailAdapter.setFriendName(userProfile.nickname)

                val friend = FriendManager.findFriendById(userProfile.id)
                friend?.let {
                    requireView().findViewById<BIDTextView>(R.id.toolbar_title).text =
                        friend.nickname
                }

                PiccassoUtil.showImage(
                    "MesajDetail", userProfile.avatar.url,
                    requireView().findViewById<BIDCircularImageView>(R.id.avatarv2)
                )

                setOnline(userProfile.isOnline)
                setPremium(userProfile.premium)


                requireView().findViewById<TextView>(R.id.level_bar).text =
                    userProfile.level.name
            })
        }

        // Each emission replaces the adapter contents. UtilK.removedHistory looks up a stored
        // message id for this conversation. When it is null, the list is shown in reversed order,
        // the keyboard is opened and the spinner is hidden. Otherwise the list is cut at the
        // stored id.
        model?.messages?.let {
            it.observe(viewLifecycleOwner, { messages ->
                val messagesX = UtilK.removedHistory(
                    baseContext.getPersistanceLayer(),
                    conservation_id
                )

                if (messagesX == null) {
                    // The emitted order is reversed before display, so the last element of
                    // messages becomes the first row of the adapter.
                    val sortedList = messages.reversed()
                    android.util.Log.i("dfgdfgdg removed null", "initview: $sortedList")
                    requireView().findViewById<RecyclerView>(R.id.messagesViews).adapter =
                        adapter

                    if (requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox) != null)
                        PermissionActivitity.showKeyboard(
                            requireView().findViewById<AppCompatEditText>(
                                R.id.edittext_chatbox
                            ), this.context
                        )

                    hideSpinner()
                    adapter?.replace(sortedList)
                    if (isFirstTime) {
                        if (!messages.isEmpty())
                            requireView().findViewById<RecyclerView>(R.id.messagesViews)
                                .scrollToPosition(adapter!!.itemCount - 1)
                        isFirstTime = false
                    }
                } else {
                    // Sorts ascending by the times that BIDUtil.uTCToLocalDate parses from
                    // updatedAt with the "HH:mm" pattern, then finds the last index whose id
                    // equals the stored marker. Example: sorted [m1, m2, m3, m4] with marker m2
                    // gives index 1, so m2, m3 and m4 are shown.
                    val messageIdDate = messages.sortedWith(Comparator { o1, o2 ->
                        val a1 = BIDUtil.uTCToLocalDate("HH:mm", o1.updatedAt).time
                        val a2 = BIDUtil.uTCToLocalDate("HH:mm", o2.updatedAt).time
                        compareValues(a1, a2)
                    })

                    var mIndex = -1
                    messageIdDate.forEachIndexed { index, element ->
                        if (element.id == messagesX) {
                            mIndex = index
                        }
                    }

                    android.util.Log.i("dfgdfgdg not null", "initview: ${messageIdDate}")

                    // An id that is not found leaves mIndex at -1. coerceAtLeast(0) turns that
                    // into 0, so the whole sorted list is shown instead of subList throwing.
                    val merged = messageIdDate.subList(mIndex.coerceAtLeast(0), messageIdDate.size)

                    Log.v("MessageList", "${merged}")
                    adapter?.replace(merged)
                    if (isFirstTime) {
                        if (!messages.isEmpty())
                            requireView().findViewById<RecyclerView>(R.id.messagesViews)
                                .scrollToPosition(adapter!!.itemCount - 1)
                        isFirstTime = false
                    }

                }
            })
        }

        // Each uid emitted by the view model starts a voice call through the host activity.
        // Nothing happens when iChangeTab is null.
        model?.getCallFriend?.let {
            it.observe(viewLifecycleOwner, { uid ->
                iChangeTab?.callWithFriend(uid)
            })
        }

        model?.getVideoCallFriend?.let {
            it.observe(viewLifecycleOwner, { uid ->
                iChangeTab?.callVideoWithFriend(uid)
            })
        }


        // Shows the extend dialog only after the friend's profile has loaded. On success, the view
        // model switches to the returned conversation id and fetches its messages, which feeds the
        // observers above again. On UNSUFFICIENT_GOLD_CREDIT, a no-gold dialog names the friend
        // and prefers the FriendManager nickname. Dismissing it without buying opens the rewarded
        // gold offer under "ChatExtend".
        model?.openToExtendDialog?.let {
            it.observe(viewLifecycleOwner, { string ->
                model?.userProfile?.value?.let { userProfile ->
                    MessageLogic.showExtendConservation(
                        layoutInflater, requireActivity(),
                        api,
                        userProfile.id,
                        object : MessageLogic.ConservationCreateListener {
                            override fun onSuccess(conservationResponse: Conversation) {
                                model?.setConverstaion(conservationResponse._id)
                                model?.getMessage(api, conservationResponse._id)
                            }

                            override fun openMessagePage(conservationResponse: Conversation) {

                            }

                            override fun onFail(errorCode: Int) {
                                if (Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT == errorCode) {
                                    val friend = FriendManager.findFriendById(userProfile.id)
                                    val friendName = friend?.nickname ?: userProfile.nickname
                                    BIDTokenDialogManager.noGold(
                                        baseContext,
                                        String.format(
                                            getString(R.string.start_conversation_no_gold_description),
                                            friendName
                                        ),
                                        object : NoGoldDialog.ListenerWithDismiss {
                                            override fun buyGold() {
                                                baseContext.openPurchaseKTPage(
                                                    "createConversation",
                                                    SubscribeActivityKT.token
                                                )
                                            }

                                            override fun dismiss(isClickBuy: Boolean) {
                                                if (!isClickBuy) {
                                                    userViewModel.getUserSync("noGold",
                                                        object : UserViewModel.UserCallBack {
                                                            override fun get(user: User) {
                                                                Log.printReward("$user")
                                                                RewardedManager.openGoldPrize(
                                                                    layoutInflater, requireActivity(), baseContext,
                                                                    user,
                                                                    api,
                                                                    "ChatExtend"
                                                                )
                                                            }
                                                        })
                                                }
                                            }
                                        })
                                }
                            }
                        })
                }
            })
        }


        // Sets the conversation, then loads its messages. These calls come after every observe
        // call above, so none of the first results can be missed by the observers.
        model?.setConverstaion(conservationid)
        model?.getMessage(api, conservationid)

    }

    /**
     * Handles a live RxBus message on the UI thread. The event's messageId holds a Message, and
     * the message is appended only when its conversation equals conservationid. The list then
     * scrolls to the new end.
     */
    private fun addMessage(it: RxEvent.EventMessage, conservationid: String) {
        baseContext.runOnUiThread {
            Log.printDebugMessages(it.messageId.toString())
            if (conservationid == it.messageId.conversation) {
                Log.printDebugMessages("Right Conversation")
                adapter?.let { detailAdapter ->
                    Log.printDebugMessages("Apply Adapter")
                    detailAdapter.add(it.messageId)
                    Log.printDebugMessages("After that smoothScrool")
                    scroolToEnd(detailAdapter.itemCount)
                }
            }
        }
    }

    /**
     * Posts the scroll 200 ms later on the calling thread's looper. myLooper()!! requires a looper
     * thread, which holds here because addMessage calls it inside runOnUiThread. The
     * NullPointerException catch covers view being gone by the time the post runs.
     */
    private fun scroolToEnd(itemCount: Int) {
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                view!!.findViewById<RecyclerView>(R.id.messagesViews)
                    .smoothScrollToPosition(itemCount)
            } catch (e: NullPointerException) {

            }
        }, 200)

    }

    /**
     * The premium badge next to the avatar is shown only for premium friends and is otherwise
     * removed from layout.
     */
    private fun setPremium(premium: Boolean) {
        if (premium) {
            requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).show()
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
        }
    }

    /**
     * The avatar border is 8 wide in both states. Online means full-opacity call buttons and a
     * green border. Offline means the call buttons are dimmed to 0.5 alpha and the border is grey,
     * although the buttons stay clickable and the view model decides what happens.
     */
    fun setOnline(online: Boolean) {
        requireView().findViewById<BIDCircularImageView>(R.id.avatarv2).borderWidth = 8
        if (online) {
            requireView().findViewById<AppCompatImageButton>(R.id.callFriend).alpha = 1f
            requireView().findViewById<AppCompatImageButton>(R.id.callVideoFriend).alpha = 1f
            requireView().findViewById<BIDCircularImageView>(R.id.avatarv2)
                .borderColor = ContextCompat.getColor(baseContext, R.color.button_green_color)
        } else {
            requireView().findViewById<AppCompatImageButton>(R.id.callFriend).alpha = 0.5f
            requireView().findViewById<AppCompatImageButton>(R.id.callVideoFriend).alpha = 0.5f
            requireView().findViewById<BIDCircularImageView>(R.id.avatarv2)
                .borderColor = ContextCompat.getColor(baseContext, R.color.renretro_gray_text)
        }
    }

    /**
     * Reports the send and clears the input before the request, so the typed text is not restored
     * if sending fails. Running out of conversation time triggers the extend flow through
     * userWantsExtendDialog. Other error codes open UtilK's error dialog.
     */
    private fun sendMessage(conservationid: String, messageContent: String) {
        BIDReporter.reportSendMessage()

        requireView().findViewById<AppCompatEditText>(R.id.edittext_chatbox).text?.clear()
        model?.sendMessage(api, conservationid, messageContent,
            object : MessageDetailViewModel.SendMessageListener {
                override fun sendMessageSuccess() {

                }

                override fun failNeedExtendMessage() {
                    model?.userWantsExtendDialog()
                }

                override fun errorCode(errorCode: Int) {
                    UtilK.openErrorDialog(baseContext, errorCode)
                }

            })
    }


    /**
     * Maps the error code to localized text through BIDLocalization and shows it in a dialog with
     * a fixed failure title. The dialog callback only logs.
     */
    fun showError(err: Int) {
        var error_text = BIDLocalization.error(err, baseContext)
        BIDDialogManager.showDialog(
            baseContext,
            getString(R.string.renewpass_title_fail),
            error_text
        ) {
            Log.v("Error", "")
        }

    }

    /**
     * <b>Save perpouses</b>
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the conversation id so onViewStateRestored can rebuild the screen without the
        // navigation arguments.
        super.onSaveInstanceState(outState)
        outState.putString(Constants.MESSAGE_ID, conservation_id)
    }

    /**
     * <b>Restore perpouses</b>
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Rebuilds only when state was saved and the list has no adapter yet, meaning initview did
        // not run in onViewCreated, for example because the arguments were missing. The saved id
        // and the signed-in user must both be present.
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null && view?.findViewById<RecyclerView>(R.id.messagesViews)?.adapter == null) {
            val messageID = savedInstanceState.getString(Constants.MESSAGE_ID)
            messageID?.let {
                val user = UserViewModel.userX
                user?.let {
                    initview(
                        messageID,
                        user
                    )
                }
            }
        }
    }

    /**
     * Marks this screen as a detail page rather than a tab page for BaseFragment.
     */
    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * Reads the amount on the calling thread and writes it on the UI thread, because callers
     * include network callbacks. The view? lookup skips the update once the view is gone. Amounts
     * above 1000 get text size 12.
     */
    internal fun setGoldAmount() {
        val amount: Int = UserAmount.getAmount()
        baseContext.runOnUiThread {
            view?.findViewById<AppCompatTextView>(R.id.limit_gold)?.let {
                requireView().findViewById<AppCompatTextView>(R.id.limit_gold).text =
                    amount.toString()
                if (amount > 1000) {
                    requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(12)
                } else if (amount > 1000) {
                    requireView().findViewById<AppCompatTextView>(R.id.limit_gold).setTextSize(10)
                }
            }
        }
    }

    /**
     * Subscribes on resume, so events are only handled while the screen is in front. Both handlers
     * run on the main thread and check isFragmentLive. New messages go through addMessage with
     * conservation_id. Read receipts for this conversation replace the matching item by message
     * id.
     */
    override fun onResume() {
        super.onResume()

        disposableEventMessage = RxBus.listen(RxEvent.EventMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isFragmentLive) {
                    addMessage(it, conservation_id)
                }
            }
        disposableEventReadMessage = RxBus.listen(RxEvent.EventReadMessage::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (isFragmentLive && it.converstaionID == conservation_id) {
                    adapter?.replaceItemWithId(it.messageId)
                }
            }
    }

    /**
     * Stops the countdown and disposes every subscription that is set, so no RxBus event or timer
     * tick reaches the fragment while it is paused. onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        bidTimerView.stopTimer()
        dispose(disposableEventMessage)
        dispose(disposableEventReadMessage)
        messageEventListener?.let { dispose(it) }
        messageEventListener?.let { dispose(it) }
        friendDisposable?.let { dispose(it) }
    }

    /**
     * Disposes only if the subscription is not already disposed, so calling it twice on the same
     * subscription has no effect.
     */
    fun dispose(disposable: Disposable) {
        if (!disposable.isDisposed) disposable.dispose()
    }

}
