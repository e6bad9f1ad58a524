/*
 * Shows one blind-message chat screen: it inflates the chat layout, feeds BlindMessageViewModel's
 * LiveData into an InChatMessageAdapter, and keeps the header, countdown and gold label up to date
 * from conversation and profile updates. Data comes in through BlindMessageManager (found chat and
 * peer profile), RxBus events (incoming messages, double time, friend requests) and UserAmount. It
 * goes out as view-model calls that post messages, send gold, or double or extend the chat. The
 * RECORD_AUDIO state is held in permissionAudioStatus: onViewCreated computes it, the permission
 * launcher's callback updates it, and it decides whether the call button starts a call or asks for
 * access. RxBus subscriptions are replaced in onViewCreated and disposed in onDestroy.
 */
package com.elratec.renretro.fragment.blindmessage.message

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretro.biduilibrary.models.blindmessage.chats.BlindConversation
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message
import com.renretro.biduilibrary.models.blindmessage.socket.UserProfile
import com.renretro.biduilibrary.models.user.Channel
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.LetPermissionPreferences
import com.elratec.renretro.R
import com.elratec.renretro.Status
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.ExtendConversationDialogBinding
import com.elratec.renretro.databinding.FragmentBlindMessagesBinding
import com.elratec.renretro.databinding.InsufficientGoldDialogBinding
import com.elratec.renretro.databinding.RequestFriendshipDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoRegular
import com.elratec.renretro.extentions.setTextSize
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.showKeyboard
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.elratec.renretro.fragment.message.messagedetail.InChatMessageAdapter
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.BlindMessageManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.UtilK
import com.github.hariprasanths.bounceview.BounceView.addAnimTo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * The lateinit view-model, adapter and disposable fields are assigned in onViewCreated. Reading
 * any of them earlier throws UninitializedPropertyAccessException.
 */
class BlindMessageFragment : BaseFragment(){

    lateinit var blindMessageViewModel: BlindMessageViewModel

    /**
     * Backing field for binding. It is set in onCreateView, and binding's !! throws if it is read
     * before that.
     */
    private var _binding: FragmentBlindMessagesBinding? = null

    /**
     * Cast from the host context in onAttach, so the host must implement IChangeTab or attaching
     * fails with ClassCastException. It is used to hand a call off to the host.
     */
    lateinit var iChangeTab: IChangeTab

    /**
     * Peer profile for this conversation, taken from BlindMessageManager's profile LiveData. While
     * it is null, calling shows the no-friends dialog and the add-friend and delete actions do
     * nothing.
     */
    var userProfile: UserProfile? = null

    lateinit var adapter: InChatMessageAdapter

    /**
     * This and the next two disposables hold RxBus subscriptions made in onViewCreated.
     */
    lateinit var disposableEventMessage: Disposable

    lateinit var disposableEventDoubleChatEvent: Disposable

    lateinit var disposableEventAddFriendChatEvent: Disposable

    lateinit var userViewModel: UserViewModel

    /**
     * Starts as INITIAL, is set by initialPermission in onViewCreated, and is overwritten at the
     * end of each permission-launcher result, so the call button acts on the latest known outcome.
     */
    private var permissionAudioStatus : Status = Status.INITIAL

    val binding get() = _binding!!

    /**
     * Tints the system bars for this screen while attached; onDetach sets them back to white.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        iChangeTab = context as IChangeTab
        baseContext.handleSystemBarsColor2(baseContext, R.color.edittextbackColor)
    }

    override fun onDetach() {
        super.onDetach()
        baseContext.handleSystemBarsColor(R.color.white)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        _binding = FragmentBlindMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun isTabFragment(): Boolean = false

    var acceptDialog : AlertDialog? = null

    private var isOpen by Delegates.observable(false, onChange = { _: KProperty<*>,
                                                                  _: Boolean, _: Boolean -> })

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created. The callback first maps the result to a Status, then acts on that
     * Status, and finally stores it.
     */
    val permissionAudioLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            val status = if (isGranted) {
                Status.GRANTED_ALREADY
            } else {
                // Denied while the system would still show a rationale, meaning the user refused
                // without blocking prompts. The first-time flag is cleared, so later checks no
                // longer report NOT_ASKED.
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                    LetPermissionPreferences(requireActivity()).firstTimeAsking(Manifest.permission.RECORD_AUDIO,
                        false)
                    Status.DENIED_WITH_RATIONALE
                } else {
                    // Denied with no rationale: if the permission is still flagged as first-time
                    // it counts as never asked, otherwise the user has blocked further prompts.
                    if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(Manifest.permission.RECORD_AUDIO))  {
                        Status.NOT_ASKED
                    }else{
                        Status.DENIED_WITH_NEVER_ASK
                    }
                }
            }
            when (status) {
                Status.GRANTED_ALREADY -> {

                    // A call needs the peer to be in FriendManager. A null profile or a non-friend
                    // gets the no-friends dialog, and an offline friend gets the offline dialog.
                    val friend = userProfile?.let {
                        FriendManager.findFriendById(it.get_id())
                    }

                    if (friend == null) {
                        Dialog.universalInfo(layoutInflater,
                            requireActivity(), getString(R.string.no_friends_from_blind_chat))
                    } else {
                        if (friend.isOnline()){
                            // The global state and WaitingCallFragment's page are set before
                            // handing off to the host, so the waiting screen opens on its Call
                            // page.
                            UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
                            WaitingCallFragment.lastStatus = WaitingCallFragment.Page.Call
                            BIDReporter.reportCallFriend(friend.getNickname())
                            iChangeTab.callWithFriend(friend)
                        }else{
                            Dialog.universalInfo(layoutInflater, requireActivity(),getString(R.string.userOffline))
                        }
                    }
                }
                Status.DENIED_WITH_RATIONALE -> {
                    // Offers to ask again. Below API 33 the launcher is called directly; from 33
                    // on it goes through launchAudioPermission, which makes the same launch call.
                    Dialog.permissionAccessRequest(layoutInflater, activity = requireActivity(), getString(R.string.deniedperm)){
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                        }else{
                            launchAudioPermission()
                        }
                    }
                }
                Status.DENIED_WITH_NEVER_ASK -> {
                    // Runs only on the first change into never-ask. The extra launch returns
                    // without a prompt, and after 1000 ms the settings dialog opens only if the
                    // fragment is still added and its window has focus.
                    if (permissionAudioStatus != Status.DENIED_WITH_NEVER_ASK) {
                        launchAudioPermission()
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isAdded && requireActivity().hasWindowFocus()) Dialog.permissionAccessNavigateSetting(
                                layoutInflater, activity = requireActivity(), getString(R.string.audio_denied)
                            ) {
                                PermissionUtil.navigateSettingsPage(requireActivity())
                            }
                        }, 1000)
                    }

                }
                else -> {}
            }
            // Stored after acting on it, so the never-ask check above compares against the
            // previous status.
            permissionAudioStatus = status
        }

    fun launchAudioPermission(){
        permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * True only on API 23 or higher when the permission is not granted. Below 23 it is false, and
     * initialPermission reports GRANTED_ALREADY.
     */
    private fun shouldAskPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Works out the starting Status without prompting, using the same rationale and first-time
     * rules as the launcher callback. For example, an ungranted permission that has a rationale
     * gives DENIED_WITH_RATIONALE.
     */
    private fun initialPermission(permission: String) : Status{
        val status : Status
        if (shouldAskPermission(permission)){
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                status = Status.DENIED_WITH_RATIONALE
            } else {
                status = if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(permission))  {
                    Status.NOT_ASKED
                }else{
                    Status.DENIED_WITH_NEVER_ASK
                }
            }
        }else{
            status = Status.GRANTED_ALREADY
        }
        return status
    }

    /**
     * The first message batch, if it is not empty, opens the keyboard and jumps to the bottom. Any
     * first batch clears this flag, so later batches only replace the list.
     */
    var isFirstTime = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseContext.handleSystemBarsColor2(baseContext, R.color.edittextbackColor)
        // Both view models are scoped to this fragment, so they survive configuration changes and
        // are cleared when the fragment is destroyed for good.
        blindMessageViewModel = ViewModelProvider(this).get(BlindMessageViewModel::class.java)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer)).get(UserViewModel::class.java)
        // The spinner stays until the first message list arrives and hideSpinner runs.
        showSpinner()
        // Clears the blind-message badge flag when this screen opens.
        PermissionUtil.setisEnableBlindMessageBadge(requireContext(), false)
        binding!!.messagesViews.layoutManager = LinearLayoutManager(baseContext)
        binding!!.messagesViews.itemAnimator = DefaultItemAnimator()

        permissionAudioStatus = initialPermission(Manifest.permission.RECORD_AUDIO)

        // Toggles isOpen; when it becomes true, the keyboard is also hidden.
        binding.plusBtn.setOnClickListener {
            isOpen = !isOpen
            if (isOpen){
                BIDUtil.hideKeyboard(baseContext, binding.edittextChatbox)
            }
        }

        // Acts on the stored status rather than asking the system, so a permission changed in
        // Settings only counts once onViewCreated runs again or the launcher reports a result.
        binding.callBtn.setOnClickListener {
            isOpen = false
            if (permissionAudioStatus == Status.GRANTED_ALREADY){

                val friend = userProfile?.let {
                    FriendManager.findFriendById(it.get_id())
                }

                if (friend == null) {
                    Dialog.universalInfo(layoutInflater,
                        requireActivity(), getString(R.string.no_friends_from_blind_chat))
                } else {
                    if (friend.isOnline()) {
                        UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
                        WaitingCallFragment.lastStatus = WaitingCallFragment.Page.Call
                        BIDReporter.reportCallFriend(friend.getNickname())
                        iChangeTab.callWithFriend(friend)
                    } else {
                        Dialog.universalInfo(
                            layoutInflater,
                            requireActivity(),
                            getString(R.string.userOffline)
                        )
                    }
                }
            }else if(permissionAudioStatus == Status.NOT_ASKED || permissionAudioStatus == Status.DENIED_WITH_RATIONALE){
                // NOT_ASKED and DENIED_WITH_RATIONALE both show an explanation first and request
                // the permission only if the user accepts.
                Dialog.permissionAccessRequest(layoutInflater, activity = requireActivity(), getString(R.string.accesaudio)){
                    launchAudioPermission()
                }
            }else if (permissionAudioStatus == Status.DENIED_WITH_NEVER_ASK){
                // In the never-ask case the launch returns without a prompt. Its callback finds
                // the stored status already at never-ask and skips its own dialog, which leaves
                // this delayed settings dialog as the only one.
                permissionAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded && requireActivity().hasWindowFocus()) Dialog.permissionAccessNavigateSetting(layoutInflater, activity = requireActivity(), getString(R.string.audio_denied)){
                        PermissionUtil.navigateSettingsPage(requireActivity())
                    }
                }, 1000)
            }

        }

        // Sends a request only when the peer is not already a friend. blindConversation later
        // replaces this listener with one that calls addFriendRequest without that check.
        binding!!.addFriendBtn.setOnClickListener {
            isOpen = false
            userProfile?.let {
                val isYourFriend = FriendManager.findFriendById(it.get_id())
                if (isYourFriend == null) {
                    addFriendRequest()
                }else{
                    Dialog.universalInfo(layoutInflater, requireActivity(), requireContext().getString(R.string.alreadyFriends))
                }
            }
        }

        // Casts the host to DemoActivity, so any other host throws ClassCastException. Keyboard
        // visibility changes toggle the host's banner, and the listener is tied to
        // viewLifecycleOwner.
        val act = activity as DemoActivity
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(),
            viewLifecycleOwner){ isOpen ->
            act.handleBanner(isOpen)
        }


        // Of the listener callbacks passed here, only getMoreMessageIfPossible, openGoldPage and
        // getGold have bodies.
        adapter = InChatMessageAdapter(
            baseContext.apiService,
            baseContext.api,
            baseContext,
            requireActivity(),
            baseContext.persistanceLayer.storedValue("USERID"),
            false, true,
            object : InChatMessageAdapter.OnMessageClickListener {

                // Paging: when more history exists, the reported message's id becomes the cursor.
                // Comparing against getLastCursor stops the same message from setting the cursor
                // again.
                override fun getMoreMessageIfPossible(message: Message) {
                    with(blindMessageViewModel){
                        if (hasMore && getLastCursor() != message.id){
                            setLastCursor(message.id)
                        }
                    }
                }

                override fun onClickMessage(message: String) {
                }

                override fun onLongClick(message: Message) {
                }

                override fun showingZeroIndex(isStart: Boolean) {
                }

                override fun unLockPhotoFail(message: Int) {
                }

                override fun unLockPhoto(message: Message) {
                }

                override fun onClick(message: Conversation) {
                }

                override fun openGoldPage() {
                    baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                }

                override fun showPreview(message: Message) {
                }

                override fun getGold() {
                    Log.printBlindMessage("GETGOLD")
                    api.setAmount()
                }

            })

        adapter.setReadSend(false)

        binding!!.messagesViews.adapter = adapter

        // A found chat starts loading both the conversation and its messages; null emissions are
        // ignored.
        BlindMessageManager.getMessagFoundLiveData().observe(viewLifecycleOwner){
            it?.let {
                blindMessageViewModel.getChat(api, it)
                blindMessageViewModel.getMessagesOnChat(api, it)
            }
        }

        // Hides add-friend for peers who are already friends and refreshes the header. updateView
        // receives it!!, so a null emission throws.
        BlindMessageManager.getUserProfileLiveData().observe(viewLifecycleOwner){
            userProfile = it

            val isYourFriend = it?.let { profile ->
                FriendManager.findFriendById(profile.get_id())
            }

            if (isYourFriend != null){
                binding.addFriendBtn.gone()
            }

            updateView(it!!)
        }

        // Pops the activity's fragment back stack from a coroutine. If the screen was opened from
        // ConnectingPage, it also reports the exit and shows an interstitial, but only when a
        // cached user exists and is not premium.
        binding.closeBtn.setOnClickListener {
            lifecycleScope.launch {
                requireActivity().supportFragmentManager.popBackStack()
            }
            if (args.location == "ConnectingPage"){
                BIDReporter.reportExitBlindMessage()
                val user = UserViewModel.getUserX()
                if (user != null && !user.isPremium()){
                    Prinerel.getPrinerelUtil()?.showBlindMessageInterstitial()
                }
            }
        }

        // The list is reversed before display, and on the first non-empty batch the view scrolls
        // to itemCount-1, the last displayed row.
        blindMessageViewModel.getMessagesLiveData().observe(viewLifecycleOwner){
            val messages = it.getMessages().reversed()
            binding!!.messagesViews.adapter = adapter
            hideSpinner()
            binding.edittextChatbox.setLatoRegular(requireActivity())
            adapter.replace(messages)
            if (isFirstTime){
                if (messages.isNotEmpty()) {
                    context?.let { context ->
                        binding.edittextChatbox?.let { chatBox ->
                            chatBox.showKeyboard(context)
                        }
                    }
                    binding.messagesViews.scrollToPosition(adapter.itemCount-1)
                }
                isFirstTime = false
            }

        }

        userViewModel.userLiveData.observe(viewLifecycleOwner){
        }

        // Shows the cached gold amount before any amount update arrives.
        setGoldAmount()

        // Park the floating buttons off-screen to the left
        Handler(Looper.getMainLooper()).postDelayed({
            // Posted 200 ms later so that btnsFloat has been measured. Reading measuredWidth
            // before layout would give 0 and leave the buttons in place.
            val size = binding.btnsFloat.measuredWidth
            binding.btnsFloat.translationX = -size.toFloat()
        }, 200)

        // Turns view-model error codes into UI. An expired conversation offers an extension, and
        // 204 pops the navigation back stack. Insufficient gold shows a purchase prompt whose text
        // depends on errorType. 208 shows the already-friends text, and 209 shows
        // BIDLocalization's text for the code. Any other code is only logged.
        blindMessageViewModel.listenErrorCodeLiveData().observe(viewLifecycleOwner){
            Log.printMessages("SendMessage $it")
            when(it.errorCode){
                Constants.ErrorCodes.CONVERSATION_EXPIRED -> {
                    extendConversationDialog(layoutInflater, requireActivity())
                }
                204 -> {
                    findNavController().popBackStack()
                }
                Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT -> {
                    val message = UtilK.getGoldError(baseContext, it.errorType)
                    Dialog.insufficientGoldDialog(layoutInflater, requireActivity(), message){
                        baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                    }
                }
                208 -> {
                    baseContext.runOnUiThread {
                        val message = requireActivity().getString(com.renretro.biduilibrary.R.string.you_are_already_friends)
                        Dialog.universalInfo(layoutInflater, requireActivity(), message)
                    }
                }
                209 -> {
                    val message = BIDLocalization.error(it.errorCode, baseContext)
                    Dialog.universalInfo(layoutInflater,
                        requireActivity(), message)
                }
            }
        }

        // Each sent message is only reported here; the list is updated through other LiveData.
        blindMessageViewModel.messageSenderLiveData()
            .observe(viewLifecycleOwner) { message ->
                BIDReporter.reportBlindMEssageSend()
        }

        addAnimTo(binding.buttonChatSend)
        // The box is cleared before posting. Empty text is dropped, but text made only of spaces
        // is still posted.
        binding.buttonChatSend.setOnClickListener {
            val text = binding.edittextChatbox.text.toString()
            binding.edittextChatbox.setText("")
            if (text.isNotEmpty()) {
                blindMessageViewModel.postMessagesOnChat(api, text)
                binding.edittextChatbox.setText("")
            }
        }

        // onViewCreated runs again whenever the view is recreated while the fragment lives, so
        // earlier subscriptions are disposed first to avoid two active subscribers per event.
        if (::disposableEventMessage.isInitialized) dispose(disposableEventMessage)
        if (::disposableEventDoubleChatEvent.isInitialized) dispose(disposableEventDoubleChatEvent)
        if (::disposableEventAddFriendChatEvent.isInitialized) dispose(disposableEventAddFriendChatEvent)
        // Events are delivered on the main thread, where each incoming message id is handed to the
        // view model.
        disposableEventMessage = RxBus.listen(RxEvent.EventMessage::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
            blindMessageViewModel.messageWithRX(it.messageId)
        }

        // A double-time event reloads the chat from its eventData and asks for a fresh gold
        // amount.
        disposableEventDoubleChatEvent = RxBus.listen(RxEvent.EventDoubleChatEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.doubleChatEvent.let {
                    Log.print("Doubletime: $it")
                    blindMessageViewModel.fetchExtendChat(api, it.eventData)
                    api.setAmount()
                }
            }

        // Friend-request events go to the view model to open the accept dialog, unless
        // isFriendShipRequest is set.
        disposableEventAddFriendChatEvent = RxBus.listen(RxEvent.EventAddFriendChatEvent::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                it.addFriendChatEvent.let {
                    Log.print("Friend: ${it.eventData.user}")
                    if (!isFriendShipRequest) {
                        blindMessageViewModel.showOpenAddFriend(it)
                    }
                }
            }

        // Gold changes refresh the label only while isFragmentLive is true; otherwise they are
        // just logged.
        UserAmount.getAmountLiveData().observe(viewLifecycleOwner){
            Log.printAmount("observe $it")
            if (isFragmentLive){
                setGoldAmount()
            }else{
                Log.printAmount("Fragment Is dead")
            }
        }

        // Each received message is appended, and scroolToEnd scrolls to the new itemCount after
        // 200 ms.
        blindMessageViewModel.receiveMessageLiveData().observe(viewLifecycleOwner){
            baseContext.runOnUiThread {
                adapter.add(it)
                Log.printDebugMessages("After that smoothScrool")
                adapter.itemCount?.let { itemCount ->
                    scroolToEnd(itemCount)
                }
            }
        }

        // Each conversation update runs blindConversation, which restarts the countdown and
        // rebinds the action buttons, and then refreshes the gold label.
        blindMessageViewModel.getChatLiveData().observe(viewLifecycleOwner){
            blindConversation(it.blindConversation)
            setGoldAmount()
        }

        // The accept dialog opens only once the peer profile is known.
        blindMessageViewModel.getAddFriendLiveData().observe(viewLifecycleOwner){
            if (userProfile != null){
                acceptFriendDialog(layoutInflater, requireActivity(), userProfile!!)
            }
        }

        // Only the sendGold scenario does anything: it plays the coin sound when a speaker setting
        // is stored. toBoolean reads the stored text as true only when it equals "true", ignoring
        // case.
        blindMessageViewModel.getBlindMessageAudio().observe(viewLifecycleOwner){ senario ->
            val speakerStatus = baseContext.persistanceLayer.storedValue("USER_SPEAKER_STATUS")
            if (senario != null){
                when(senario){
                    "||sendGold||" -> {
                        if (speakerStatus != null) bidAudioManagerX
                            .startCoinSound(baseContext, speakerStatus.toBoolean())
                    }
                    "||friendship_requested||" -> {

                    }
                    "||extend_conversation||" -> {

                    }
                }
            }
        }

        // Requests the chat after every observer and RxBus subscription above is in place.
        BlindMessageManager.getChat()
    }

    private fun checkPermission() : Boolean {
        return (ContextCompat.checkSelfPermission(baseContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
    }

    private fun showSpinner(){
        binding!!.spinnerLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the spinner at once. After 300 ms, if there are rows, it opens the keyboard and
     * smooth-scrolls to the last row.
     */
    private fun hideSpinner() {
        binding!!.spinnerLayout.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            if (adapter.itemCount > 0) {
                context?.let { context ->
                    binding.edittextChatbox?.let { chatBox ->
                        chatBox.showKeyboard(context)
                    }
                }
                binding.messagesViews?.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }, 300)
    }

    /**
     * Expiry countdown. It is cancelled before each restart in blindConversation and in onDestroy,
     * so at most one timer from this fragment keeps ticking.
     */
    var countDowner : CountDownTimer? = null

    /**
     * Navigation arguments. location decides whether closing reports the exit and may show an
     * interstitial.
     */
    val args: BlindMessageFragmentArgs by navArgs()

    /**
     * Rebinds everything that depends on the conversation: channel header, countdown or expired
     * text, and the delete, add-friend, double-time and gold buttons. It runs on every chat
     * update, and each run replaces the earlier listeners rather than adding to them.
     */
    private fun blindConversation(conversation: BlindConversation){
        countDowner?.cancel()
        val isDoubleTimeUse = conversation.isDoubleTimeUse(baseContext.persistanceLayer.storedUserId())
        val date = Date()
        // expiresAt is multiplied by 1000 before the millisecond clock is subtracted. For example,
        // expiresAt 1,000 with the clock at 940,000 ms leaves 60,000 ms.
        val remaining = (conversation.expiresAt * 1000) - date.time
        setChannelInfo(conversation.channel)
        binding!!.expiredBlineTime.setLatoBold(requireActivity())

        if (!conversation.isExpired()){
            countDowner = UtilK.getCountDown(remaining, object : UtilK.CountDownListener{
                override fun onTick(millisUntilFinished: Long) {
                    if (isFragmentLive){
                        baseContext.runOnUiThread {
                            // Shows whole seconds left, truncated; for example, 59,400 ms shows
                            // 59.
                            binding!!.expiredBlineTime.text = (millisUntilFinished/1000).toString()
                        }
                    }
                }

                override fun onFinish() {
                    // When the countdown reaches zero, the chat is fetched again.
                    blindMessageViewModel.fetchChat(api)
                }

            })
            countDowner?.start()
        }else{
            binding.expiredBlineTime.text = baseContext.getString(R.string.message_conversation_expired)
            // The timeTraveller extend listener is set only when the conversation is already
            // expired.
            binding.timeTraveller.setOnClickListener {
                BIDReporter.reportExtendClickBox()
                extendConversationDialog(layoutInflater, requireActivity())
            }
        }

        binding.deleteBtn.setOnClickListener {
            isOpen = false
            // Only expired conversations can be deleted. The dialog needs the peer's nickname, so
            // a null profile does nothing.
            if (conversation.isExpired()){
                val user = this@BlindMessageFragment.userProfile
                user?.let { profile ->
                    BIDReporter.reportDeleteMessageInside(false)
                    removeHistoryDialog(layoutInflater, conversation.get_id(), profile.getNickname(), requireActivity()){}
                }
            }else{
                Dialog.universalInfo(layoutInflater, requireActivity(), getString(R.string.active_blind_messages_cant_be_deleted))
            }
        }

        binding!!.addFriendBtn.setOnClickListener {
            isOpen = false
            addFriendRequest()
        }

        doubleTime(isDoubleTimeUse, conversation.isExpired())

        // Tapping the gold container sends gold through the view model.
        binding.containerChatGoldAmount.setOnClickListener {
            blindMessageViewModel.sendGold(api)
        }

    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * The timer and RxBus subscriptions are ended only when the fragment itself is destroyed, not
     * when just its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDowner?.cancel()
        dispose(disposableEventAddFriendChatEvent)
        dispose(disposableEventDoubleChatEvent)
        dispose(disposableEventMessage)
    }

    /**
     * Skips disposables that are already disposed.
     */
    private fun dispose(disposable : Disposable){
        if (!disposable.isDisposed){
            disposable.dispose()
        }
    }

    /**
     * While true, RxBus friend-request events do not open the accept dialog.
     */
    @JvmField var isFriendShipRequest = false

    // Callers use the function forms too.
    fun setFriendShipRequest(isFriendShipRequest: Boolean) { this.isFriendShipRequest = isFriendShipRequest }

    /**
     * isGolds is true when addFriendRequest found no free friend requests left.
     */
    private fun requestFriendDialog(inflater: LayoutInflater, activity: Activity,
                                    userProfile: UserProfile, isGolds : Boolean) {
        val dialogBinding = RequestFriendshipDialogBinding.inflate(inflater)
        Dialog.special(activity, dialogBinding,
            build = RequestFriendDialogSetup(dialogBinding, userProfile, this, activity, isGolds))
    }

    /**
     * Shows the incoming friendship dialog, using the same layout as the request dialog.
     */
    private fun acceptFriendDialog(inflater: LayoutInflater, activity: Activity,
                                    userProfile: UserProfile) {
        val dialogBinding = RequestFriendshipDialogBinding.inflate(inflater)
        Dialog.special(activity, dialogBinding,
            build = BlindMessageFragmentAcceptFriendDialog(dialogBinding, activity, userProfile, this))
    }

    /**
     * Needs both the peer profile and a cached user, otherwise nothing opens. For example, 2 free
     * requests left gives isGolds false, and 0 gives true.
     */
    private fun addFriendRequest(){
        if (userProfile == null) Log.printBlindMessage("userProfile null")

        userProfile?.let { userProfile ->
            val user = UserViewModel.getUserX()
            if(user != null){
                if(user.getLimits().getAvailableFriendRequest() > 0){
                    requestFriendDialog(layoutInflater, requireActivity(), userProfile, false)
                }else{
                    requestFriendDialog(layoutInflater, requireActivity(), userProfile, true)
                }
            }
        }
    }

    /**
     * Both error handling and the expired-chat actions open this extension dialog.
     */
    private fun extendConversationDialog(inflater: LayoutInflater, activity: Activity){
        val dialog = ExtendConversationDialogBinding.inflate(inflater)
        Dialog.special(activity, dialog, build = ExtendConversationDialog(dialog, activity, this))
    }

    /**
     * isDoubleUsed and isExpired are fixed when the listener is set, so they come from the
     * conversation in the latest blindConversation call. An expired chat opens the extend dialog
     * if a profile exists. An active chat is extended if double time was already used, doubled if
     * free double calls remain, and otherwise extended when a profile exists.
     */
    private fun doubleTime(isDoubleUsed: Boolean, isExpired : Boolean){
        binding.doubleBtn.setOnClickListener {
            isOpen = false
            if (isExpired){
                if (userProfile != null) {
                    BIDReporter.reportExtendClickDoubleTime()
                    extendConversationDialog(layoutInflater, requireActivity())
                }
            }else {
                if (isDoubleUsed) {
                    blindMessageViewModel.extendChat(api)
                } else {
                    val user = UserViewModel.getUserX()
                    if (user != null) {
                        if (user.getLimits().getAvailableDoubleCall() > 0) {
                            BIDReporter.reportDoubleTimeChat()
                            blindMessageViewModel.doubleChat(api)
                        } else {
                            if (userProfile != null) blindMessageViewModel.extendChat(api)
                        }
                    }
                    // Refreshes the user, and with it the limits, after the not-yet-doubled path.
                    userViewModel.fetchUser()
                }
            }
        }
    }

    /**
     * Builds the delete prompt on the InsufficientGoldDialogBinding layout, with the conversation
     * id and the peer's nickname.
     */
    private fun removeHistoryDialog(inflater: LayoutInflater,
                                    conversationId: String, nickname: String, activity: Activity, isRemoved: () -> Unit){
        val dialog = InsufficientGoldDialogBinding.inflate(inflater)
        Dialog.special(activity, dialog,
            build = RemoveHistoryDialog(dialog, activity, nickname, this, conversationId))
    }

    /**
     * Posts on the calling thread's looper, and myLooper()!! throws on a thread without one. The
     * only caller here runs inside runOnUiThread.
     */
    private fun scroolToEnd(position : Int){
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                binding.messagesViews?.smoothScrollToPosition(position)
            }catch (e:NullPointerException){

            }
        }, 200)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Fills the header from the profile and shares the nickname with InChatMessageAdapter. A
     * missing level or level name shows "1".
     */
    private fun updateView(userProfile: UserProfile){
        userProfile.let {
            binding.userName.text = it.getNickname()
            binding.totalLikeCount.text = it.getTotalLikeCount().toString()
            InChatMessageAdapter.setFriendName(userProfile.getNickname())
            showPremiumBadge(it.isPremium())
            PiccassoUtil.showImage("MesajBlindDetail", it.getAvatar().url, binding!!.avatarImage)
            if (it.getLevel() == null) {
                binding!!.levelBar.setText("1")
            } else {
                binding!!.levelBar.setText(it.getLevel()?.name ?: "1")
            }
        }
    }

    /**
     * isSelected is set so the channel name can scroll as a marquee. The stored color gets a "#"
     * prefix, so "ff0000" becomes "#ff0000", and Color.parseColor throws IllegalArgumentException
     * on a malformed value.
     */
    private fun setChannelInfo(channel: Channel){
        binding.channelName.apply {
            this.text = channel.getName(baseContext.resources.getString(R.string.lang))
            setLatoBold(requireActivity())
            isSelected = true
            startScroll()
        }
        val color = "#${channel.getColor()}"
        val colorFinal = Color.parseColor(color)
        binding.channelLyt.backgroundTintList = ColorStateList.valueOf(colorFinal)
    }

    /**
     * -1 is the default and means "use UserAmount's cached value", so passing -1 on purpose can
     * never display -1.
     */
    private fun setGoldAmount(pAmount: Int = -1){
        val amount = if (pAmount == -1) UserAmount.getAmount_2() else pAmount
        Log.printAmount("$amount / $pAmount")
        // Amounts above 1000 get text size 12, and other amounts get text size 10.
        if (amount > 1000){
            binding.limitGold.setTextSize(12)
        }else{
            if (amount <= 1000){
                binding.limitGold.setTextSize(10)
            }
        }
        binding.limitGold.text = amount.toString()
    }

    /**
     * Hides the keyboard whenever the screen loses the foreground.
     */
    override fun onPause() {
        super.onPause()
        BIDUtil.hideKeyboard(baseContext, binding.edittextChatbox)
    }

    /**
     * Shows the premium badge for premium peers and removes it from layout otherwise.
     */
    private fun showPremiumBadge(isPremium: Boolean){
        if (isPremium){
            binding.premiumImage.show()
        }else{
            binding.premiumImage.gone()
        }
    }

}
