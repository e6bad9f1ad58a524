/*
 * Shows the signed-in user's friends list with per-friend actions (poke, voice call, video call,
 * rename, remove or block, open a conversation) and a switch that sets the user's busy flag. The
 * list is drawn first from the FriendManager cache. It is redrawn when RxBus events arrive and
 * when the fetch scheduled in onResume returns. Friend counts are pushed to the optional trigger.
 * Video calls pass through a camera-permission state machine: permissionCameraStatus is computed
 * in onCreateView, read by changeTabWithFriend, and overwritten by the launcher callback.
 * usrFriend carries the chosen friend across the permission prompt so a grant can go straight on
 * to the call.
 */
package com.elratec.renretro.fragment.profileFriends

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.LetPermissionPreferences
import com.elratec.renretro.R
import com.elratec.renretro.RepeatHelper
import com.elratec.renretro.Status
import com.elratec.renretro.activity.CallTabFragmentProtocol
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.AddFriendDialogBinding
import com.elratec.renretro.databinding.FragmentFriendsBinding
import com.elratec.renretro.databinding.ThreeButtonDialogBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setLatoSemiBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.response.SuccessResponse
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.openAppSystemSettings
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.ui.OnFriendItemClickListener
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.ads.RewardedManager
import com.elratec.renretro.utils.autoCleared
import com.github.hariprasanths.bounceview.BounceView

import io.reactivex.disposables.CompositeDisposable

class FriendsFragment() : BaseFragment() {
    lateinit var userViewModel: UserViewModel
    lateinit var friendViewModel: FriendViewModel
    /**
     * Receives friend counts as strings (total and incoming). It is set only by newInstance as a
     * plain field, so every use goes through a null-safe call.
     */
    var trigger: OnTrigerFriend? = null
    /**
     * The friend picked for a pending video call. It is stored before any permission prompt so the
     * launcher callback can start the call with that friend once access is granted.
     */
    private var usrFriend: UserFriend? = null
    /**
     * Last known camera permission state. It stays INITIAL until onCreateView, and each launcher
     * result replaces it.
     */
    private var permissionCameraStatus: Status = Status.INITIAL
    lateinit var protocol: CallTabFragmentProtocol
    /**
     * Set in onDestroy. Dialog buttons check it before launching the permission request, because a
     * button can be tapped after the fragment is gone.
     */
    private var isDestroyed = false
    lateinit var iChangeTab: IChangeTab
    // Register the permissions callback, which handles the user's response to the
    // cam permission request
    private var permissionCameraLauncher: ActivityResultLauncher<String>? = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        val status = when {
            // The order of checks decides the state. A grant wins; then a system rationale; then
            // the stored first-time flag; anything else counts as never-ask. Example: the first
            // denial reports a rationale, which gives DENIED_WITH_RATIONALE and clears the flag. A
            // later denial with no rationale skips the second and third checks and lands on
            // DENIED_WITH_NEVER_ASK.
            isGranted -> Status.GRANTED_ALREADY
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA) -> {
                // Clearing the first-time flag here is what lets a later denial without rationale
                // fall through to DENIED_WITH_NEVER_ASK instead of NOT_ASKED.
                LetPermissionPreferences(requireActivity()).firstTimeAsking(Manifest.permission.CAMERA, false)
                Status.DENIED_WITH_RATIONALE
            }
            LetPermissionPreferences(requireActivity()).isFirstTimeAsking(Manifest.permission.CAMERA) -> {
                Status.NOT_ASKED
            }
            else -> {
                Status.DENIED_WITH_NEVER_ASK
            }
        }

        when (status) {
            Status.GRANTED_ALREADY -> {
                (this.activity as DemoActivity).updateCameraPermission()
                BIDReporter.reportClickVideoCall("friends")
                // Resumes the call with the friend stored by changeTabWithFriend, so the tap that
                // asked for permission still ends in a call.
                usrFriend?.let { it -> iChangeTab.callVideoWithFriend(it) }
            }
            // Acts only on the first move into never-ask. The relaunch below produces another
            // callback, but by then the last line of this callback has already set the status to
            // DENIED_WITH_NEVER_ASK. That second callback skips this block, so the request is not
            // relaunched again and again.
            Status.DENIED_WITH_NEVER_ASK -> if (permissionCameraStatus != Status.DENIED_WITH_NEVER_ASK) {
                launchCameraPermission()
                // After 1000 ms, the settings dialog opens only if the fragment is still added and
                // the activity window has focus. This keeps it from appearing while another
                // window, such as a system prompt, is in front.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        if (isAdded && requireActivity().hasWindowFocus()) {
                            Dialog.permissionAccessNavigateSetting(
                                layoutInflater,
                                requireActivity(),
                                getString(R.string.camera_denied), {
                                    openAppSystemSettings(requireContext())
                                }
                            )
                        }
                    }, 1000
                )
            }
            // After a denial with rationale, explains the need with the app's own dialog and
            // requests again only when the user confirms.
            Status.DENIED_WITH_RATIONALE -> {
                Dialog.permissionAccessRequest(
                    layoutInflater,
                    requireActivity(),
                    getString(R.string.deniedpermCamera),
                    ) {
                    launchCameraPermission()
                }
            }
            else -> {}
        }

        // Recorded last, so the next video-call tap and the next callback both branch on this
        // result.
        permissionCameraStatus = status
    }
    /**
     * Holds the RxBus subscriptions made in initView. onDestroyView clears it rather than
     * disposing it, so it can accept new subscriptions when the view is created again.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * View binding delegated through autoCleared. The network callback in onResume checks
     * isFragmentLive before calling code that reads it.
     */
    private var binding: FragmentFriendsBinding by autoCleared()
    private var state = State.EMPTY
    lateinit var friendsAdapter: FriendsAdapter

    companion object {
        /**
         * The trigger is kept in a field and the arguments bundle is left empty, so the only setup
         * data is the listener passed here.
         */
        fun newInstance(triggerx: OnTrigerFriend): FriendsFragment {
            val friendsFragment = FriendsFragment()
            friendsFragment.arguments = Bundle()
            friendsFragment.trigger = triggerx
            return friendsFragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both IChangeTab and CallTabFragmentProtocol; the
        // unchecked as-casts throw ClassCastException otherwise.
        iChangeTab = context as IChangeTab
        protocol = context as CallTabFragmentProtocol
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFriendsBinding.inflate(inflater, container, false)
        // Both view models are scoped to this fragment. UserViewModel needs a factory supplying
        // the API and the persistence layer, while FriendViewModel uses the default factory.
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(
                api,
                baseContext.persistanceLayer
            )
        ).get(UserViewModel::class.java)

        friendViewModel = ViewModelProvider(this).get(FriendViewModel::class.java)

        // Reads the permission state up front so the first video-call tap can branch without a
        // request.
        permissionCameraStatus = initialPermission(Manifest.permission.CAMERA)
        // The order matters here. setChecked with isInit true paints the current state without
        // writing isBusy. The switch is then set before its listener is attached, so this initial
        // value neither reports analytics nor flips UserObject.isBusy.
        setChecked(!UserObject.isBusy, true)
        binding.blockSwitch.isChecked = !UserObject.isBusy
        // Checked means available. Each user toggle reports the new state, then repaints and
        // writes UserObject.isBusy through setChecked.
        binding.blockSwitch.setOnCheckedChangeListener { v, isChecked ->
            if (isChecked) {
                BIDReporter.reportFriendBusy("close")
            } else {
                BIDReporter.reportFriendBusy("open")
            }
            setChecked(isChecked, false)
        }
        initView()
        return binding.root
    }

    /**
     * isChecked means available, the inverse of UserObject.isBusy; isInit true only repaints
     * without writing the flag. Both branches cross-fade userBusyContainer over 800 ms in opposite
     * directions: rejectCol to blockBackground when available, and blockBackground to rejectCol
     * when busy.
     */
    private fun setChecked(isChecked: Boolean, isInit: Boolean = false) {
        if (isChecked) {
            val switch = binding.blockSwitch
            val textView = binding.textSwitch
            textView.text = baseContext.getString(R.string.userAvailableText)
            textView.setTextColor(
                ResourcesCompat.getColor(
                    textView.resources,
                    R.color.titleColorss,
                    null
                )
            )

            if (!isInit) {
                UserObject.isBusy = false
            }

            // Set your new drawable
            val color1 =
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.rejectCol, null))
            val color2 =
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.blockBackground, null))
            // A TransitionDrawable fades from its first layer to its second, so the array order
            // sets the direction of the fade.
            val td = TransitionDrawable(arrayOf<Drawable>(color1, color2))
            //Start transition
            td.startTransition(800)
            binding.userBusyContainer.background = td
        } else {
            val switch = binding.blockSwitch
            val textView = binding.textSwitch
            textView.text = baseContext.getString(R.string.userBusyText)
            textView.setTextColor(
                ResourcesCompat.getColor(
                    textView.resources,
                    R.color.titleColorss,
                    null
                )
            )
            if (!isInit) {
                UserObject.isBusy = true
            }
            val color1 =
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.blockBackground, null))
            val color2 =
                ColorDrawable(ResourcesCompat.getColor(resources, R.color.rejectCol, null))
            val td = TransitionDrawable(arrayOf<Drawable>(color1, color2))
            //Start transition
            td.startTransition(800)
            binding.userBusyContainer.background = td
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
    }

    override fun onDestroyView() {
        // Clears before super, which disposes both RxBus subscriptions so their handlers stop
        // touching the binding of a destroyed view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Builds the list, subscribes to two RxBus events, renders the cached friends at once and
     * observes view-model errors. Errors from either bus stream are swallowed by empty handlers.
     */
    fun initView() {
        binding.recyclerview.layoutManager = LinearLayoutManager(baseContext)
        binding.recyclerview.itemAnimator = DefaultItemAnimator()
        friendsAdapter = FriendsAdapter(
            requireActivity(),
            listener = itemClickListener
        )
        binding.recyclerview.adapter = friendsAdapter
        compositeDisposable.add(
            RxBus.listen(RxEvent.EventProfileFriend::class.java).subscribe(
                { t ->
                    loading(false)
                    // Both counts are turned into strings for the trigger; the list itself is not
                    // redrawn by this event.
                    updateToolbar(t.friendListSize.toString(), t.inComingfriendListSize.toString())
                },
                {

                }
            )
        )

        compositeDisposable.add(
            RxBus.listen(RxEvent.FriendList::class.java).subscribe(
                { t ->
                    loading(false)
                    // The event payload is not read; the list is re-read from
                    // FriendManager.friendList.
                    updateViewData(FriendManager.friendList)
                },
                {

                }
            )
        )

        // Renders the cached list immediately, so the screen shows data before any event or fetch
        // arrives.
        updateViewData(FriendManager.friendList)

        // Tied to viewLifecycleOwner, so the observer stops with the view; each error code becomes
        // an info dialog through showError.
        friendViewModel.error().observe(viewLifecycleOwner, Observer {
            showError(it!!)
        })
    }

    /**
     * Switches between the list and the empty text, records the state and reports the size.
     * Example: three friends give trig("3") and an adapter update. An empty list gives trig("0")
     * and hides the list without updating the adapter, which keeps its old items.
     */
    fun updateViewData(userList: List<UserFriend>) {
        loading(false)
        if (userList.isNotEmpty()) {
            binding.recyclerview?.show()
            binding.emptyText?.gone()
            state = State.FULL
            this.trigger?.trig(userList.size.toString())
            friendsAdapter.updateUserList(userList)

        } else {
            binding.recyclerview?.gone()
            binding.emptyText?.show()

            this.trigger?.trig("0")

            state = State.EMPTY
        }
    }

    /**
     * Same as updateViewData but does not report a count to the trigger. The fetch in onResume
     * uses it, so counts reach the trigger only from updateViewData and updateToolbar.
     */
    fun updateViewData2(userList: List<UserFriend>) {
        loading(false)
        if (userList.isNotEmpty()) {
            binding.recyclerview?.show()
            binding.emptyText?.gone()
            state = State.FULL

            friendsAdapter.updateUserList(userList)

        } else {
            binding.recyclerview?.gone()
            binding.emptyText?.show()

            state = State.EMPTY
        }
    }

    enum class State {
        EMPTY,
        FULL
    }

    override fun onPause() {
        super.onPause()
        // Removes the RepeatHelper runnable that onResume registered on the shared handler.
        RepeatHelper.handler.removeCallbacks(RepeatHelper.runnable!!)
    }

    override fun onResume() {
        super.onResume()
        // Schedules a friends fetch after 1400 ms through RepeatHelper. The callback refreshes
        // four FriendManager fields and then redraws through updateViewData2.
        RepeatHelper.repeatDelayed(1400L, {
            // Checked before the request and again when the response arrives, since the response
            // may come back after the view is gone.
            if (isFragmentLive) {
                api.fetchFriendsList(object : ResponseListener<UserFriendsResponse> {
                    override fun onResponseSuccess(response: UserFriendsResponse?) {
                        if (response != null) {
                            // FriendManager is updated whether or not the redraw below runs.
                            FriendManager.friendList = response.friendList
                            FriendManager.pendingFriendRequests = response.pendingRequests
                            FriendManager.inComingFriends = response.userInComingFriends
                            FriendManager.resetTime = response.resetTime

                            if (isFragmentLive) {
                                updateViewData2(response.friendList)
                            }
                        }
                    }

                    // Failures and loading changes are ignored, so the list keeps whatever was
                    // last shown.
                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    }

                    override fun loading(isLoading: Boolean) {

                    }
                })

            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The null check skips removal when RepeatHelper holds no runnable.
        if (RepeatHelper.runnable != null) {
            RepeatHelper.handler.removeCallbacks(RepeatHelper.runnable!!)
        }
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    fun updateToolbar(friendSize: String, incomingFriend: String) {
        // Sends the total first and the incoming count second, both as strings.
        this.trigger?.trig(friendSize)
        this.trigger?.trigInComingFriend(incomingFriend)
    }

    /**
     * Stores the friend first so a permission result can resume the call. Voice calls go straight
     * to the host; video calls branch on the cached camera permission state.
     */
    fun changeTabWithFriend(index: Int, userFriend: UserFriend, isVideoCall: Boolean) {

        this.usrFriend = userFriend
        if (isVideoCall) {
            when (permissionCameraStatus) {
                Status.GRANTED_ALREADY -> {
                    BIDReporter.reportClickVideoCall("friends")
                    usrFriend?.let { it -> iChangeTab.callVideoWithFriend(it) }
                }
                // Never asked: the app's own explanation comes first, and the system request runs
                // only on confirmation while the fragment is not destroyed.
                Status.NOT_ASKED -> {
                    Dialog.permissionAccessRequest(
                        layoutInflater,
                        requireActivity(),
                        getString(R.string.accesCamera),
                        {
                            if (!isDestroyed) {
                                permissionCameraLauncher?.launch(Manifest.permission.CAMERA)
                            }
                        }
                    )
                }
                // Never-ask: the request is launched anyway, and the callback it produces finds
                // the status already never-ask, so it only records it. One second later, a dialog
                // offers the app's system settings.
                Status.DENIED_WITH_NEVER_ASK -> {
                    permissionCameraLauncher?.launch(Manifest.permission.CAMERA)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            if (isAdded && requireActivity().hasWindowFocus()) {
                                Dialog.permissionAccessNavigateSetting(
                                    layoutInflater,
                                    requireActivity(),
                                    getString(R.string.camera_denied), {
                                        openAppSystemSettings(requireContext())
                                    }
                                )
                            }
                        }, 1000
                    )
                }
                // Uses the same accesCamera text as the not-asked case; the rationale dialog in
                // the launcher callback uses deniedpermCamera instead.
                Status.DENIED_WITH_RATIONALE -> {
                    Dialog.permissionAccessRequest(
                        layoutInflater,
                        requireActivity(),
                        getString(R.string.accesCamera),
                        {
                            if (!isDestroyed) {
                                permissionCameraLauncher?.launch(Manifest.permission.CAMERA)
                            }
                        }
                    )
                }
                else -> {}
            }
        } else {
            // Voice calls skip any camera permission check.
            iChangeTab.callWithFriend(userFriend)
        }
    }

    fun loading(isLoading: Boolean) {
    }

    /**
     * Adapter callbacks; each receives the tapped friend.
     */
    private val itemClickListener = object : OnFriendItemClickListener {
        override fun isFetchOkay(isFetch: Boolean) {

        }

        override fun pokeClick(item: UserFriend) {
            friendViewModel.pokeFriend(api, item)
        }

        override fun callClick(item: UserFriend) {
            // Taps on offline friends are ignored.
            if (item.isOnline) {
                BIDReporter.reportCallFriend(item.nickname)
                changeTabWithFriend(0, item, false)
            }
        }

        override fun callVideoClick(item: UserFriend) {
            this@FriendsFragment.callFriendWithVideo(item)
        }

        override fun removeClick(item: UserFriend) {
            itemDeleteFriendDialog(item, layoutInflater, requireActivity())
        }

        override fun updateFriendNickname(item: UserFriend, text: String) {
            friendViewModel.setIsFetchRepetier(false)
            // Opens the rename dialog prefilled with the friend's current nickname; the new name
            // is read from that dialog's text field.
            showAddFriendDialog(item)
        }

        override fun createConservation(item: UserFriend) {
            BIDReporter.reportCreateConservation()
            // On success, and also when a conversation already exists, switches the host to tab
            // index 3 with that conversation.
            MessageLogic.showCreateConservation(api,
                baseContext,
                item,
                object : MessageLogic.ConservationCreateListener {
                    override fun onSuccess(conservationResponse: Conversation) {// open new conservation
                        Log.printMessages("conservation: $conservationResponse")
                        iChangeTab.changeTabWithConversation(3, conservationResponse)
                    }

                    override fun openMessagePage(conversation: Conversation) {
                        Log.printMessages("openMessagePage ")
                        BIDReporter.reportGoToConvFromProfile()
                        iChangeTab.changeTabWithConversation(3, conversation)
                    }

                    override fun onFail(code: Int) {
                        // Only the insufficient-gold code gets a dialog; other failure codes are
                        // just logged.
                        if (code == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                            // The description string is formatted with the friend's nickname.
                            BIDTokenDialogManager.noGold(baseContext,
                                getString(
                                    R.string.start_conversation_no_gold_description
                                ).format(item.nickname), object : NoGoldDialog.ListenerWithDismiss {
                                    override fun buyGold() {
                                        baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
                                    }

                                    override fun dismiss(isClickBuyGold: Boolean) {
                                        // Closing without buying: if a cached user exists, fetches
                                        // the user synchronously with tag "noGold" and opens the
                                        // gold prize flow with that fresh user. With no cached
                                        // user, nothing happens.
                                        if (!isClickBuyGold) {
                                            val mUser = UserViewModel.userX
                                            if (mUser != null) {
                                                Log.printReward(mUser.toString())

                                                userViewModel.getUserSync(
                                                    "noGold",
                                                    object : UserViewModel.UserCallBack {
                                                        override fun get(user: User) {
                                                            RewardedManager.openGoldPrize(
                                                                layoutInflater,
                                                                requireActivity(),
                                                                baseContext,
                                                                user,
                                                                api,
                                                                "createConservation"
                                                            )
                                                        }

                                                    }
                                                )
                                            }
                                        }
                                    }
                                })
                        }
                        // Logged for every failure code, the gold case included.
                        Log.printMessages("conservation: fail")
                    }
                })
        }
    }

    private fun shouldAskPermission(permission: String): Boolean {
        // True only on API 23 and above when the permission is not granted. Below 23 it is always
        // false, so initialPermission returns GRANTED_ALREADY.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Uses the same classification as the launcher callback, without a grant result and without
     * writing the first-time preference.
     */
    private fun initialPermission(permission: String): Status {
        return if (shouldAskPermission(permission)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                Status.DENIED_WITH_RATIONALE
            } else {
                if (LetPermissionPreferences(requireActivity()).isFirstTimeAsking(permission)) {
                    Status.NOT_ASKED
                } else {
                    Status.DENIED_WITH_NEVER_ASK
                }
            }
        } else {
            Status.GRANTED_ALREADY
        }
    }

    fun showError(errorCode: Int) {
        // Maps the numeric error code to a localized message and shows it in an info dialog.
        val error = BIDLocalization.error(errorCode, baseContext)

        Dialog.universalInfo(
            layoutInflater,
            requireActivity(), error
        )
    }

    private fun showAddFriendDialog(userFriend: UserFriend) {
        // This local binding shadows the fragment's binding and holds only the dialog's views.
        val binding = AddFriendDialogBinding.inflate(
            this
                .layoutInflater
        )
        Dialog.special(this.requireActivity(), binding) { myDialog ->
            binding.action.setLatoBold(
                this.requireActivity()
            )
            binding.gaveUp.setLatoBold(
                this.requireActivity()
            )

            Glide.with(this.requireActivity())
                .load(userFriend.avatar.url)
                .into(binding.avatarChange)

            if (userFriend.isPremium) {
                binding.premiumImage.show()
            } else {
                binding.premiumImage.gone()
            }
            binding.levelBar.text = userFriend.level.name
            BounceView.addAnimTo(binding.action)
            binding.title.setLatoBold(
                this.requireActivity()
            )
            binding.gaveUp.setOnClickListener {
                binding.userNameEdittext.hideKeyboard()
                myDialog.dismiss()
            }
            binding.dismiss.setOnClickListener {
                binding.userNameEdittext.hideKeyboard()
                myDialog.dismiss()
            }
            binding.userNameEdittext.setText(userFriend.nickname, TextView.BufferType.EDITABLE)
            binding.userNameEdittext.requestFocus()
            binding.action.setOnClickListener {

                // Accepts 4 to 15 characters inclusive, counted on the untrimmed text. "abcd" is
                // sent; "abc" shows the editnicname2 toast; a 16-character name shows the
                // editnickname toast. On rejection the dialog stays open.
                if (binding.userNameEdittext.text.toString().length in 4..15) {
                    binding.userNameEdittext.hideKeyboard()
                    // Sends the new nickname through the view model, then closes the dialog.
                    friendViewModel.updateFriendNickName(
                        api,
                        userFriend,
                        binding.userNameEdittext.text.toString()
                    )
                    myDialog.dismiss()
                } else if (binding.userNameEdittext.text.toString().length < 4) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.editnicname2),
                        Toast.LENGTH_LONG
                    ).show()
                    binding.userNameEdittext.hideKeyboard()
                } else {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.editnickname),
                        Toast.LENGTH_LONG
                    ).show()

                    binding.userNameEdittext.hideKeyboard()
                }
            }

            myDialog.show()
        }
    }

    private fun callFriendWithVideo(userFriend: UserFriend) {
        // Offline friends, or no cached current user, end the tap with no action.
        if (userFriend.isOnline) {
            val userX = UserViewModel.userX
            if (userX != null) {
                // Non-premium users see the upgrade dialog. Its video-call path runs the same steps as
                // the premium branch.
                if (!userX.isPremium) {
                    Dialog.upgradeVideoCall(
                        layoutInflater, requireActivity(),
                        videoCallClicked = {
                            QBCallManager.setVideoState(true)
                            BIDReporter.reportCallFriend(userFriend.nickname)
                            changeTabWithFriend(0, userFriend, true)
                        },
                        upgradePlus = {
                            BIDReporter.reportClickVideoUpgradePlusClick()
                            baseContext.goToInAppPurchase(InAppPurchaseType.SUBSCRIPTION)
                        }
                    )
                } else {
                    // Premium users skip the upgrade dialog and go straight to the video-call
                    // steps.
                    QBCallManager.setVideoState(true)
                    BIDReporter.reportCallFriend(userFriend.nickname)
                    changeTabWithFriend(0, userFriend, true)
                }
            }
        }
    }

    /**
     * Re-requests camera access; the launcher callback uses it for retries.
     */
    internal fun launchCameraPermission() {
        this.permissionCameraLauncher?.launch(
            Manifest.permission.CAMERA
        )
    }

    /**
     * Three-button dialog: the edit button is relabeled as plain removal and the delete button as
     * block. Both close the dialog before sending the request.
     */
    fun itemDeleteFriendDialog(
        friend: UserFriend,
        layoutInflater: LayoutInflater,
        activity: Activity
    ) {

        val binding = ThreeButtonDialogBinding.inflate(layoutInflater)
        Dialog.special(activity, binding) { myDialog ->
            BounceView.addAnimTo(binding.edit)
            BounceView.addAnimTo(binding.delete)
            binding.gaveUp.setOnClickListener {
                myDialog.dismiss()
            }
            binding.gaveUp.setLatoBold(
                activity
            )
            binding.dismiss.setOnClickListener {
                myDialog.dismiss()
            }
            binding.edit.text = activity.getString(R.string.dialog_delete_friend_positive_text)
            // Removal without blocking also reports the click and the removed friend.
            binding.edit.setOnClickListener {
                myDialog.dismiss()
                BIDReporter.reportClickDelete()
                sendDeleteFriendRequest(friend, false)
                BIDReporter.reportRemoveFriend(friend)
            }
            binding.delete.text = activity.getString(R.string.dialog_block_friend_button)
            // Blocking sends the same request with withBlock true and reports no analytics here.
            binding.delete.setOnClickListener {
                myDialog.dismiss()
                sendDeleteFriendRequest(friend, true)
            }
            binding.title.setLatoBold(
                activity
            )
            binding.title.text = activity.getString(
                R.string.remove_your_friend
            )
            binding.message.setLatoSemiBold(
                activity
            )
            binding.message.text = activity.getString(
                R.string.dialog_friend_deleted_message,
                friend.nickname
            )

            myDialog.show()
        }
    }

    /**
     * withBlock picks between removing the friend and removing and blocking them. On success,
     * friendViewModel.removeFriend() runs; failures and loading changes are ignored.
     */
    internal fun sendDeleteFriendRequest(userFriend: UserFriend, withBlock: Boolean) {

        this@FriendsFragment.api.removeFriend(
            withBlock,
            userFriend.id,
            object : ResponseListener<SuccessResponse> {
                override fun onResponseSuccess(response: SuccessResponse) {
                    BIDReporter.reportFriendDeleted()

                    friendViewModel.removeFriend()
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {}
                override fun loading(isLoading: Boolean) {

                }
            })
    }

    /**
     * Hides the soft keyboard for the view that currently has focus in baseContext's window;
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly.
     */
    fun hideKeyboard() {
        baseContext.let {
            val inputManager: InputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            inputManager
                .hideSoftInputFromWindow(
                    it.currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
        }
    }
}
