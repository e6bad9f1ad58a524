/*
 * A chat screen for one conversation with a friend. It inflates the chat layout, builds an
 * InChatMessageAdapter and fills it from MessageDetailViewModel LiveData (conversation, profile,
 * messages, call events). New-message and read-receipt events come from RxBus subscriptions opened
 * in onResume and disposed in onPause. Text is sent through the view model, while a picked image
 * is first uploaded to storage. The voice and video call buttons check permission states computed
 * in onViewCreated and refreshed by two permission launchers before asking the view model to place
 * the call.
 */
package com.elratec.renretro.fragment.message.messagedetail

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.LetPermissionPreferences
import com.elratec.renretro.R
import com.elratec.renretro.Status
import com.elratec.renretro.Status.DENIED_WITH_NEVER_ASK
import com.elratec.renretro.Status.DENIED_WITH_RATIONALE
import com.elratec.renretro.Status.GRANTED_ALREADY
import com.elratec.renretro.Status.NOT_ASKED
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.allGranted
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentFriendInChatBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.showKeyboard
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.getDate
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.jetpackcompose.ImagePickerCompose
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.ui.newdesign.custom.BIDTimeCountView
import com.elratec.renretro.ui.newdesign.dialogs.PreviewImageDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.ProgressIndicator
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.StorageUtils
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UtilK

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Date

import kotlin.properties.Delegates

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * The host activity must implement IChangeTab (cast in onAttach) and must be a DemoActivity (cast
 * in initview); otherwise those casts throw ClassCastException.
 */
class FriendInMessageFragment : BaseFragment() {


    /**
     * Assigned from the attaching context in onAttach. It receives the voice and video call
     * results from the view model's call LiveData.
     */
    private var iChangeTab: IChangeTab? = null
    /**
     * Only assigned in onCreateView, so the binding getter throws a NullPointerException if it is
     * read before the view is inflated.
     */
    private var _binding: FragmentFriendInChatBinding? = null
    internal val binding: FragmentFriendInChatBinding
        get() = _binding!!

    /**
     * Stays true until the first messages emission jumps the list to its last item. Later
     * emissions replace the items without moving the scroll position.
     */
    private var isFirstTime = true
    /**
     * Counts down to the conversation's expiresAt. It is started from the conversation observer
     * when the conversation is not expired, and stopped in onPause.
     */
    private val bidTimerView = BIDTimeCountView()
    /**
     * Updated on every conversation emission. Tapping timeTraveller opens the extend dialog only
     * while this is true.
     */
    private var isExpired: Boolean = false
    /**
     * receiverid and senderid are derived in the conversation observer from whichever participant
     * is the current user. They form the folder part of the image upload path.
     */
    private var receiverid: String = ""
    private var senderid: String = ""
    /**
     * Taken from the conversation object's _id. It is separate from conservation_id, which comes
     * from navigation arguments or saved state and is the one used to filter bus events and stored
     * history removals.
     */
    internal var conversationID: String = ""
    internal var adapter: InChatMessageAdapter? = null
    private var messageEventListener: Disposable? = null
    private var messageReadEventListener: Disposable? = null
    private var loadingDialog: AlertDialog? = null
    private var friendDisposable: Disposable? = null
    /**
     * Holds the RECORD_AUDIO state. It starts as INITIAL, is replaced in onViewCreated, and is
     * replaced again after every audioLauncher result. The call button matches on it.
     */
    private var permissionAudioStatus: Status = Status.INITIAL
    /**
     * Maps RECORD_AUDIO and CAMERA to their states. The video call proceeds only when allGranted
     * accepts this map.
     */
    private var permissionAudioCamera: Map<String, Status> = mapOf()
    private var conservation_id: String = ""
    /**
     * The pagination cursor for which older messages were last requested. It stops repeated
     * top-of-list callbacks from fetching the same page twice.
     */
    private var lastCursorX: String = ""
    /**
     * Holds the URI from the image picker. It is uploaded when send is pressed while the preview
     * layout is visible.
     */
    internal var selectedUri: Uri by Delegates.observable(Uri.EMPTY) { _, _, _ ->
    }

    /**
     * Both lateinit disposables are assigned in onResume and disposed in onPause.
     */
    lateinit var disposableEventMessage: Disposable
    lateinit var disposableEventReadMessage: Disposable
    /**
     * Toggled by the plus, call, video and poke buttons. Only the plus button reads it, to decide
     * whether to hide the keyboard. The keyboard listener in initview has its own lambda parameter
     * with the same name, which shadows this property.
     */
    private var isOpen : Boolean by Delegates.observable(false) { _, oldValue, newValue ->

    }

    /**
     * Maps a single RECORD_AUDIO result to a Status. A denial that still allows a rationale
     * records in LetPermissionPreferences that the first ask is over. Otherwise the stored
     * first-time flag separates NOT_ASKED from DENIED_WITH_NEVER_ASK. This is needed because
     * shouldShowRequestPermissionRationale returns false both before the first ask and after a
     * permanent denial.
     */
    internal val permissionAudioLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val audioStatus = if (isGranted) {
                GRANTED_ALREADY
            } else {
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    ) -> {
                        LetPermissionPreferences(requireActivity()).firstTimeAsking(
                            Manifest.permission.RECORD_AUDIO,
                            false
                        )
                        DENIED_WITH_RATIONALE
                    }
                    else -> {
                        if (LetPermissionPreferences(requireActivity())
                                .isFirstTimeAsking(Manifest.permission.RECORD_AUDIO)
                        ) {
                            NOT_ASKED
                        } else {
                            DENIED_WITH_NEVER_ASK
                        }
                    }
                }
            }

            // When permission is granted, the call starts right away. A rationale-able denial
            // shows an explanatory dialog whose action relaunches the request. NOT_ASKED and
            // INITIAL do nothing.
            when (audioStatus) {
                GRANTED_ALREADY -> {
                    model?.callFriend(ShowUserOfflineAudioDialog(this))
                }
                DENIED_WITH_RATIONALE -> {
                    Dialog.permissionAccessRequest(
                        layoutInflater,
                        requireActivity(),
                        getString(R.string.deniedperm),
                        LaunchAudioPermissionAction(this)
                    )
                }
                // Acts only on the transition into never-ask, so a repeated never-ask result does
                // not loop. It relaunches the request, then after 1000 ms shows the go-to-settings
                // dialog if the fragment is still added and the activity window has focus, so that
                // no system prompt is covering it.
                DENIED_WITH_NEVER_ASK -> if (permissionAudioStatus != DENIED_WITH_NEVER_ASK) {
                    launchAudioPermission()
                    val mainHandler = Handler(Looper.getMainLooper())
                    mainHandler.postDelayed(Runnable {
                        @Suppress("DEPRECATION")
                        if (isAdded && requireActivity().hasWindowFocus()) {
                            Dialog.permissionAccessNavigateSetting(
                                layoutInflater,
                                requireActivity(),
                                getString(R.string.audio_denied),
                                OpenSettingsAction(this)
                            )
                        }
                    }, 1000)
                }
                else -> {
                }
            }
            // Stored last so that the check above compares against the status from the previous
            // result.
            permissionAudioStatus = audioStatus
        }
    /**
     * Classifies each entry of the multi-permission result the same way as the single audio
     * launcher, including the preference write for rationale-able denials.
     */
    private val permissionAudioCameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsMap ->
            permissionAudioCamera = permissionsMap.entries.associate { entry ->
                when {
                    entry.value -> entry.key to GRANTED_ALREADY
                    else -> {
                        when {
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                entry.key
                            ) -> {
                                LetPermissionPreferences(requireActivity()).firstTimeAsking(
                                    entry.key,
                                    false
                                )
                                entry.key to DENIED_WITH_RATIONALE
                            }
                            else -> {
                                if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(
                                        entry.key
                                    )
                                ) {
                                    entry.key to NOT_ASKED
                                } else {
                                    entry.key to DENIED_WITH_NEVER_ASK
                                }
                            }
                        }
                    }
                }
            }
            // A video call is placed only if allGranted accepts the new map. Otherwise the stored
            // map changes and nothing else happens.
            if (permissionAudioCamera.allGranted()) {
                model?.callVideoFriend(SecondOfflineInfoDialogAction(this))
            }
        }
    internal var model: MessageDetailViewModel? = null
    lateinit var userViewModel: UserViewModel
    /**
     * Tints the system bars with edittextbackColor while attached. onDetach sets them back to
     * white.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iChangeTab = context as IChangeTab
        baseContext.handleSystemBarsColor2(baseContext,R.color.edittextbackColor)
    }

    override fun onDetach() {
        super.onDetach()
        baseContext.handleSystemBarsColor(R.color.white)
    }

    fun getBidTimerView(): BIDTimeCountView {
        return this.bidTimerView
    }

    fun isExpired(): Boolean {
        return this.isExpired
    }

    fun setExpired(expired: Boolean) {
        this.isExpired = expired
    }

    fun getReceiverid(): String {
        return this.receiverid
    }

    fun setReceiverid(receiverid: String) {
        this.receiverid = receiverid
    }

    fun getSenderid(): String {
        return this.senderid
    }

    fun setSenderid(senderid: String) {
        this.senderid = senderid
    }

    fun getConversationID(): String {
        return this.conversationID
    }

    fun setConversationID(conversationID: String) {
        this.conversationID = conversationID
    }

    fun getAdapter(): InChatMessageAdapter? {
        return this.adapter
    }

    fun setAdapter(adapter: InChatMessageAdapter?) {
        this.adapter = adapter
    }

    fun getMessageEventListener(): Disposable? {
        return this.messageEventListener
    }

    fun setMessageEventListener(messageEventListener: Disposable?) {
        this.messageEventListener = messageEventListener
    }

    fun getMessageReadEventListener(): Disposable? {
        return this.messageReadEventListener
    }

    fun setMessageReadEventListener(messageReadEventListener: Disposable?) {
        this.messageReadEventListener = messageReadEventListener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The binding is inflated without being attached to the container, and the fragment
        // framework adds the returned root itself.
        _binding = FragmentFriendInChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getFriendDisposable(): Disposable? {
        return this.friendDisposable
    }

    fun setFriendDisposable(friendDisposable: Disposable?) {
        this.friendDisposable = friendDisposable
    }

    fun getIChangeTab(): IChangeTab? {
        return this.iChangeTab
    }

    fun setIChangeTab(iChangeTab: IChangeTab?) {
        this.iChangeTab = iChangeTab
    }

    fun getConservation_id(): String {
        return this.conservation_id
    }

    fun setConservation_id(conservation_id: String) {
        this.conservation_id = conservation_id
    }

    fun getLastCursorX(): String {
        return this.lastCursorX
    }

    fun setLastCursorX(lastCursorX: String) {
        this.lastCursorX = lastCursorX
    }

    fun getModel(): MessageDetailViewModel? {
        return this.model
    }

    fun setModel(model: MessageDetailViewModel?) {
        this.model = model
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    fun isFirstTime(): Boolean {
        return this.isFirstTime
    }

    fun setFirstTime(firstTime: Boolean) {
        this.isFirstTime = firstTime
    }

    /**
     * The order matters here. Both view models must exist before initview runs, because its
     * listeners and observers dereference model and userViewModel. The permission states are also
     * set before any button can be pressed. The loading dialog shown here is dismissed by
     * hideSpinner when messages arrive, or by the upload callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseContext.handleSystemBarsColor2(baseContext,R.color.edittextbackColor)
        // Scoped to this fragment, so the view model and its LiveData live as long as this
        // fragment instance.
        model = ViewModelProvider(this).get<MessageDetailViewModel>(MessageDetailViewModel::class.java)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(
            UserViewModel::class.java)
        PermissionUtil.setisEnableFriendMessageBadge(requireContext(), false)
        permissionAudioStatus = initialPermission(android.Manifest.permission.RECORD_AUDIO)
        permissionAudioCamera = initialPermission(
            arrayListOf(
                android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA
            )
        )
        loadingDialog = ProgressIndicator.loadingDialog(baseContext)
        loadingDialog?.show()
        // initview runs only when a current user exists. conservation_id is assigned after it, but
        // the observers registered in initview only receive values once the view lifecycle is
        // started, which is after this method returns.
        arguments?.let {
            val args = FriendInMessageFragmentArgs.fromBundle(it)
            UserViewModel.userX?.let { user ->
                initview(args.conservationid, user)
            }
            conservation_id = args.conservationid
        }
        // Cancelling the picker yields a null uri and hides the preview. Picking an image shows
        // the preview and stores the uri for the send button.
        binding.composeCamera.setContent {
            ImagePickerCompose { uri ->
                if (uri == null) {
                    binding.previewLayout.gone()
                    return@ImagePickerCompose
                }
                binding.previewLayout.show()
                selectedUri = uri
            }
        }
        binding.closeBtn.setOnClickListener {
            it.hideKeyboard()
            findNavController().popBackStack()
        }
        // Hiding the preview is enough to cancel an image, because the send button checks the
        // preview's visibility, not selectedUri.
        binding.removeImage.setOnClickListener {
            binding.previewLayout.gone()
        }


    }


    /**
     * Needs adapter to be set by initview. After dismissing the loader, it waits 300 ms and then
     * smooth-scrolls to the last index; an empty list is skipped.
     */
    fun hideSpinner() {
        loadingDialog?.dismiss()
        Handler(Looper.getMainLooper()).postDelayed({
            if (adapter!!.itemCount > 0) binding.messagesViews?.smoothScrollToPosition(adapter!!.itemCount - 1)
        }, 300)
    }

    /**
     * Builds the adapter with the current user's id and premium flag (UserViewModel.userX must be
     * non-null; callers check this). It wires every button and LiveData observer, and then asks
     * the view model for the conversation and its messages.
     */
    private fun initview(conservationid: String, user: User) {

        val apiService = baseContext.apiService
        adapter = InChatMessageAdapter(apiService, baseContext.api, baseContext, requireActivity(), UserViewModel.userX?.id!!, UserViewModel.userX?.isPremium!!,false,
                object :
                InChatMessageAdapter.OnMessageClickListener {
                    // Swaps the locked message in the adapter for the unlocked version passed
                    // back.
                    override fun unLockPhoto(message: Message) {
                        getAdapter()?.replaceItem(message)
                    }

                    // Refreshes the user through userViewModel, and UnlockPhotoFailCallBack
                    // handles the result.
                    override fun unLockPhotoFail(message: Int) {
                        userViewModel.getUserSync("unLockPhotoFail",UnlockPhotoFailCallBack(this@FriendInMessageFragment))
                    }

                    override fun showingZeroIndex(show: Boolean) {

                    }

                    // Opens a PreviewImageDialog on the message payload.
                    override fun showPreview(message: Message) {
                        val previewImageList  = arrayListOf<Message>()
                        previewImageList.add(message)
                        val previewImageDialogs  =PreviewImageDialog(baseContext)
                        previewImageDialogs.setData(baseContext,message.payload)
                        previewImageDialogs.show()
                    }

                    override fun onClickMessage(message: String) {
                        UtilK.copyToClipboard(baseContext, message)
                    }

                    override fun getGold() {
                       api.setAmount()
                    }

                    // Fetches older messages only while the view model reports more pages and its
                    // current cursor differs from the last one requested. For example, with
                    // vm.lastCursor "c1" and lastCursorX "", a fetch is made and lastCursorX
                    // becomes "c1". Further callbacks are skipped until the view model moves its
                    // cursor.
                    override fun getMoreMessageIfPossible(message: Message) {
                     model?.let { vm ->
                         if (vm.hasMoreMessage == true ) {
                             if (vm.lastCursor != lastCursorX) {
                                 lastCursorX = vm.lastCursor
                                 vm.getMoreMessage(api,conservationid,message.id)
                             }
                         }
                     }
                    }

                    override fun openGoldPage() {
                        baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                    }

                    // Posted to the UI thread, where it opens a confirm-delete dialog.
                    // HideMessageAction carries the message to hide.
                    override fun onLongClick(message: Message) {
                        baseContext.runOnUiThread {
                            Dialog.infoDeleteDialog(layoutInflater, requireActivity(), HideMessageAction(this@FriendInMessageFragment,message))
                        }
                    }


                    override fun onClick(conversation: Conversation) {

                    }

                })

        // A plain vertical LinearLayoutManager with the default animator. Bottom positioning is
        // done by the explicit scroll calls, not by stackFromEnd.
        val layoutManager = LinearLayoutManager(context)
        binding.messagesViews.layoutManager = layoutManager
        binding.messagesViews.itemAnimator = DefaultItemAnimator()
        binding.messagesViews.adapter = adapter
        // Emissions are ignored once the fragment is no longer live. The direct call after
        // registering fills the label without waiting for the first emission.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner, {
            Log.printAmount("observe $it")
            if (!isFragmentLive) {
                return@observe
            }
            setGoldAmount()
        })
        setGoldAmount()
        // Each tap sends gold for this conversation through api.sendGoldX.
        // SendGoldResponseListener handles the reply.
        binding.containerChatGoldAmount.setOnClickListener {
            Log.printGoldX("Click Button")
            api.sendGoldX(conservationid,SendGoldResponseListener(this))
        }
        binding.timeTraveller.setOnClickListener {
            if (isExpired) model?.userWantsExtendDialog()
        }
        // Waits 200 ms so that the first layout pass has measured btnsFloat, then shifts it left
        // by its full width so that it starts off-screen.
        Handler(Looper.getMainLooper()).postDelayed({
            val measureWidth = binding.btnsFloat.measuredWidth
            binding.btnsFloat.translationX = -measureWidth.toFloat()
        }, 200)

        // Gaining focus scrolls to the newest message after 300 ms, which gives the keyboard time
        // to resize the list.
        binding.edittextChatbox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                Handler(Looper.getMainLooper()).postDelayed({
                    if (adapter!!.itemCount > 0) binding.messagesViews.smoothScrollToPosition(adapter!!.itemCount - 1)
                }, 300)

            }
        }

        // A visible image preview takes priority. The image is uploaded, and any typed text is
        // left in the box and not sent. Without a preview, empty text is ignored.
        binding.buttonChatSend.setOnClickListener {
            val messageText = binding.edittextChatbox.text.toString()
            if (binding.previewLayout.isVisible){
                binding.previewLayout.gone()
                uploadImage(selectedUri)
                return@setOnClickListener
            }
            if (messageText.isNotEmpty()) {
                sendMessage(conservationid, messageText)
            }
        }
        // Each emission rebinds the delete button to the latest conversation. It also resets the
        // timer or expired label, registers an UploadProgressListener, and recomputes the
        // participant ids and banner.
        model?.conversation?.observe(viewLifecycleOwner, { conversation ->
            binding.deleteBtn.setOnClickListener {
                BIDReporter.reportDeleteHistoryFromChat()
                MessageLogic.removeHistoryDialog(layoutInflater, conversation, requireActivity(),ClearChatHistoryAction(this))
            }
            // For a live conversation, the label shows the formatted date, the countdown restarts
            // from expiresAt with CountdownListener, and the input box takes focus.
            if (!conversation.isExpired) {
                setExpired(false)
                binding.expiredTime.text = conversation.getDate()

                bidTimerView.setTimer(conversation.expiresAt)
                bidTimerView.setListener(CountdownListener(this))
                bidTimerView.startTimer()
                try {
                    binding.edittextChatbox.requestFocus()
                } catch (ignored: NullPointerException) {
                }
            } else {
                setExpired(true)
                binding.expiredTime.text = getString(
                        R.string.message_conversation_expired
                )
            }
            StorageUtils.registerListener(UploadProgressListener(this))
            // The participant ids are picked by comparing with the current user. With initiator A,
            // receiver B and current user A, receiverid is B and senderid is A. With current user
            // B, they are A and B. If the user matches neither, receiverid is the initiator and
            // senderid is the receiver.
            UserViewModel.userX?.apply {
                setReceiverid(if (conversation.initator.id == this.id) conversation.receiver.id else conversation.initator.id)
                setSenderid(if (conversation.initator.id == this.id) conversation.initator.id else conversation.receiver.id)
                setConversationID(conversation._id)
                // The second block decides the final state. The banner is hidden when the read
                // feature is off or the user is premium. Otherwise it is shown in front, and
                // tapping it opens the subscription purchase.
                if (!isPremium) {
                    binding.readBanner.bringToFront()
                    binding.readBanner.setOnClickListener {
                        baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                    }
                } else {
                    binding.readBanner.gone()
                }
                if (!AppConfigObj.getFeatureRead()) {
                    binding.readBanner.gone()
                } else {
                    if (!isPremium) {
                        binding.readBanner.show()
                        binding.readBanner.bringToFront()
                        binding.readBanner.setOnClickListener {
                            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                        }
                    } else {
                        binding.readBanner.gone()
                    }
                }

            }
        })
        // Fills the header from the profile. The adapter's nickname and the static
        // InChatMessageAdapter.friendName are set to the profile nickname. A nickname from
        // FriendManager then overrides only the header text.
        model?.userProfile?.observe(viewLifecycleOwner, { userX ->
            binding.userName.text = userX.nickname
            binding.totalLikeCount.text = userX.totalLikeCount.toString()
            adapter?.nickname = userX.nickname
            InChatMessageAdapter.friendName = userX.nickname
            FriendManager.findFriendById(userX.id)?.let {
                binding.userName.text = it.nickname
            }
            PiccassoUtil.showImage("MesajDetail",userX.avatar.url, binding.avatarv2)
            setPremium(userX.premium)
            binding.levelBar.text = userX.level.name
        })
        // When a history removal is stored for this conversation, messages are sorted by id and
        // cut to begin at the last one whose id matches the removed id. This branch hides the
        // spinner and returns before the keyboard step.
        model?.messages?.observe(viewLifecycleOwner, { messages ->
            UtilK.removedHistory(baseContext.persistanceLayer, conservation_id)?.let { removedHistoryID ->
                val indexOfRemovedID =
                        messages.sortedBy { it.id }.indexOfLast { message -> message.id == removedHistoryID }
                // indexOfLast returns -1 when no id matches, and coerceAtLeast(0) turns that into
                // the whole sorted list. For example, sorted ids [a, b, c, d] with removed id c
                // give index 2 and the sublist [c, d]. The normal path below shows the emitted
                // list reversed instead of sorted by id.
                val filterMessages = messages.sortedBy { it.id }.subList(indexOfRemovedID.coerceAtLeast(0), messages.size)
                Log.v("MessageList", filterMessages.toString())
                adapter?.replace(filterMessages)
                hideSpinner()
                // On the first emission only, the list jumps without animation to its last item.
                // The isNotEmpty check avoids scrolling to index -1.
                if (isFirstTime) {
                    if (messages.isNotEmpty()) binding.messagesViews.scrollToPosition(adapter!!.itemCount - 1)
                    isFirstTime = false
                }
                return@observe
            }
            // Without a stored removal, the adapter is reattached, the keyboard is raised, the
            // spinner is hidden, and the emitted list is shown in reverse order.
            binding.messagesViews.adapter = adapter
            if (binding.edittextChatbox != null) {
                context?.let {
                    binding.edittextChatbox.showKeyboard(it)
                }
            }
            hideSpinner()
            adapter?.replace(messages.reversed())
            if (isFirstTime) {
                if (messages.isNotEmpty()) binding.messagesViews.scrollToPosition(adapter!!.itemCount - 1)
                isFirstTime = false
            }

        })
        // Call results from the view model are handed to the host activity, which starts the voice
        // or video call.
        model?.getCallFriend?.observe(viewLifecycleOwner, {
            iChangeTab?.callWithFriend(it)
        })
        model?.getVideoCallFriend?.observe(viewLifecycleOwner, {
            iChangeTab?.callVideoWithFriend(it)
        })
        // The extend dialog needs a loaded profile, because its user id goes to
        // showExtendConservation. Without a profile, the event is dropped.
        model?.openToExtendDialog?.observe(viewLifecycleOwner, {
            model?.let { model ->
                model.userProfile.value?.let { user ->
                    MessageLogic.showExtendConservation(layoutInflater, requireActivity(), api, user.id, NewConversationListener(this,user))
                }
            }
        })
        // The keyboard visibility listener is tied to viewLifecycleOwner, and each change is
        // passed to the activity's handleBanner.
        val demoActivity = (activity as DemoActivity)

        KeyboardVisibilityEvent.setEventListener(
                requireActivity(),
                viewLifecycleOwner
        ) { isOpen: Boolean ->
            demoActivity.handleBanner(isOpen)
        }
        // Hides the keyboard only when the toggle turns on.
        binding.plusBtn.setOnClickListener {
            isOpen = !isOpen
            if (isOpen){
               BIDUtil.hideKeyboard(baseContext, binding.edittextChatbox)
            }

        }
        // If every state is already granted, the call starts at once. Otherwise the system is
        // asked for both permissions, and the multi-permission launcher decides whether to call.
        binding.videoCallBtn.setOnClickListener {
            isOpen = !isOpen
            it.hideKeyboard()
            if (permissionAudioCamera.allGranted()) {
                model?.callVideoFriend(OfflineInfoDialogAction(this))
            } else {
                permissionAudioCameraLauncher.launch(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                    )
                )
            }
        }
        // Dispatches on the state stored at view creation or after the last result. NOT_ASKED and
        // a rationale-able denial first show an explanatory dialog. Never-ask relaunches the
        // request and, after 1000 ms, offers the settings dialog if the window still has focus.
        // INITIAL does nothing.
        binding.callBtn.setOnClickListener {
            isOpen = !isOpen
            it.hideKeyboard()
            when (permissionAudioStatus) {
                GRANTED_ALREADY -> model?.callFriend(ShowUserOfflineDialog(this))
                NOT_ASKED, DENIED_WITH_RATIONALE -> {
                    Dialog.permissionAccessRequest(
                        layoutInflater,
                        requireActivity(),
                        getString(R.string.accesaudio),
                        RecordAudioPermissionRequestAction(this)
                    )
                }
                DENIED_WITH_NEVER_ASK -> {
                    permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                    Handler(Looper.getMainLooper()).postDelayed({@Suppress("DEPRECATION")
                        if (isAdded && requireActivity().hasWindowFocus()) {
                            Dialog.permissionAccessNavigateSetting(
                                layoutInflater,
                                requireActivity(),
                                getString(R.string.audio_denied),
                                OpenAppSettingsAction(this)
                            )
                        }
                    }, 1000)
                }
                else -> {
                }
            }
        }
        // The poke result is handled by PokeResultListener.
        binding.pokeBtn.setOnClickListener {
            isOpen = !isOpen
            model?.pokeFriend(api, PokeResultListener(this))
        }
        // Requested last, so the conversation and first page arrive through the observers
        // registered above.
        model?.setConverstaion(conservationid)
        model?.getMessage(api, conservationid)
    }

    /**
     * Stores the file at uploads/senderid/receiverid/<current time in ms>, so every upload gets
     * its own object. Success goes to UploadSnapshotHandler. On failure, the loader is dismissed,
     * and the error dialog is shown only while the fragment is live.
     */
    private fun uploadImage(filePath: Uri) {
        loadingDialog?.show()
        val date = Date()
        val ref = StorageUtils.getStorage().reference.child("uploads/" + senderid + "/" + receiverid + "/" + date.time)
        ref.putFile(filePath).addOnSuccessListener (UploadSnapshotHandler(ref, this))
            .addOnFailureListener {
                loadingDialog?.dismiss()
                if (isFragmentLive) {
                    Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.upload_error))
                }
            }
    }



    /**
     * Looks up the MediaStore DATA column for the uri and returns the first row's value. It
     * returns null when uri is null or the query returns no cursor. getColumnIndexOrThrow throws
     * IllegalArgumentException if the column is absent. The cursor is closed by use.
     */
    fun getPath(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        if (uri != null) {
            requireActivity().contentResolver.query(uri, projection, null, null, null)
                    ?.use { cursor ->
                        val columnIndex =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.moveToFirst()
                        return cursor.getString(columnIndex)
                    }
        }
        return null
    }

    /**
     * Runs on the UI thread. The message is appended only when its conversation equals the given
     * id and the adapter exists, and the list then scrolls to the new end.
     */
    private fun addMessage(t: RxEvent.EventMessage, conservationid: String) {
        baseContext.runOnUiThread {
            Log.printDebugMessages(t.messageId.toString())
            if (conservationid == t.messageId.conversation) {
                Log.printDebugMessages("Right Conversation")
                if (adapter != null) {
                    Log.printDebugMessages("Apply Adapter")
                    adapter!!.add(t.messageId)
                    Log.printDebugMessages("After that smoothScrool")
                    scroolToEnd(adapter!!.itemCount)
                }
            }
        }
    }

    /**
     * Uses the calling thread's looper, which exists here because addMessage calls this from
     * runOnUiThread. The 200 ms delay lets the added item lay out first, and a
     * NullPointerException from a missing view is ignored.
     */
    private fun scroolToEnd(count: Int) {
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                binding.messagesViews.smoothScrollToPosition(count)
            } catch (e: NullPointerException) {
            }
        }, 200)
    }

    private fun setPremium(isPremium: Boolean) {
        if (isPremium) {
            binding.premiumImage.show()
        } else {
            binding.premiumImage.gone()
        }
    }

    /**
     * The input box is cleared before the request, so text that fails to send is not restored. A
     * needs-extend failure opens the extend dialog, and other error codes are shown as localized
     * messages.
     */
    private fun sendMessage(conversation_id: String, message: String) {
        BIDReporter.reportSendMessage()
        val editText = binding.edittextChatbox.text
        editText?.clear()
        model?.sendMessage(
                api,
                conversation_id,
                message,
                object : MessageDetailViewModel.SendMessageListener {
                    override fun failNeedExtendMessage() {
                        model?.let {
                            it.userWantsExtendDialog()
                        }
                    }

                    override fun sendMessageSuccess() {
                    }

                    override fun errorCode(errorCode: Int) {
                        Dialog.universalInfo(
                                layoutInflater,
                                requireActivity(),
                                BIDLocalization.error(
                                        errorCode,
                                        baseContext
                                )
                        )
                    }
                })
    }



    /**
     * Saves conservation_id under Constants.MESSAGE_ID, which is where onViewStateRestored reads
     * it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(Constants.MESSAGE_ID, conservation_id)
    }

    /**
     * On restore without arguments, initview runs with the saved id, provided a current user
     * exists. With arguments, onViewCreated has already run it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.takeIf { arguments == null }?.let {
            it.getString(Constants.MESSAGE_ID)?.let { messageID ->
                UserViewModel.userX?.let { user ->
                    initview(messageID, user)
                }
            }
        }
    }

    /**
     * Reads the amount before posting to the UI thread. The label uses size 12 above 1000 and size
     * 10 otherwise, so 1500 gets 12 and 1000 gets 10.
     */
    fun setGoldAmount() {
        val amount = UserAmount.amount_2
        baseContext.runOnUiThread {
            if (binding.limitGold != null) {
                binding.limitGold.text = amount.toString()
                if (amount > 1000) {
                    binding.limitGold.setTextSize(12)
                } else {
                    if (amount <= 1000) {
                        binding.limitGold.setTextSize(10)
                    }
                }
            }
        }
    }

    /**
     * Requests RECORD_AUDIO through the single-permission launcher, whose result handler shown
     * above decides what follows.
     */
    fun launchAudioPermission() {
        permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Below API 23, permissions are granted at install, so this returns false and the callers
     * report GRANTED_ALREADY.
     */
    private fun shouldAskPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
            requireActivity(),
            permission
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the same classification as the launcher handlers but writes nothing to
     * LetPermissionPreferences. A first-time denial therefore reads as NOT_ASKED until a launcher
     * result records it.
     */
    private fun initialPermission(permission: String): Status {
        return if (shouldAskPermission(permission)) {
            when {
                ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    permission
                ) -> {
                    DENIED_WITH_RATIONALE
                }
                else -> {
                    if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(
                            permission
                        )
                    ) {
                        NOT_ASKED
                    } else {
                        DENIED_WITH_NEVER_ASK
                    }
                }
            }
        } else {
            GRANTED_ALREADY
        }
    }


    /**
     * The list variant builds one Status per permission with the same rules. Duplicate names
     * collapse to one map key.
     */
    private fun initialPermission(permission: List<String>): Map<String, Status> {
        return permission.associate { item ->
            if (shouldAskPermission(item)) {
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        item
                    ) -> {
                        item to DENIED_WITH_RATIONALE
                    }
                    else -> {
                        if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(item)) {
                            item to NOT_ASKED
                        } else {
                            item to DENIED_WITH_NEVER_ASK
                        }
                    }
                }
            } else {
                item to GRANTED_ALREADY
            }
        }
    }

    /**
     * Both bus streams are observed on the main thread. New-message events go to addMessage,
     * filtered by conservation_id. Read events for this conversation replace the matching adapter
     * item by id. Events are dropped once the fragment is no longer live.
     */
    override fun onResume() {
        super.onResume()
        val disposableMessage: Observable<RxEvent.EventMessage> = RxBus.listen(RxEvent.EventMessage::class.java)
                .observeOn(AndroidSchedulers.mainThread())
        val disposableMessageReaded: Observable<RxEvent.EventReadMessage> = RxBus.listen(
                RxEvent.EventReadMessage::class.java
        ).observeOn(AndroidSchedulers.mainThread())
        disposableEventMessage = disposableMessage.subscribe { messages: RxEvent.EventMessage? ->
            if (!isFragmentLive) {
                return@subscribe
            }
            messages?.let {
                addMessage(
                        it,
                        conservation_id
                )
            }
        }
        disposableEventReadMessage = disposableMessageReaded.subscribe { message ->
            if (isFragmentLive) {
                if (message.converstaionID == conservation_id) {

                    getAdapter()?.replaceItemWithId(message.messageId)
                }
            }
        }
    }

    /**
     * onResume always runs before onPause, so both lateinit disposables are set by the time they
     * are disposed here. The timer is also stopped and the keyboard hidden.
     */
    override fun onPause() {
        super.onPause()
        bidTimerView.stopTimer()
        BIDUtil.hideKeyboard(baseContext, binding.edittextChatbox)
        disposableEventMessage?.apply { dispose(this) }
        disposableEventReadMessage?.apply { dispose(this) }
        messageEventListener?.apply { dispose(this) }
        messageEventListener?.apply { dispose(this) }
        friendDisposable?.apply { dispose(this) }
    }

    /**
     * Skips subscriptions that are already disposed.
     */
    fun dispose(subscription: Disposable) {
        if (!subscription.isDisposed) subscription.dispose()
    }
}
