/*
 * onCreate starts the main services in a fixed order: bottom navigation first, then the session
 * check, the user observer, the socket, the cached lists and the view-model observers, so tab
 * changes and deep links have a NavController to act on. Most decisions wait for a user from
 * userViewModel.getUserSync, whose callback then chooses between the premium and ad paths, calls
 * or rewards. Socket events arrive through socketEvents and are mostly republished on RxBus; the
 * ones that touch views move to the main thread. Every Rx subscription joins disposables, which
 * onDestroy clears while closing the socket.
 */
package com.elratec.renretro.activity.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.BuildConfig
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.CallTabFragmentProtocol
import com.elratec.renretro.activity.IChangeTab
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.QuickBloxService
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.bus.event.PokeEvent
import com.elratec.renretro.databinding.ActivityDemoBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.isPassCallActive
import com.elratec.renretro.extentions.show
import com.elratec.renretro.extentions.toDate
import com.elratec.renretro.fragment.message.MessageLogic
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.messages.Conversation
import com.elratec.renretro.model.poke.PokeSocket
import com.elratec.renretro.model.poke.QBDownStatus
import com.elratec.renretro.model.response.NoAdsCreatedRes
import com.elratec.renretro.model.response.NoAdsResponse
import com.elratec.renretro.model.response.RewardedVideoResponse
import com.elratec.renretro.model.response.VersionsResponse
import com.elratec.renretro.network.FirebaseService
import com.elratec.renretro.network.ISocket
import com.elratec.renretro.network.ISocketEvents
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.network.SocketServiceK
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.LoginService
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.startflow.StartActivity
import com.elratec.renretro.subscription.SubscribeActivityKT
import com.elratec.renretro.ui.newdesign.dialogs.GoldCampainDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDDeepLinkManager
import com.elratec.renretro.utils.BIDLocation
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDRewardDigalogManager
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.BlindMessageManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.ShowFriendCallListener
import com.elratec.renretro.utils.Status
import com.elratec.renretro.utils.StorageUtils
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.ads.PrinerelBanner
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.elratec.renretro.utils.ads.RewardType
import com.elratec.renretro.voip.CallSessionX
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quickblox.users.model.QBUser
import com.renretro.biduilibrary.models.blindmessage.socket.MessageFoundEvent
import com.renretro.biduilibrary.models.blindmessage.socket.callfound.CallFoundSocketEvent
import com.renretro.biduilibrary.models.blindmessage.socket.double_.DoubleChatEvent
import com.renretro.biduilibrary.models.blindmessage.socket.friend.AddFriendEvent
import com.renretro.biduilibrary.models.blindmessage.socket.reject.RejectSocketEvent
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder

/**
 * The main screen: five bottom tabs (notifications, channels, call, messages, profile) over the
 * nav_graph host, the ad banner, the gift box and no-ads animations, the pass button, the socket,
 * QuickBlox login and deep links.
 */
class DemoActivity : BaseActivity(),
    NavigationViewController,
    CallTabFragmentProtocol,
    IChangeTab,
    CallStateAction {

    /**
     * Companion members are process-wide, so their values outlive any one DemoActivity and carry
     * over when the activity is recreated; other classes read and write them directly.
     */
    companion object {
        @JvmStatic var lastPersonBio: String = ""
        // The gold promotion's end; callers use the property and the setter form.
        @JvmField var promoGoldDate: String? = null
        @JvmStatic var promoPremiumDate: String? = null
        @JvmStatic fun setPromoGoldDate(value: String?) { promoGoldDate = value }

        /** Set by BIDAddFriendManager once a friend request was sent. */
        @JvmStatic var friendAdded: Boolean = false

        // Callers use the property and the setter form, so the fields carry no generated setter.
        @JvmField var friendCall: Boolean = false
        @JvmField var doubleTimeUsed: Boolean = false
        @JvmField var allTimeUsed: Boolean = false

        /**
         * A property named isX gets the JVM setter setX, which would clash with setDoubleTimeUsed
         * below, so the setter is renamed; both names write the same backing field.
         */
        var isDoubleTimeUsed: Boolean
            get() = doubleTimeUsed
            @JvmName("setIsDoubleTimeUsed") set(value) { doubleTimeUsed = value }
        var isAllTimeUsed: Boolean
            get() = allTimeUsed
            @JvmName("setIsAllTimeUsed") set(value) { allTimeUsed = value }

        @JvmStatic fun setFriendCall(value: Boolean) { friendCall = value }
        /**
         * Each setter writes the same field as the matching is-property, so isDoubleTimeUsed =
         * true and setDoubleTimeUsed(true) have the same effect.
         */
        @JvmStatic fun setDoubleTimeUsed(value: Boolean) { doubleTimeUsed = value }
        @JvmStatic fun setAllTimeUsed(value: Boolean) { allTimeUsed = value }

        /** Gold product id to its store price text, from the listings the store already gave. */
        @JvmStatic fun getPurchaseList(): Map<String, String> =
            BaseActivity.availableGolds.entries.mapNotNull { (sku, details) -> details?.let { sku to it.priceText } }.toMap()
    }

    /**
     * Null until onCreate inflates it; the view code reads it with safe calls, so those calls do
     * nothing to the views while it is null.
     */
    var binding: ActivityDemoBinding? = null
    /**
     * Created on the first user emission in initPrinerel and reused after that; banner,
     * interstitial and rewarded calls are skipped while it is null.
     */
    var prinerelUtil: PrinerelUtil? = null
    /**
     * Both lateinit view models are set at the start of onCreate, before any init step reads them;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: UserViewModel
    lateinit var mainViewModel: MainViewModel
    /**
     * Published through SocketServiceK.setInstance when created, and closed in onDestroy.
     */
    var socketService: SocketServiceK? = null
    /**
     * Set by the socket's handleFirebaseToken callback; onDestroy logs it out only when the
     * activity is finishing.
     */
    private var firebaseService: FirebaseService? = null
    private var bidLocation: BIDLocation? = null
    private var navController: NavController? = null
    /**
     * Zero until onCreate loads the platform's short animation time, which show and hide use as
     * their fade length.
     */
    private var shortAnimationDuration = 0
    /**
     * Holds every Rx subscription made here, including the nested ones from deliverTo; onDestroy
     * clears it, which disposes them.
     */
    private val disposables = CompositeDisposable()
    /**
     * True only after a down status actually started maintenance, so the restart prompt on
     * recovery appears only when maintenance had been shown.
     */
    private var inMaintenance = false

    /**
     * The Activity Result API requires these to be registered before the activity starts, which is
     * why onCreate assigns them; launching one before onCreate hits an uninitialized lateinit.
     */
    lateinit var permissionAudioLauncher: ActivityResultLauncher<String>
    lateinit var permissionCameraLauncher: ActivityResultLauncher<String>

    /** A stored, non-blank credential at the last session check. */
    var isAlreadySignedUp = false

    /** Set once the start screen may go: the session or maintenance check is done. */
    var removeSplashScreen: Any? by ValueChangeLogger(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView so its root becomes the content view and
        // its children are reachable through binding.
        binding = ActivityDemoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        // The window stays lit while this activity is in front, on every tab and not only during
        // calls.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        // With the activity as owner, the same view-model instances come back after a
        // configuration change.
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, persistanceLayer))
            .get(UserViewModel::class.java)
        mainViewModel = ViewModelProvider(this, MainViewModelFactory(api))
            .get(MainViewModel::class.java)

        // A grant only records the request with PermissionUtil. On a denial the user gets
        // MainViewModel's denied-permission prompt, whose retry runs the audio launch action
        // again.
        permissionAudioLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            PermissionUtil.firstTimeAskingPermission(this, Manifest.permission.RECORD_AUDIO, false)
            if (!granted) {
                mainViewModel.showPermissionDenied(this, object : MainViewModel.CheckAgain {
                    override fun check() = LaunchAudioPermissionAction(this@DemoActivity).invoke()
                })
            }
        }
        // Same shape as the audio launcher, but a denial shows the generic access request with the
        // camera text, and the camera launch action as its retry.
        permissionCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            PermissionUtil.firstTimeAskingPermissionCamera(this, Manifest.permission.CAMERA, false)
            if (!granted) {
                Dialog.permissionAccessRequest(
                    layoutInflater, this, getString(R.string.deniedpermCamera),
                    LaunchCameraPermissionAction(this)
                )
            }
        }

        // An intent that marks the user as premium hides the ad container at once, before any user
        // is fetched; prinerelUtil is still null here, so only the container is hidden.
        if (intent.getBooleanExtra(Constants.ISPREMIUM, false)) {
            hideAds()
        }

        // The managers receive api before initUser and the socket start below.
        FriendManager.setApi(api)
        BIDAddFriendManager.registerApi(api)
        BlindMessageManager.registerApi(api)
        StorageUtils.registerEasyImage(this, this, api)

        // Order matters: the NavController must exist before deep links or changeTabAt select
        // tabs, and the deep-link observer is attached in observeMainViewModel before
        // handleDeeplink runs.
        initBottomNavigation()
        checkSession()
        initUser()
        initSocketService()
        initCaches()
        observeMainViewModel()
        // onResume asks this object for the location on every resume; it is created here, so the
        // first onResume finds it.
        bidLocation = BIDLocation(this, api, persistanceLayer)
        MessageLogic.getConservations(api)
        mainViewModel.fetchNotifications()
        mainViewModel.handleDeeplink()

        binding?.passCall?.setOnClickListener { openPass() }
        binding?.noAdsLottie?.setOnClickListener { noAdsClicked() }

        // Each bus subscription moves to the main thread and fetches the user before handing it to
        // a callback. The empty error lambdas keep an error away from RxJava's global handler,
        // though the subscription still ends on that error.
        disposables.add(RxBus.listen(RxEvent.EventPurchaseModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userViewModel.getUserSync("purchase", PremiumAdsUserCallback(this), true) }, {}))
        disposables.add(RxBus.listen(RxEvent.EventRewardedReady::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userViewModel.getUserSync("rewardedReady", RewardedGiftUserCallback(this), true) }, {}))
        // A second-chance event starts a last-call retry as if it came from the feedback screen,
        // with isVideo false.
        disposables.add(RxBus.listen(RxEvent.EventSecondChance::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ changeTabSecondChance("initiateLastCallFromFeedBack", false) }, {}))

        if (Constants.campainDialog) {
            // After the 400 ms deep-link delay, so a deep link's tab is chosen first.
            Handler(Looper.getMainLooper()).postDelayed({
                // The check runs 1200 ms later, when the activity may already be closing, so no
                // dialog is attached to a finishing activity.
                if (!isFinishing) GoldCampainDialog(this, GoldCampaignNextListener(this)).show()
            }, 1200L)
        }
    }

    /**
     * The gold list (kept in GoldConstant) answers only for a valid session; on an error with a
     * stored credential the welcome screen and the expired-login alert appear.
     */
    private fun checkSession() {
        // The Single's two-argument subscribe receives exactly one non-null value, either the
        // result or the error. The gold list is stored only on success, and the handler gets both
        // values to choose its path.
        disposables.add(apiService.getListGoldAmounts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, error ->
                result?.let { GoldConstant.passingGoldAmount(it) }
                GoldAmountsResultHandler(this).invoke(result, error)
            })
    }

    /**
     * Each fetched user is signed in to QuickBlox; ads, the gift box and the push token follow.
     */
    private fun initUser() {
        // This observer runs for every user the LiveData delivers, not only the first. Each step
        // below repeats on every update: ad setup, token registration, the no-ads check, the gift
        // box and the microphone check.
        userViewModel.userSingleLiveData.observe(this) { user ->
            UserObject.passUser(user)
            initPrinerel(user)
            // Signed in to QuickBlox once per process; a failed sign-in offers a restart.
            if (QuickBloxService.qbUser == null) {
                // QuickBloxService receives a failure lambda that shows the maintenance notice
                // with a restart action, and QuickBloxLoginCallback for the success path.
                QuickBloxService(this, user, api, {
                    Dialog.universalInfo(
                        layoutInflater, this, getString(R.string.modeMaintanence),
                        getString(R.string.restart), CheckQbStatusRebirthSecond(this)
                    )
                }, QuickBloxLoginCallback(this))
            }
            registerFirebaseToken()
            checkNoAdsStatus()
            RewardedGiftUserCallback(this).get(user)
            // The microphone request runs only when the permission is missing, and only once a
            // user has arrived.
            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) launchAudioPermission()
        }
        userViewModel.registerApi()
    }

    private fun initPrinerel(user: User) {
        // Remote config values arrive as text, and anything that does not parse as an integer
        // falls back to 5. For example, "3" gives 3 and "abc" gives 5.
        val period = FirebaseRemoteConfig.getInstance().getString("ADS_SHOW_PERIOD").toIntOrNull() ?: 5
        // The PrinerelUtil is built once, with the first user and period; later users only replace
        // its user, so a changed ADS_SHOW_PERIOD does not reach an existing instance.
        if (prinerelUtil == null) prinerelUtil = PrinerelUtil(this, user, period)
        prinerelUtil?.user = user
        // The same instance is also stored on Prinerel.
        Prinerel.prinerelUtil = prinerelUtil
        // Premium users go to the premium ad callback. Non-premium users without the stored no-ads
        // flag get the banner added and the container shown. When the flag is set, neither
        // happens.
        if (user.isPremium) {
            PremiumAdsUserCallback(this).get(user)
        } else if (!PermissionUtil.getNoAdsStatus(this)) {
            PrinerelBanner.initBanner(this) { binding?.lytAddContainer?.addView(it) }
            showAds()
        }
    }

    /** Continues after the QuickBlox sign-in: logs in to the QuickBlox chat. */
    fun startLoginFlow(qbUser: QBUser) {
        // Request code 1002 brings LoginService's outcome back through onActivityResult.
        val result = createPendingResult(1002, Intent(this, LoginService::class.java), 0)
        // createPendingResult returns a PendingIntent that LoginService can fire to deliver its
        // outcome to this activity's onActivityResult.
        LoginService.start(this, qbUser, result)
    }

    private fun registerFirebaseToken() {
        // A failed token task yields null, and a null or empty token skips registration entirely.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            val token = if (task.isSuccessful) task.result else null
            if (!token.isNullOrEmpty()) {
                // A missing ANDROID_ID does not stop the update; an empty device id is sent in its
                // place.
                val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
                // The callback reports whether the account is banned; a banned user gets a notice
                // whose close action finishes the task.
                userViewModel.updateNotificationToken(api, token, deviceId) { isBanned ->
                    if (isBanned) {
                        Dialog.universalInfo(layoutInflater, this, getString(R.string.setting_exit),
                            clickedClose = FinishTaskAction(this))
                    }
                }
            }
        }
    }

    /** Price lists, promotions, channels, passes and the QuickBlox status, kept in Constants. */
    private fun initCaches() {
        // Each request runs on its own and its listener stores the result; no request waits for
        // another, so they may complete in any order.
        api.getSku(SkuResponseListener())
        api.promSku(PromoSkuResponseListener())
        api.goldPromoData(GoldPromosResponseListener())
        api.fetchChannels(ChannelsResponseListener())
        mainViewModel.fetchAvailableGoldData()
        disposables.add(apiService.passSkus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, error -> PassSkusHandler.invoke(result, error) })
        disposables.add(apiService.appConfigByKey(Constants.SocketTypes.QBSTATUS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result, error -> QbStatusHandler(this).invoke(result, error) })
        // checkVersion returns a Disposable that joins the others. A failed check is ignored and a
        // null response is skipped.
        disposables.add(api.checkVersion(BuildConfig.VERSION_CODE, object : ResponseListener<VersionsResponse> {
            override fun onResponseSuccess(response: VersionsResponse?) {
                response?.let { VersionsResponseHandler.invoke(it) }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
            override fun loading(isLoading: Boolean) {}
        }))
    }

    private fun observeMainViewModel() {
        mainViewModel.deepLinkLiveData().observe(this) { deeplink ->
            // Waits until the bottom navigation is laid out before a tab is selected.
            Handler(Looper.getMainLooper()).postDelayed({ handleNotificationDeeplink(deeplink) }, 400L)
        }
        // A notification signal triggers a fresh fetch, whose result reaches the observer below.
        mainViewModel.notificationLiveData().observe(this) { mainViewModel.fetchNotifications() }
        // Example: a successful fetch of 3 items while tab 2 is shown puts 3 on the notifications
        // badge. On tab 0 no badge is added, and an empty list leaves the badge unchanged because
        // addBadge skips a count of 0.
        mainViewModel.getNotificationsLiveData().observe(this) {
            // Unread notifications badge the notifications tab while another tab is shown.
            if (it.status == Status.SUCCESS && UserObject.currentTab != 0) addBadge(0, it.data?.size ?: 0)
        }
        mainViewModel.pokeLiveData().observe(this) { showPoke(it.pokeSocket) }
        mainViewModel.goldRewardLiveData().observe(this) {
            // The gold reward fetches the user only while the activity is live, then hands it to
            // GoldPrizeUserCallback.
            if (isActivityLive) userViewModel.getUserSync("goldReward", GoldPrizeUserCallback(this))
        }
    }

    /**
     * Returns without a dialog when the activity is not live. Otherwise the socket payload is
     * flattened into a PokeEvent, with the level's enum name as text.
     */
    private fun showPoke(pokeSocket: PokeSocket) {
        if (!isActivityLive) return
        val data = pokeSocket.eventData
        // With no dialog manager, nothing is shown.
        bidDialogPlusManager?.showPoke(
            this,
            PokeEvent(
                data.userData.nickname,
                data.userData.level.name,
                data.userId,
                data.userData.voiceId,
                data.userData.avatar.url,
                data.userData.isPremium,
            ),
            ShowPokeCallbacks(this)
        )
    }

    // ---------------------------------------------------------------- socket

    private fun initSocketService() {
        // The event handler is registered and the instance published before connect(), so events
        // arriving right after the connection already have a handler.
        socketService = SocketServiceK(socketListener, api, SocketMessageHandler, persistanceLayer).also {
            it.registerSocketAction(socketEvents)
            SocketServiceK.setInstance(it)
            it.connect()
        }
    }

    /**
     * socketListener and socketEvents are property initializers, which run during construction.
     * They are therefore already set when onCreate passes them to SocketServiceK, even though they
     * are declared below it.
     */
    private val socketListener = object : ISocket {
        override fun onSucces() {}
        override fun onFail() {}
        override fun handleFirebaseToken(token: String) {
            // Each token received replaces the FirebaseService instance.
            firebaseService = FirebaseService(token)
        }
    }

    /**
     * Socket callbacks may arrive off the main thread. Handlers that touch views wrap their work
     * in runOnUiThread, while the rest only publish on RxBus, whose subscribers choose their own
     * thread. Null payloads are dropped.
     */
    private val socketEvents = object : ISocketEvents {
        override fun chatFound(message: MessageFoundEvent?) {
            message?.let { runOnUiThread { BlindMessageManager.messageFound(it) } }
        }

        override fun callFound(callFoundSocketEvent: CallFoundSocketEvent?) {
            callFoundSocketEvent?.let { RxBus.publish(RxEvent.EventSocketCallFound(it)) }
        }

        override fun chatExtend(message: DoubleChatEvent?) {
            message?.let { RxBus.publish(RxEvent.EventDoubleChatEvent(it)) }
        }

        // The three in-call signals share one event type, told apart by the string: doubleCall,
        // sendGold or heartCall.
        override fun addDoubleTime() = RxBus.publish(RxEvent.EventSocketInCall("doubleCall"))
        override fun showCoinAnimation() = RxBus.publish(RxEvent.EventSocketInCall("sendGold"))
        override fun showHeartAnimation() = RxBus.publish(RxEvent.EventSocketInCall("heartCall"))

        override fun chatAddFriend(message: AddFriendEvent?) {
            message?.let { RxBus.publish(RxEvent.EventAddFriendChatEvent(it)) }
        }

        override fun chatReject(message: RejectSocketEvent?) {
            message?.let { RxBus.publish(RxEvent.EventRejectChatEvent(it)) }
        }

        // The message is published and the conversation list reloaded, then the activity-level
        // newMessageCame runs on the main thread.
        override fun newMessageCame(message: RxEvent.EventMessage) {
            RxBus.publish(message)
            MessageLogic.getConservations(api)
            runOnUiThread { newMessageCame(this@DemoActivity) }
        }

        override fun newReadMessageCame(message: RxEvent.EventReadMessage) = RxBus.publish(message)

        // Unlike newMessageCame, a blind message does not reload the conversations.
        override fun newBlindMessageCame(message: RxEvent.EventMessage) {
            RxBus.publish(message)
            runOnUiThread { newBlindMessageCame(this@DemoActivity) }
        }

        override fun newLogin() {
            // Signed in on another device: this session ends and the start screen opens.
            runOnUiThread {
                // The stored user is removed first, then the chat session is logged out and the
                // sign-out reported. NEW_TASK with CLEAR_TASK drops the back stack, so back cannot
                // return to this screen.
                persistanceLayer.removeUser()
                LoginService.logout(this@DemoActivity)
                BIDAppReporter.getInstance().reportSignout()
                startActivity(Intent(this@DemoActivity, StartActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }

        // Both friend signals refetch the friends and put a dot badge on the profile tab; the
        // badge is added only while the activity is live.
        override fun friendListChange() {
            FriendManager.fetch()
            if (isActivityLive) addBadge(4)
        }

        override fun showFriendRequest() {
            RxBus.publish(RxEvent.EventSocketInCall("friendshipRequest"))
            FriendManager.fetch()
            if (isActivityLive) addBadge(4)
        }

        override fun showPoke(pokeSocket: PokeSocket) = RxBus.publish(RxEvent.EventComingPoke(pokeSocket))

        // The status is published to other listeners, then applied here on the main thread.
        override fun checkQBStatus(data: QBDownStatus) {
            RxBus.publish(RxEvent.CheckQBStatus(data))
            runOnUiThread { onQBStatus(data.eventData.status) }
        }
    }

    /** A true status means QuickBlox is down: maintenance; its end offers a restart. */
    private fun onQBStatus(isDown: Boolean) {
        // Trace: a down status with Constants.QBStatus true sets inMaintenance and starts
        // maintenance, and a later up status shows the restart prompt once and clears the flag. A
        // down status with QBStatus false does nothing, so the up status that follows shows
        // nothing either.
        if (isDown) {
            if (Constants.QBStatus) {
                inMaintenance = true
                MaintenanceAction(this).invoke()
            }
        } else if (inMaintenance) {
            inMaintenance = false
            Dialog.universalInfo(
                layoutInflater, this, getString(R.string.restart),
                clickedClose = CheckQbStatusRebirthFirst(this)
            )
        }
    }

    /** Starts the app again in a fresh task. */
    fun triggerRebirth(context: Context) {
        // Falls back to StartActivity when the package manager returns no launch intent.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(context, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity.
        finishAffinity()
    }

    // ---------------------------------------------------------------- navigation

    private fun initBottomNavigation() {
        // Every destination change runs this listener. The label decides whether the bar shows,
        // the id sets UserObject.currentTab and clears that tab's badge, and the user is fetched
        // again.
        val controller = findNavController(R.id.nav_host_fragment)
        navController = controller
        controller.addOnDestinationChangedListener { _, destination, _ ->
            val label = destination.label
            // Labels come from the nav graph and are compared as text. A destination whose label
            // is missing from this list, or is null, hides the bar, so renaming a label in the
            // graph changes the bar's visibility.
            if (label == "ProfileTabFragment" || label == "fragment_tab_notification" ||
                label == "tab_topics" || label == "CallStateFragment" ||
                label == "SettingsFragment" || label == "containerMessageFragment" ||
                label == "AvatarV2Fragment"
            ) {
                show("bottomNavigation Main")
            } else {
                hide("bottomNav $label")
            }
            // The call state is reset to waiting on every destination change, including screens
            // that are not tabs.
            UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
            // These indices match tabId and addBadge: 0 notifications, 1 topics, 2 call, 3
            // messages, 4 profile. Any other destination leaves currentTab as it was.
            when (destination.id) {
                R.id.notificationTabFragment -> {
                    binding?.navigation?.removeBadge(R.id.notificationTabFragment)
                    BIDReporter.reportClickNotifications()
                    UserObject.currentTab = 0
                }
                R.id.topicsTabFragment -> {
                    BIDReporter.reportClickTopic()
                    UserObject.currentTab = 1
                }
                R.id.callStateFragment -> {
                    BIDReporter.reportClickHome()
                    UserObject.currentTab = 2
                }
                R.id.containerMessageFragment -> {
                    BIDReporter.reportViewMessage()
                    UserObject.currentTab = 3
                }
                R.id.profileTabFragment -> {
                    binding?.navigation?.removeBadge(R.id.profileTabFragment)
                    BIDReporter.reportClickProfile()
                    UserObject.currentTab = 4
                }
            }
            BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
            // A user is fetched on every navigation and handed to BottomNavigationUserCallback.
            userViewModel.getUserSync("bottomNavigation", BottomNavigationUserCallback(this))
        }
        binding?.navigation?.setupWithNavController(controller)
    }

    override fun show(location: String) {
        Log.v("DemoActivity", "$location show")
        val nav = binding?.navigation ?: return
        // Acts only on a bar that is GONE: its alpha drops to 0, then fades to 1 over the short
        // animation time, with the listener handed the view. A bar that is INVISIBLE is touched by
        // neither show nor hide.
        if (nav.visibility == View.GONE) {
            nav.alpha = 0f
            nav.animate().alpha(1f).setDuration(shortAnimationDuration.toLong())
                .setListener(BottomNavShowAnimatorListener(nav))
        }
    }

    override fun hide(location: String) {
        Log.v("DemoActivity", "$location hide")
        val nav = binding?.navigation ?: return
        // Only a VISIBLE bar fades out, with HideAnimatorListener given the view.
        if (nav.visibility == View.VISIBLE) {
            nav.animate().alpha(0f).setDuration(shortAnimationDuration.toLong())
                .setListener(HideAnimatorListener(nav))
        }
    }

    /**
     * Also false while the binding is not yet inflated.
     */
    override fun navigationViewIsVisible(): Boolean = binding?.navigation?.visibility == View.VISIBLE

    override fun showTabLayout(location: String) = show(location)

    override fun hideTabLayout() {}

    /**
     * Indices outside 0 to 4 give null, which the callers treat as no tab.
     */
    private fun tabId(index: Int): Int? = when (index) {
        0 -> R.id.notificationTabFragment
        1 -> R.id.topicsTabFragment
        2 -> R.id.callStateFragment
        3 -> R.id.containerMessageFragment
        4 -> R.id.profileTabFragment
        else -> null
    }

    /**
     * Returns true for any index, including one with no tab: changeTabAt(7) changes nothing and
     * still returns true. Setting selectedItemId lets the bottom view drive the NavController.
     */
    override fun changeTabAt(index: Int): Boolean {
        Log.v("DemoActivity", "changeTAB: $index")
        tabId(index)?.let { binding?.navigation?.selectedItemId = it }
        return true
    }

    /**
     * Example: changeTabAt(3, true) pops the messages destination inclusively and clears its saved
     * stack before selecting it again; with false it is a plain tab change.
     */
    override fun changeTabAt(index: Int, isForceRelad: Boolean): Boolean {
        // A forced reload pops the tab's own screen first, or drops its saved back stack, so it is built again.
        if (isForceRelad) tabId(index)?.let { navController?.popBackStack(it, true); navController?.clearBackStack(it) }
        return changeTabAt(index)
    }

    override fun changeTabWithConversation(index: Int, conversation: Conversation) {
        // The conversation is stored before the forced reload, so it is already set when the
        // messages tab is built again.
        UserObject.selectedConversation = conversation
        changeTabAt(index, true)
    }

    override fun changeTabWithFriend(index: Int, friend: UserFriend) {
        // The tab switch is requested first; the call itself waits for a user fetch.
        changeTabAt(index)
        callWithFriend(friend)
    }

    override fun changeTabSecondChance(location: String, isVideo: Boolean) {
        // Wrapped in runOnUiThread, so callers on any thread may use it.
        runOnUiThread(SecondChanceCall(this, location, isVideo))
    }

    override fun handleDeeplink(deeplink: String) = handleNotificationDeeplink(deeplink)

    private fun handleNotificationDeeplink(data: String) {
        when {
            // The whole link is URL-decoded before its parameters are read. Only the first
            // conversationId is used, and an id with no known conversation changes nothing.
            data.startsWith("renretro://conversation") -> {
                val params = BIDUtil.getUrlParameters(URLDecoder.decode(data, "UTF-8"))
                params?.get("conversationId")?.firstOrNull()
                    ?.let { MessageLogic.getConversationWithId(it) }
                    ?.let { changeTabWithConversation(3, it) }
            }
            data.startsWith("renretro://instagram") ->
                BIDDeepLinkManager.openInstagram(this, data.replace("renretro://instagram/", "").replace("/", ""))
            data.startsWith("renretro://twitter") ->
                BIDDeepLinkManager.startTwitter(this, data.replace("renretro://twitter/", "").replace("/", ""))
            data == "renretro://notifications" -> changeTabAt(0)
            data == "renretro://channels" -> changeTabAt(1)
            data == "renretro://profile" || data == "renretro://friendlist" -> changeTabAt(4)
            // Both purchase links open the same page, in the mode taken from SubscribeActivityKT.
            data == "renretro://gold" -> openPurchaseKTPage("deeplink", SubscribeActivityKT.token)
            data == "renretro://plus" -> openPurchaseKTPage("deeplink", SubscribeActivityKT.subs)
        }
        // Runs after every branch, matched or not, to reset the stored URI.
        BIDDeepLinkManager.setURI("")
    }

    /** Badge on a bottom tab: 0 notifications (count), 3 messages, 4 profile. */
    fun addBadge(tab: Int, count: Int = 1) {
        // Runs on the main thread, so socket callbacks can call it directly. Tab 0 with a count
        // sets that number, and a count of 0 leaves the badge as it was. Tabs 3 and 4 get a badge
        // without a number, shown as a dot, and any other tab is ignored.
        runOnUiThread {
            val nav = binding?.navigation ?: return@runOnUiThread
            when (tab) {
                0 -> if (count != 0) nav.getOrCreateBadge(R.id.notificationTabFragment).number = count
                3 -> nav.getOrCreateBadge(R.id.containerMessageFragment)
                4 -> nav.getOrCreateBadge(R.id.profileTabFragment)
            }
        }
    }

    fun removeBadge(tab: Int) {
        // Unlike addBadge, works for any tab from 0 to 4 through tabId, and runs on the caller's
        // thread.
        tabId(tab)?.let { binding?.navigation?.removeBadge(it) }
    }

    // ---------------------------------------------------------------- calls

    override fun callWithFriend(friend: UserFriend) {
        // The call starts only after the current user is fetched; the call manager receives the
        // friend and this activity.
        userViewModel.getUserSync("friendCallClick", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.callUserFriend(api, friend, user, CallWithFriendManager(this@DemoActivity, friend))
            }
        })
    }

    override fun callVideoWithFriend(friend: UserFriend) {
        userViewModel.getUserSync("friendVideoCallClick", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.videoCallUserFriend(api, friend, user, VideoCallWithFriendManager(this@DemoActivity, friend))
            }
        })
    }

    /** Calls the last partner again; the server charges gold for it. */
    fun secondChanceCall(location: String, isVideoCall: Boolean) {
        // The location string selects both report names. From feedback it logs
        // LastCallFromFeedBack_call_clicked and last_call_from_feedback_call_clicked; otherwise it
        // logs the main-screen pair.
        val fromFeedback = location == "initiateLastCallFromFeedBack"
        BIDReporter.reportSecondChance(
            if (fromFeedback) "LastCallFromFeedBack_call_clicked" else "LastCallFromMainScreen_call_clicked"
        )
        val logKey = if (fromFeedback) "last_call_from_feedback_call_" else "last_call_from_main_call_"
        BIDReporter.reportSpentCoins(logKey + "clicked")
        api.getLastCall(object : ResponseListener<com.elratec.renretro.model.gold.ContainerLastChance> {
            override fun onResponseSuccess(response: com.elratec.renretro.model.gold.ContainerLastChance?) {
                // A null last-call response ends here without any message.
                response ?: return
                userViewModel.getUserSync("secondChance",
                    SecondChanceUserCallBack(response, location, logKey, isVideoCall, this@DemoActivity))
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // Error code 3000 gets the insufficient-gold dialog, which leads to the gold
                // purchase; any other code gets the generic second-chance error.
                if (errorCode == 3000) {
                    Dialog.insufficientGoldDialog(layoutInflater, this@DemoActivity,
                        getString(R.string.coin_insufficient_alert_call_message)
                    ) { goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE) }
                } else {
                    Dialog.universalInfo(layoutInflater, this@DemoActivity, getString(R.string.videoerrorsec))
                }
            }

            override fun loading(isLoading: Boolean) {}
        })
    }

    /** An incoming friend call while the main screen is shown. */
    override fun showFriendCall(callSession: CallSessionX, user: User) {
        // The ringtone starts before the dialog, and every outcome of the dialog stops it first.
        // Accepting goes to answer; dismissing hangs up and rejecting rejects, both through
        // callbacks given the user.
        bidAudioManagerX?.startFriendInComingCall(PermissionUtil.getIsSpeakerActive(this))
        bidDialogPlusManager?.showFriendCall(lifecycleScope, layoutInflater, this, callSession,
            object : ShowFriendCallListener {
                override fun acceptCall(callSession: CallSessionX) = answer(callSession, false)
                override fun acceptVideo(callSession: CallSessionX) = answer(callSession, true)
                override fun dissmis() {
                    bidAudioManagerX?.stopFriendInComingCall()
                    HangUpUserCallback(callSession).get(user)
                }

                override fun rejectCall() {
                    bidAudioManagerX?.stopFriendInComingCall()
                    RejectCallUserCallback(callSession).get(user)
                }
            })
    }

    /**
     * updateCameraPermission only starts a prompt and does not wait for it, so the call screen
     * opens right after.
     */
    private fun answer(callSession: CallSessionX, isVideo: Boolean) {
        bidAudioManagerX?.stopFriendInComingCall()
        if (isVideo) updateCameraPermission()
        // The call screen attaches to the session that is current when it binds.
        BIDWebRtcSessionManager.setCurrentSession(callSession.session)
        CallActivity.start(this, true, true, "demo act acceptFriendCall")
    }

    /**
     * Registered with QBCallManager on every onResume. It reads the pending session at once and
     * ignores the signal when there is none.
     */
    private val friendCallReceiver = object : QBCallManager.OnCallFriendCallReceive {
        override fun showFriendCall() {
            val pending = QBCallManager.getPendingSession() ?: return
            runOnUiThread {
                userViewModel.getUserSync("friendCall", object : UserViewModel.UserCallBack {
                    override fun get(user: User) = showFriendCall(pending, user)
                })
            }
        }

        // Cancelling stops the ring and closes the dialog manager's current dialog, on the main
        // thread.
        override fun cancelFriendCall() {
            runOnUiThread {
                bidAudioManagerX?.stopFriendInComingCall()
                bidDialogPlusManager?.dismiss()
            }
        }
    }

    override fun finishCall() {
        // A friend call ends on the profile tab; a random call ends with the rating in CallActivity.
        if (QBCallManager.getEndSession()?.isFriend == true) {
            changeTabAt(4)
            BIDAppReporter.getInstance().reportHangupFriendCall()
        }
        // The call state goes back to waiting; after a user fetch, non-premium users are passed to
        // showInterstitial.
        UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
        userViewModel.getUserSync("finishCall", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                if (!user.isPremium) prinerelUtil?.showInterstitial()
            }
        })
    }

    override fun startTone(type: Constants.SoundType) {
        // Only the heart sound plays; other types are ignored.
        if (type == Constants.SoundType.HEART) {
            bidSoundManager?.playLikeSound(PermissionUtil.getIsSpeakerActive(this))
        }
    }

    override fun stopTone(type: Constants.SoundType) {}

    override fun startDialTone() {
        // The speaker choice that toggleSpeaker stores is read here, and by the ringtone and
        // startTone, through getIsSpeakerActive.
        bidAudioManagerX?.startOnDialSound(this, PermissionUtil.getIsSpeakerActive(this))
    }

    override fun stopDialTone() {
        bidAudioManagerX?.stopOnDialSound()
    }

    override fun toggleSpeaker(status: Boolean) {
        // Only stores the preference; it takes effect when the next sound reads it.
        PermissionUtil.setIsSpeakerActive(this, status)
    }

    override fun changeBackgroundColor(color: Int) {
        // The value goes to setBackgroundResource, so it must be a resource id, such as a color
        // resource, and not a packed ARGB color.
        binding?.lytRoot?.setBackgroundResource(color)
    }

    // ---------------------------------------------------------------- permissions

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Three outcomes. An already granted permission returns at once. A first request, or one where
     * the system asks for a rationale, shows the explanation with a request action. Otherwise,
     * once the system no longer asks, a dialog leads to the app settings.
     */
    fun launchAudioPermission() {
        val permission = Manifest.permission.RECORD_AUDIO
        if (hasPermission(permission)) return
        if (PermissionUtil.isFirstTimeAskingPermission(this, permission) ||
            shouldShowRequestPermissionRationale(permission)
        ) {
            Dialog.permissionAccessRequest(layoutInflater, this,
                getString(R.string.need_permission_microphone), RequestAudioPermissionAction(this))
        } else {
            Dialog.permissionAccessNavigateSetting(layoutInflater, this,
                getString(R.string.deniedperm), AudioSettingsAction(this))
        }
    }

    /**
     * Same decision as for the microphone, with the camera texts and actions.
     */
    fun launchCameraPermission() {
        val permission = Manifest.permission.CAMERA
        if (hasPermission(permission)) return
        if (PermissionUtil.isFirstTimeAskingPermissionCamera(this, permission) ||
            shouldShowRequestPermissionRationale(permission)
        ) {
            Dialog.permissionAccessRequest(layoutInflater, this,
                getString(R.string.accesCamera), RequestCameraPermissionAction(this))
        } else {
            Dialog.permissionAccessNavigateSetting(layoutInflater, this,
                getString(R.string.deniedpermCamera), VideoSettingsAction(this))
        }
    }

    /** Asks for the camera again when it is not granted (video calls). */
    fun updateCameraPermission() {
        if (!hasPermission(Manifest.permission.CAMERA)) launchCameraPermission()
    }

    // ---------------------------------------------------------------- ads, gift box, no-ads, pass

    override fun showAds() {
        // Only changes the container's visibility; the banner itself is set up in initPrinerel.
        binding?.lytAddContainer?.show()
    }

    override fun hideAds() {
        // The banner is destroyed before the container is hidden; with no prinerelUtil, only the
        // container is hidden.
        prinerelUtil?.bannerDestroy()
        binding?.lytAddContainer?.gone()
    }

    override fun showRewarded() {
        rewardedGiftBox()
    }

    /** The banner makes room for the keyboard. */
    fun handleBanner(isOpen: Boolean) {
        // An open keyboard hides the banner at once. When it closes, the banner returns only if a
        // user fetch shows a non-premium user without the no-ads flag.
        if (isOpen) {
            binding?.lytAddContainer?.gone()
        } else {
            userViewModel.getUserSync("handleBanner", object : UserViewModel.UserCallBack {
                override fun get(user: User) {
                    if (!user.isPremium && !PermissionUtil.getNoAdsStatus(this@DemoActivity)) showAds()
                }
            })
        }
    }

    fun setNavBack(isDark: Boolean) {
        // NavigationBarColorConfig receives a color resource: black for dark, white otherwise.
        navigationBar(NavigationBarColorConfig(if (isDark) R.color.black else R.color.white))
    }

    fun rewardedGiftBox() {
        userViewModel.getUserSync("rewardedGiftBox", object : UserViewModel.UserCallBack {
            // The gift box passes no completion callback.
            override fun get(user: User) = rewardedVideo(user, null)
        })
    }

    /**
     * Offers the first reward the user may still claim today (friend request, double time, gold)
     * behind a rewarded video; done runs once the server granted it.
     */
    fun rewardedVideo(user: User, done: (() -> Unit)?) {
        BIDReporter.reportClickReward()
        // The reward type is chosen before the video plays and kept for the award. Null means
        // nothing is left to claim, so the no-limit dialog shows and no video plays.
        val type = prinerelUtil?.whichRewardedReady(user)
        if (type == null) {
            BIDReporter.reportNoMoreReward()
            BIDRewardDigalogManager.showRewardedNoLimit(this)
            return
        }
        prinerelUtil?.showRewarded(object : PrinerelUtil.RewardedListener {
            override fun videoFinish() {
                BIDReporter.reportRewardObtained()
                // After the video, the rewarded button is told to shake, then the server is asked
                // to grant the type chosen above.
                RxBus.publish(RxEvent.RewardedButtonShake(true))
                award(type, done)
            }

            // A video that failed to load shows the try-again dialog and grants nothing.
            override fun videoNotLoadingTryAgain() {
                BIDReporter.reportNoVideoLeft()
                BIDRewardDigalogManager.showRewardedTryAgain(this@DemoActivity)
            }
        })
    }

    private fun award(type: RewardType, done: (() -> Unit)?) {
        // Single.create wraps the callback API: AwardResponseListener receives the emitter. On
        // success the user is fetched again, the double-time dialog shows only for double_limit
        // while the call tab (2) is current, and done runs. Any failure shows the no-limit dialog
        // instead.
        disposables.add(Single.create<RewardedVideoResponse> { api.award(type.name, AwardResponseListener(it)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                userViewModel.fetchUser("award")
                if (type == RewardType.double_limit && UserObject.currentTab == 2) {
                    BIDRewardDigalogManager.showDoubleTimeReward(this)
                }
                done?.invoke()
            }, { BIDRewardDigalogManager.showRewardedNoLimit(this) }))
    }

    /**
     * Every failure reaches onResponseFailed with code 0, so a listener cannot tell error kinds
     * apart by code; the subscription joins disposables.
     */
    private fun <T : Any> Single<T>.deliverTo(listener: ResponseListener<T>) {
        disposables.add(subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ listener.onResponseSuccess(it) }, { listener.onResponseFailed(0, it) }))
    }

    /** Whether an ad-free period runs; its end brings the ads back and offers a new one. */
    private fun checkNoAdsStatus() {
        // Two requests run in a row, the status and then the detail, and the listener receives
        // both. A failed status request is dropped without a message.
        disposables.add(apiService.getNoAdsStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: NoAdsResponse ->
                apiService.getNoAdsDetail().deliverTo(NoAdsStatusResponseListener(this, response))
            }, {}))
    }

    private fun noAdsClicked() {
        // The animation is disabled so it cannot be tapped again while the requests run; this
        // method re-enables it only when the status request fails.
        binding?.noAdsLottie?.isEnabled = false
        disposables.add(apiService.getNoAdsStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: NoAdsResponse ->
                apiService.getNoAdsDetail().deliverTo(NoAdsLottieResponseListener(this, response))
            }, { binding?.noAdsLottie?.isEnabled = true }))
    }

    /**
     * The ad-free offer: type 0 offers it, 1 shows the running period, 2 tells that it ended.
     */
    fun showNoAdsPackage(type: Int, time: Long?, price: Long?, activeTime: Long = 0) {
        // Below Android 9 (API 28), nothing is shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        Dialog.noAdsDialog(
            type, time, price, activeTime, layoutInflater, this,
            NoAdsPackageInAppPurchaseAction(this), NoAdsPackagePurchaseAction(price, this)
        )
    }

    /** Buys the ad-free period with gold. */
    fun adsCreated() {
        apiService.createdNoAds().deliverTo(object : ResponseListener<NoAdsCreatedRes> {
            override fun onResponseSuccess(response: NoAdsCreatedRes?) {
                // Only a true status counts: the flag is stored, which makes initPrinerel and
                // handleBanner skip ads, then the ads are hidden and the user fetched again. False
                // or null changes nothing.
                if (response?.status == true) {
                    PermissionUtil.setNoAdsStatus(this@DemoActivity, true)
                    BIDReporter.noAdsPurchased()
                    hideAds()
                    userViewModel.fetchUser("noAds")
                }
            }

            // Every failure, whatever its cause, shows the insufficient-gold dialog, because
            // deliverTo reports all errors the same way.
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Dialog.insufficientGoldDialog(layoutInflater, this@DemoActivity,
                    getString(R.string.ads_freegold), NoAdsPackageInAppPurchaseAction(this@DemoActivity))
            }

            override fun loading(isLoading: Boolean) {}
        })
    }

    /** A running pass shows its remaining time; otherwise the pass offer opens. */
    private fun openPass() {
        userViewModel.getUserSync("passCall", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                val pass = user.pass
                // The remaining time is the pass end minus now, in milliseconds; a pass ending 30
                // minutes from now gives 1,800,000. No pass, or one that is not active, leads to
                // the feature purchase.
                if (pass != null && pass.isPassCallActive()) {
                    Dialog.passCallTimeDialog(layoutInflater, this@DemoActivity,
                        pass.toDate().time - System.currentTimeMillis(), NoOpAction)
                } else {
                    goToInAppPurchase(InAppPurchaseType.FEATURE_PURCHASE)
                }
            }
        }, true)
    }

    // ---------------------------------------------------------------- lifecycle

    override fun onResume() {
        super.onResume()
        // On every resume, not only the first, the friend-call receiver is registered again, the
        // banner resumes, the location is requested and the notifications are fetched.
        QBCallManager.setOnCallFriendService(friendCallReceiver)
        prinerelUtil?.bannerResume()
        bidLocation?.getMyLocation()
        mainViewModel.fetchNotifications()
        api.setAmount()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the banner that onResume resumes.
        prinerelUtil?.bannerPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results also go to StorageUtils, which onCreate registered with this
        // activity.
        StorageUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1002 carries the QuickBlox chat login result; other results go to the image picker.
        if (resultCode == 1002) {
            Log.v("LoginService", "login_result ${data?.getBooleanExtra("login_result", false)}")
        } else {
            StorageUtils.handleActivityResult(requestCode, resultCode, data)
        }
        // After any result, in either branch, the user is fetched again.
        userViewModel.getUserSync("onActivityResult", OnActivityResultUserCallback(), true)
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed only to be recreated, as on
        // rotation, so the Firebase logout happens only on a real exit. The socket closes either
        // way, and onCreate opens a new one when the activity is recreated.
        if (isFinishing) firebaseService?.logout()
        socketService?.close()
        // Clearing disposes all pending requests, so their results no longer reach the destroyed
        // activity.
        disposables.clear()
        super.onDestroy()
    }
}
