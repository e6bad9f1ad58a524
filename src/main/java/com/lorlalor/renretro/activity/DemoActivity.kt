package com.lorlalor.renretro.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseActivity
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.fragment.message.MessageLogic
import com.lorlalor.renretro.model.Notification
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.messages.Conversation
import com.lorlalor.renretro.model.messages.EventSocketMessage
import com.lorlalor.renretro.model.pablo.CallObject
import com.lorlalor.renretro.model.pablo.Ticket
import com.lorlalor.renretro.model.response.NotificationsResponse
import com.lorlalor.renretro.model.response.RewardedVideoResponse
import com.lorlalor.renretro.model.socket.Event
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.FirebaseService
import com.lorlalor.renretro.network.ISocketEvents
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.network.SocketServiceK
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.service.LoginService
import com.lorlalor.renretro.service.WebRtcSessionManager
import com.lorlalor.renretro.sound.BIDAudioManagerX
import com.lorlalor.renretro.sound.BIDSoundManager
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.newdesign.dialogs.SecondChanceInComeCall
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.PrinerelUtil
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDAddFriendManager
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDeepLinkManager
import com.lorlalor.renretro.utils.BIDDialogPlusManager
import com.lorlalor.renretro.utils.BIDLocation
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDRewardDigalogManager
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Constants.FragmentState.WAITING_CALL
import com.lorlalor.renretro.utils.CountDownObject
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.PowerManagerUtil
import com.lorlalor.renretro.utils.QBLoginViewModel
import com.lorlalor.renretro.utils.RewardType
import com.lorlalor.renretro.utils.RewardedManager
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.ShowFriendCallListener
import com.lorlalor.renretro.utils.StorageUtils
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.CallSer
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.lorlalor.renretro.voip.CallSessionX
import com.lorlalor.renretro.voip.CallType
import com.lorlalor.renretro.voip.ChatPingAlarmManager
import com.lorlalor.renretro.voip.QBCallListenerX
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Stack

import kotlinx.android.synthetic.main.activity_demo.*

class DemoActivity : BaseActivity(),
    NavigationViewController,
    CallTabFragmentProtocol,
    IChangeTab,
    QBCallListenerX,
    SensorEventListener,
    CallStateAction {

    private var shortAnimationDuration: Int = 0
    private var mSensorManager: SensorManager? = null
    private var mProximity: Sensor? = null
    var prinerelUtil: PrinerelUtil? = null
    private var bidLocation: BIDLocation? = null
    var firebaseService: FirebaseService? = null
    private var serviceConnection: ServiceConnection? = null
    private var callService: LoginService? = null
    var callServiceUtil: LuaCallService? = null
    var bidDialogPlusManager: BIDDialogPlusManager? = null
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    private var navController: NavController? = null
    var user: User? = null
    val socketEvents: ISocketEvents = SocketEventsListener(this@DemoActivity)
    private var powerManagerUtil: PowerManagerUtil? = null
    private var notificationToken = ""
    lateinit var userViewModel: UserViewModel
    private var stack = Stack<RxEvent.EventGoldRewardedOpen>()
    lateinit var qbLoginViewModel: QBLoginViewModel
    private lateinit var socketService: SocketServiceK


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_demo)

        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        userViewModel.registerApi(api)
        api.getListGoldAmounts()
        FriendManager.setApi(api)

        initRemoteConfig()
        setSupportActionBar(findViewById<Toolbar>(com.elratec.renretro.R.id.toolbar))
        qbLoginViewModel = ViewModelProviders.of(this).get(QBLoginViewModel::class.java)

        if (intent.getBooleanExtra(Constants.ISPREMIUM, false)) {
            hideAds()
        }
        // The screen is kept on for the whole life of this activity, not only during calls.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Retrieve and cache the system's default "short" animation time.
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        // The call manager timeout and listener are set before the call and socket services are
        // created, so early callbacks reach this activity.
        getCallManagerKt().setTime(AppConfigObj.timeOut)
        getCallManagerKt().registerCallListener(this)
        BIDAddFriendManager.registerApi(api)
        BIDAddFriendManager.registerCallManager(callManagerKt)

        powerManagerUtil = PowerManagerUtil(getSystemService(Context.POWER_SERVICE))
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mProximity = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        initBottomNavigation()
        initSocketService()
        initCallService()
        initDialogPlus()
        registerFirebaseToken()
        initAvatars()
        initLocationService()
        globalsX.getUserX()
            .subscribe(object : Observer<User> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: User) {
                    Log.printActivity(t.toString())
                    user = t
                    UserObject.setUser(t)
                    initPrinerel(user!!)
                }

                override fun onError(e: Throwable) {

                }
            })

        globalsX.getUserPublish()
            .subscribe(object : Observer<User> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: User) {
                    Log.printActivity("pushUser: $t")
                    user = t
                    UserObject.setUser(user)
                    // Ads are removed only when the container is still showing and the refreshed
                    // user is premium.
                    if (lytAddContainer?.visibility == View.VISIBLE) {
                        if (user?.isPremium ?: false) {
                            hideAds()
                        }
                    }
                    Handler().postDelayed({

                    }, 300)
                }

                override fun onError(e: Throwable) {
                }

            })

        RxBus.listen(RxEvent.EventPurchaseModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<RxEvent.EventPurchaseModel> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: RxEvent.EventPurchaseModel) {
                    if (lytAddContainer?.visibility == View.VISIBLE) {
                        if (user?.isPremium ?: false) {
                            hideAds()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

            })

        initBee(Constants.isBeeActive)
        initCallServiceBinder()
        getNotification()
        MessageLogic.getConservations(api)
        val deeplink = BIDDeepLinkManager.getDeeplin()

        if (deeplink != "") {
            // The deep link is handled 400 ms after onCreate, so the bottom navigation and its
            // listener are set up before a tab is selected.
            Handler().postDelayed(Runnable {
                Log.v("StartActivity", "deep: $deeplink")
                handleNotificationDeeplink(deeplink)
            }, 400L)
        }

        if (Constants.campainDialog) {
            // The campaign dialog is posted 1200 ms later, after the 400 ms deep-link delay.
            Handler().postDelayed(CampaignRunnable(this@DemoActivity), 1200L)
        }

        StorageUtils.registerEasyImage(this, this, api)
        api.registerError(object : ApiRepository.ConnectionErrorListener {
            override fun onError() {
                Toast.makeText(this@DemoActivity, "NO INTERNET", Toast.LENGTH_SHORT).show()
            }
        })

        RxBus.listen(RxEvent.EventGoldRewardedOpen::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : BIDObserver<RxEvent.EventGoldRewardedOpen>() {
                override fun onNext(t: RxEvent.EventGoldRewardedOpen) {
                    super.onNext(t)
                    Log.v("STACKCC", "onNext " + t)
                    // Events that arrive while the activity is not live are queued in stack.
                    // checkVideoAward replays them later. Events already marked as
                    // purchase-complete are ignored in both places.
                    if (!t.isPurchaseComplete) {
                        if (isActivityLive) {
                            Log.v(
                                "STACKCC",
                                "onNext isFragmentLive " + isActivityLive + " " + t
                            )
                            val user = UserObject.getUser()
                            if (user != null) {
                                Log.v(
                                    "STACKCC",
                                    "onNext isFragmentLive user " + isActivityLive + " " + t
                                )
                                RewardedManager.openGoldPrize(
                                    baseContext,
                                    user,
                                    api,
                                    "GoldSubsPage"
                                )
                            }

                        } else {
                            stack.add(t)
                        }
                    }
                }
            })


        userViewModel.getUserLiveData()
            .observe(this, androidx.lifecycle.Observer { })
        qbLoginViewModel.initQB(this, api)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        StorageUtils.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun handleDeeplink(data: String) {
        handleNotificationDeeplink(data)
    }

    private fun handleNotificationDeeplink(data: String) {
        if (data.startsWith("renretro://conversation")) {
            // The conversation link is URL-decoded before its parameters are parsed, and only the
            // first conversationId value is used. An unknown id, or a conversation not in
            // MessageLogic, is ignored.
            val p = BIDUtil.getUrlParameters(URLDecoder.decode(data, "UTF-8"))
            val cid = p?.get("conversationId")?.first()

            if (cid != null) {
                val conv = MessageLogic.getConversationWithId(cid)
                if (conv != null) {
                    changeTabWithConversation(3, conv)
                }
            }
        } else if (data.startsWith("renretro://instagram")) {
            val inta = data.replace("renretro://instagram/", "").replace("/", "")
            BIDDeepLinkManager.openInstagram(this, inta)
        } else if (data.startsWith("renretro://twitter")) {
            val tw = data.replace("renretro://twitter/", "").replace("/", "")
            BIDDeepLinkManager.startTwitter(this, tw)
        } else {

            // Profile and friend-list links both open tab 4. Unmatched links are ignored.
            when (data) {
                "renretro://notifications" -> {
                    Log.v("StartActivity", "deep: $data")
                    changeTabAt(0)
                }
                "renretro://channels" -> {
                    changeTabAt(1)
                }

                "renretro://profile" -> {
                    changeTabAt(4)
                }

                "renretro://friendlist" -> {
                    changeTabAt(4)
                }

                "renretro://gold" -> {
                    openPurchaseKTPage("deeplink", SubscribeActivityKT.token)
                }


                "renretro://plus" -> {
                    openPurchaseKTPage("deeplink", SubscribeActivityKT.subs)
                }
            }
        }
    }

    private fun initLocationService() {
        bidLocation = BIDLocation(this, api, persistanceLayer)
    }

    private fun initAvatars() {
        api.fetchAvatars(AvatarsResponseListener())
    }

    private fun getNotification() {
        api.fetchNotifications(object : ResponseListener<NotificationsResponse> {
            override fun loading(isLoading: Boolean) {}
            override fun onResponseSuccess(response: NotificationsResponse?) {
                if (response != null) {
                    Log.v("Notification", "r: ${response.notificationList.size}")
                    // Locally stored missed calls are appended to the server list before unread
                    // items are counted. This makes them count toward the notifications badge.
                    response.notificationList.addAll(UserObject.getMissedCalls())
                    if (response.notificationList.size > 0) {
                        val unreads =
                            response.notificationList.filter { notification -> !notification.isRead }
                        Log.v(
                            "Notification",
                            "${response.notificationList.toString()} || ${unreads}"
                        )
                        // A list with no unread items calls addBadge with 0, which addBadge skips
                        // for index 0. Any badge already shown stays as it was.
                        addBadge(0, unreads.size)
                    }
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {}
        })
    }

    private fun initServiceConnection() {
        serviceConnection = CallServiceConnection()
        val intent = Intent(this, LoginService::class.java)
        bindService(intent, serviceConnection as CallServiceConnection, Context.BIND_AUTO_CREATE)
    }

    private inner class CallServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as LoginService.LoginServiceBinder
            callService = binder.service
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    private fun initCallServiceBinder() {

        val callManagerKt =
            getCallManagerKt()
        WebRtcSessionManager.setCallManegerKT(callManagerKt)

    }

    private fun initRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    }

    private fun initDialogPlus() {
        bidDialogPlusManager = BIDDialogPlusManager()
    }

    private fun initPrinerel(user: User) {
        // "5" is used only when remote config was not initialised. The fetched value must parse as
        // an integer, or Integer.valueOf throws.
        val period: String = firebaseRemoteConfig?.getString("ADS_SHOW_PERIOD") ?: "5"
        prinerelUtil = PrinerelUtil(this, lytAddContainer, user, Integer.valueOf(period))

        Prinerel.prinerelUtil = prinerelUtil
        // Premium users never load a banner, and the ad container is removed instead.
        if (!user.isPremium) {
            prinerelUtil?.bannerLoad()

        } else {
            hideAds()
        }
    }

    private fun initCallService() {
        callServiceUtil =
            LuaCallService(
                api,
                this,
                object : CallSer {
                    override fun callInit(call: String) {
                        Log.printPablo("CAllInitdial tone on")
                        Log.printPablo(call)
                        Log.printNavigation("callinit ${UserObject.getCurrentStateX()}")
                        // Unless the state is WAITING_CALL, the bottom bar is hidden once the call
                        // flow starts.
                        if (UserObject.getCurrentStateX() != Constants.FragmentState.WAITING_CALL) {
                            hide("callInit")
                        }
                    }

                    override fun autoAccept(token: String, ticketID: String) {

                        callManagerKt.pabloSetToken(token, ticketID)
                        RxBus.publish(RxEvent.EventOutgoingCall("startQBFlow"))
                        Log.printNavigation("autoAccept: ${UserObject.getCurrentStateX()}")
                        if (UserObject.getCurrentStateX() != Constants.FragmentState.WAITING_CALL) {
                            hide("autoAccept")
                        }
                    }

                    override fun qbCallStart(
                        call: CallObject,
                        userProfile: Ticket.Result.Profile.UserProfile,
                        token: String,
                        ticketId: String
                    ) {
                        // Order: the connect flag is set and the dial tone stopped before the
                        // profile is stored and the call starts. The call screen then reads the
                        // profile set here.
                        callServiceUtil?.setCallConnect(true, "qbCallStart")
                        stopDialTone()
                        Log.printLua("qbCallStart")
                        RxBus.publish(RxEvent.EventOutgoingCall("startQBFlow"))
                        RxBus.publish(RxEvent.EventOutgoingCallState(true))

                        UserObject.setProfile(userProfile)
                        RxBus.publish(RxEvent.EventCallMoveOn("qbCallStart", true))

                        callManagerKt.pablocStartCall(call, token, ticketId)
                    }

                    override fun waitCall() {

                        callServiceUtil?.setCallConnect(true, "qbCallStart waitCall")
                        Log.printLua("waitCall:")

                    }

                    override fun waitCall(profiles: Ticket.Result.Profile) {
                        startDialTone()
                        UserObject.setProfile(profiles.initiator)
                        callServiceUtil?.setCallConnect(true, "qbCallStart withprofile waitCall")
                        Log.printLua("waitCall: ")
                        RxBus.publish(RxEvent.EventCallState(Constants.FragmentState.CONNECTING))
                        RxBus.publish(RxEvent.EventCallMoveOn("waitCall", true))

                    }

                    override fun changeViewState(state: Constants.FragmentState) {
                        Log.printLua("changeViewState: $state == current: ${UserObject.getCurrentStateX()}")
                        if (state == WAITING_CALL) {
                            RxBus.publish(RxEvent.EventConnectingCallStatePop(true))
                        }
                    }

                    override fun everyoneBusy() {
                        // The last session is cleared so a later hang-up does not treat this
                        // attempt as a finished call.
                        callManagerKt.lastCallSession = null
                        RxBus.publish(RxEvent.EventCallMoveOn("everyoneBusy", false))
                        RxBus.publish(RxEvent.EventShowBusyFragment("openeveryOneBusy", false))
                    }
                }
            )
        callManagerKt.setLuaService(callServiceUtil)
    }

    fun initSocketService() {
        socketService = SocketServiceK(SocketListener(this), api, persistanceLayer)
        socketService.connect()
    }

    override fun onResume() {
        super.onResume()
        // The cached user is refreshed on every resume. The proximity listener is registered here
        // and removed in onPause, so it only runs while the activity is in the foreground.
        user = UserObject.getUser()
        globalsX.fetchUser()
        prinerelUtil?.bannerResume()
        firebaseService?.setStatus(true)
        mSensorManager?.registerListener(
            this,
            mProximity,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        bidLocation?.getMyLocation()
    }

    fun checkVideoAward() {
        // Queued gold-reward prompts are held back while a call is active. They are retried on the
        // next navigation change, since the destination listener calls this every time.
        if (callManagerKt.activeCallSession != null) {
            Log.printReward("Call var ?")
            return
        }
        // The stack is emptied even when user is null. In that case the queued prompts are dropped
        // rather than kept.
        while (stack.isNotEmpty()) {
            Log.v("STACKCC", "checkVideoAward")
            val s = stack.pop()
            if (!s.isPurchaseComplete) {
                Log.v("STACKCC", "s.isPurchaseComplete.not()")
                user?.let {
                    Log.v("STACKCC", "user checkVideoAward")
                    RewardedManager.openGoldPrize(
                        this,
                        it,
                        api,
                        "StackChange"
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        prinerelUtil?.bannerPause()
        firebaseService?.setStatus(false)
        mSensorManager?.unregisterListener(this)
    }

    override fun onStop() {
        super.onStop()
        firebaseService?.setStatus(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logout runs only when the activity is really finishing, not when it is recreated. The
        // socket is closed in both cases.
        if (isFinishing) {
            firebaseService?.logout()
        }
        socketService.close()
    }

    override fun hideTabLayout() {
    }

    override fun showTabLayout(location: String) {
        show(location)
    }

    override fun name(): String = "CallAcitivity"
    override fun getFragmentRootView(): ViewGroup {
        return LinearLayout(this)
    }

    private fun initBottomNavigation() {

        findNavController(R.id.nav_host_fragment)
            .addOnDestinationChangedListener { controller, destination, arguments ->

                Log.v(
                    "DEMOO",
                    " controller ${controller.currentDestination?.label} , destination: ${destination.label} ${destination.id}"
                )
                Log.printNavigation("${controller.currentDestination?.label} ${controller.currentDestination?.label == "mainFragment"}")
                Log.printCallNavigation("Demo: ${controller.currentDestination?.label} ${controller.currentDestination?.label == "mainFragment"}")
                // These labels must match the nav graph destination labels exactly. Any other
                // destination hides the bottom bar.
                if (controller.currentDestination?.label == "mainFragment" ||
                    controller.currentDestination?.label == "ProfileTabFragment" ||
                    controller.currentDestination?.label == "fragment_tab_notification" ||
                    controller.currentDestination?.label == "tab_topics" ||
                    controller.currentDestination?.label == "tab_question" ||
                    controller.currentDestination?.label == "CallStateFragment" ||
                    controller.currentDestination?.label == "SettingsFragment" ||
                    controller.currentDestination?.label == "MessageFragment" ||
                    controller.currentDestination?.label == "AvatarV2Fragment"
                ) {
                    show("bottomNavigation Main")
                } else {
                    hide("bottomNav ${controller.currentDestination?.label}")
                }

                // Every destination change first resets the background to white and the state to
                // WAITING_CALL. The cases below then override per destination.
                changeBackgroundColor(R.color.white)
                UserObject.setCurrentState(WAITING_CALL)
                when (destination.id) {
                    R.id.callStateFragment -> {
                        Log.printNavigation("State Manager ${UserObject.getCurrentTab()}")
                        BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
                        // Each branch records the index that changeTabAt uses for the same tab.
                        // Messages and questions both record 3.
                        UserObject.setCurrentTab(2)
                        BIDReporter.reportClickHome()
                        changeBackgroundColor(R.color.white)

                    }

                    R.id.profileTabFragment -> {
                        navigation?.removeBadge(R.id.notificationTabFragment)
                        BIDReporter.reportClickProfile()
                        changeBackgroundColor(R.color.white)

                        show("profileFragmentAction")
                        UserObject.setCurrentState(WAITING_CALL)
                        UserObject.setCurrentTab(4)
                        BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
                        Log.v("DEMOO", "profile")
                    }

                    R.id.questionTabFragment -> {
                        Log.v("DEMOO", "question")
                        BIDReporter.reportClickDirect()
                        changeBackgroundColor(R.color.coral_pink)

                        UserObject.setCurrentTab(3)
                        UserObject.setCurrentState(WAITING_CALL)
                    }

                    R.id.notificationTabFragment -> {
                        navigation?.removeBadge(R.id.notificationTabFragment)
                        BIDReporter.reportClickNotifications()
                        changeBackgroundColor(R.color.white)
                        UserObject.setCurrentState(WAITING_CALL)
                        UserObject.setCurrentTab(0)
                        BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
                        Log.v("DEMOO", "notification")
                    }
                    R.id.messageFragment -> {
                        BIDReporter.reportViewMessage()
                        changeBackgroundColor(R.color.white)
                        UserObject.setCurrentTab(3)
                        UserObject.setCurrentState(WAITING_CALL)

                        BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
                        navigation?.removeBadge(R.id.messageFragment)
                        Log.v("DEMOO", "message")
                    }

                    R.id.topicsTabFragment -> {
                        BIDReporter.reportClickTopic()
                        changeBackgroundColor(R.color.white)
                        UserObject.setCurrentTab(1)
                        UserObject.setCurrentState(WAITING_CALL)

                        BIDUtil.changeStatusBarColor(R.color.dodger_blue, this)
                        Log.v("DEMOO", "topic")
                    }

                    R.id.waitingMessageFragment2 -> {
                        BIDUtil.changeStatusBarColor(R.color.purple_message, this)
                    }
                    else -> {
                    }
                }

                checkVideoAward()
            }

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        navigation.setupWithNavController(navController!!)
    }

    override fun show(location: String) {
        Log.printNavigation("$location show")
        changeBackgroundColor(R.color.white)
        val nav = findViewById<BottomNavigationView>(R.id.navigation)
        Log.printQB("show")
        // show does nothing if the bar is already VISIBLE. The bar becomes VISIBLE only when the
        // fade ends, so navigationViewIsVisible and addBadge treat it as hidden during the fade.
        if (nav.visibility == View.GONE) {
            nav.apply {
                // Start fully transparent and fade the navigation in.
                alpha = 0f

                animate()
                    .alpha(1f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            nav.visibility = View.VISIBLE
                        }
                    })
            }
        }
    }

    override fun hide(location: String) {
        val nav = findViewById<BottomNavigationView>(R.id.navigation)
        Log.printNavigation("$location hide")
        // hide does nothing unless the bar is VISIBLE. The bar is set to GONE only after the
        // fade-out ends.
        if (nav.visibility == View.VISIBLE) {
            // Fade the navigation out, then remove it from the layout.
            nav.apply {

                animate()
                    .alpha(0f)
                    .setDuration(shortAnimationDuration.toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            nav.visibility = View.GONE
                        }
                    })


            }
        }
    }

    override fun navigationViewIsVisible(): Boolean {
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        return navigation.visibility == View.VISIBLE
    }

    override fun changeTabAt(index: Int): Boolean {
        Log.printActivity("changeTAB: $index")
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)
        // Index mapping: 0 notifications, 1 topics, 2 call, 3 messages, 4 profile. Any other index
        // selects nothing but still returns true.
        when (index) {
            0 -> {
                navigation?.selectedItemId = R.id.notificationTabFragment
            }
            1 -> {
                navigation?.selectedItemId = R.id.topicsTabFragment
            }
            2 -> {
                navigation?.selectedItemId = R.id.callStateFragment
            }
            3 -> {
                navigation?.selectedItemId = R.id.messageFragment
            }

            4 -> {
                navigation?.selectedItemId = R.id.profileTabFragment
            }

        }
        return true
    }

    // For Dialing
    override fun changeTabAt(index: Int, isCallAccept: Boolean): Boolean {
        Log.printActivity("changeTAB: $index")
        val navigation = findViewById<BottomNavigationView>(R.id.navigation)

        // Index 0 is not handled in this overload.
        when (index) {
            1 -> {
                navigation?.selectedItemId = R.id.topicsTabFragment
            }
            2 -> {
                // The OUTGOING flag is set before the tab switch so the call destination sees it
                // as soon as it is selected.
                if (isCallAccept) {
                    UserObject.setCurrentStateX(Constants.FragmentState.OUTGOING)
                }
                navigation?.selectedItemId = R.id.callStateFragment
            }
            3 -> {
                navigation?.selectedItemId = R.id.messageFragment
            }

            4 -> {
                navigation?.selectedItemId = R.id.profileTabFragment
            }
        }
        return true
    }

    override fun changeTabWithFriend(index: Int, userFriend: UserFriend) {
        // OUTGOING is set before switching to the call tab, for the same reason as in changeTabAt.
        UserObject.setCurrentStateX(Constants.FragmentState.OUTGOING)
        Log.printNavigation("$index - ${UserObject.getCurrentState()}")
        hide(location = "changeTabWithFriend")
        navigation?.selectedItemId = R.id.callStateFragment
        // The destination listener shows the bar for CallStateFragment. The bar is hidden again
        // after the tab switch so it stays off during the friend call.
        hide(location = "withFriend")

        callFriend(userFriend)
    }

    override fun changeTabWithConversation(index: Int, conversation: Conversation) {
        Log.printNavigation("$index - ${conversation}")
        UserObject.setSelectedConversation(conversation)
        navigation?.selectedItemId = R.id.messageFragment
    }

    override fun changeTabSecondChance(location: String) {
        runOnUiThread { secondChanceCall(location) }
    }

    override fun stopDialTone() {
        audioHandler.stopIncomingFriendCallEffects(this)
        BIDAudioManagerX.stopOnDialSound()
    }

    override fun startDialTone() {
        BIDAudioManagerX.startOnDialSound(this, persistanceLayer)
    }

    override fun startTone(type: Constants.SoundType) {
        if (type == Constants.SoundType.HEART) {
            persistanceLayer.storedValue("USER_SPEAKER_STATUS")?.let {
                BIDSoundManager.playLikeSound(this, it.toBoolean())
            }

        }
    }

    override fun stopTone(type: Constants.SoundType) {

    }

    override fun toggleSpeaker(toggle: Boolean) {
        speaker(toggle)
    }

    override fun showAds() {
        lytAddContainer.show()
    }

    override fun hideAds() {
        prinerelUtil?.bannerDestroy()
        lytAddContainer.gone()
    }

    override fun showFriendCall(callSession: CallSessionX) {

        audioHandler.startIncomingFriendCallEffects(this)
        // The session is stored as pending before the dialog opens, so the call manager can refer
        // to it while the user decides.
        callManagerKt.pendingCallSession = callSession

        bidDialogPlusManager?.showFriendCall(
            this,
            callSession,
            object : ShowFriendCallListener {
                override fun onAcceptIncomingCall(
                    isPremium: Boolean,
                    callSession: CallSessionX,
                    userNickname: String,
                    userProfileUrl: String,
                    userID: String
                ) {
                    // Both state flags are set to FRIEND_CALL and the state event is published
                    // before autoAcceptCall. Listeners then see the friend-call state when the
                    // session connects.
                    UserObject.setCurrentStateX(Constants.FragmentState.FRIEND_CALL)
                    RxBus.publish(RxEvent.EventCallFriendState(true, userNickname = userNickname, userProfileUrl = userProfileUrl,userPremium = isPremium, callObject = callSession))
                    RxBus.publish(RxEvent.EventCallMoveOn("onAcceptIncomingCall"))
                    UserObject.setCurrentState(Constants.FragmentState.FRIEND_CALL)
                    stopDialTone()
                    audioHandler.stopIncomingFriendCallEffects(this@DemoActivity)
                    callManagerKt.autoAcceptCall(callSession)
                }

                override fun onDeclineIncomingCall(
                    isPremium: Boolean,
                    callSession: CallSessionX,
                    userNickname: String,
                    userProfileUrl: String,
                    userID: String
                ) {
                    // Declining hangs up with an empty user-info map and returns both state flags
                    // to WAITING_CALL.
                    callSession.session?.hangUp(HashMap<String, String>())
                    UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
                    UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                    audioHandler.stopIncomingFriendCallEffects(this@DemoActivity)
                }
            })
    }

    override fun onCallReceived(callSession: CallSessionX) {
        Log.printQB("DemoActivity onCallReceived: $callSession")
        when (callSession.callType) {
            CallType.RANDOM -> {
                Log.printQB("RANDOM Call")
                // callServiceUtil is created in onCreate, so it is non-null here. A random call is
                // answered only if its ticket id matches the ticket the call service is waiting
                // on; any other random call is hung up.
                if (callSession.ticketId == callServiceUtil!!.ticketId) {
                    callServiceUtil?.onCallReceive()
                    callManagerKt.answerCall(callSession)
                } else {
                    callSession.session?.hangUp(null)
                }
            }
            CallType.FRIEND -> {
                // While the user is busy, an incoming friend call becomes a local missed-call
                // notification and the session is hung up. No dialog is shown.
                if (!UserObject.isBusy()) {
                    showFriendCall(callSession)
                } else {
                    val notificationX = Notification()
                    notificationX.isRead = false
                    notificationX.title = getString(
                        R.string.missed_call_text,
                        FriendManager.findFriendById(callSession.userID)?.nickname
                            ?: callSession.userNickname
                    )
                    notificationX.body = getString(R.string.missed_call_desc)
                    notificationX.type = callSession.userAvatarUrl
                    notificationX.userId = callSession.userID

                    // The createdAt value is also used in objectID. Two missed calls in the same
                    // millisecond would get the same id.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val currentDateandTime: String = sdf.format(Date())

                    notificationX.createdAt = currentDateandTime
                    notificationX.objectID = "missedCall-${currentDateandTime}"
                    UserObject.getMissedCalls().add(notificationX)
                    // The notifications are re-fetched so the new missed call is merged into the
                    // list and counted in the unread badge.
                    getNotification()

                    callSession.session?.hangUp(null)
                }
            }
            CallType.LASTCALL -> {
                showSecondChance(callSession)
            }
            else -> {
                Log.printQB("CallSession CallType")
            }
        }
    }

    override fun onIncommingCallAccepted(receivedCallSession: CallSessionX) {
        audioHandler.stopIncomingFriendCallEffects(this)
        stopDialTone()
    }

    private fun showSecondChance(callSession: CallSessionX) {
        audioHandler.startIncomingFriendCallEffects(this)

        BIDTokenDialogManager.showSecondChanceIncomingCall(
            this,
            callSession.userAvatarUrl,
            callSession.userPremium == "1",
            callSession.userNickname,
            object : SecondChanceInComeCall.CallUserListener {
                override fun onAccept(hasPremium: Boolean) {
                    // The session is always accepted. Only when hasPremium is true does the app
                    // move into the friend-call state and auto-accept through the call manager.
                    callSession.session?.acceptCall(null)
                    if (hasPremium) {
                        RxBus.publish(RxEvent.EventCallFriendState(true, callObject = callSession))
                        RxBus.publish(RxEvent.EventCallMoveOn("showsecondchance"))
                        UserObject.setCurrentState(Constants.FragmentState.FRIEND_CALL)
                        callManagerKt.autoAcceptCall(callSession)
                    }
                }

                override fun onDecline() {
                    callSession.session?.hangUp(HashMap<String, String>())
                }

            })
    }

    override fun onCallNotAnswered() {
        audioHandler.stopIncomingCallEffects(this@DemoActivity)
        audioHandler.stopIncomingFriendCallEffects(this@DemoActivity)
    }

    override fun onCallEnd(callSession: CallSessionX) {
    }

    override fun onStartConnectToUser(isFriendCall: Boolean) {
        Log.printLua("onStartConnectToUser isFrieend: $isFriendCall")
        UserObject.setCurrentState(Constants.FragmentState.CONNECTING)
        RxBus.publish(RxEvent.EventOutgoingCallState(true))
    }

    private val onConnectToCallRunnable = Runnable {
        UserObject.setCurrentState(Constants.FragmentState.IN_CALL)
    }

    override fun onConnectToCall() {
        Log.printLua("onConnectToCall")
        RxBus.publish(RxEvent.EventCallMoveOn("onConnectToCall", true, true))
        // IN_CALL is set both now and again 200 ms later. If another listener changes the state in
        // that window, the delayed runnable overwrites it back to IN_CALL.
        Handler().postDelayed(onConnectToCallRunnable, 200)
        UserObject.setCurrentState(Constants.FragmentState.IN_CALL)
        RxBus.publish(RxEvent.EventConnectingCallState(true))

    }

    // The plain state is reset before finishCall, which then resets the outgoing-state flag.
    override fun onCallHangUp() {
        Log.printLua("onCallHangUp")
        UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
        finishCall()
    }

    override fun onCallHangUpFromUser(isPending: Boolean, isFriend: Boolean) {
        Log.printLua("onCallHangUpFromUser pending: $isPending friend: $isFriend currentState: ${UserObject.getCurrentStateX()}")
        var result = isPending
        // The hang-up sound plays only when a call state was active. A hang-up that arrives while
        // already waiting stays silent.
        if (UserObject.getState() != Constants.FragmentState.WAITING_CALL) {
            BIDAudioManagerX.startHangupSound(this, persistanceLayer)
        }
        Log.printQB("last: ${callManagerKt.lastCallSession}")


        // isPending is read once into result before the 200 ms delay. A pending hang-up acts only
        // if the outgoing state is still OUTGOING when the delay ends; a non-pending one always
        // resets the state and runs the hang-up handling.
        Handler().postDelayed({
            if (result) {
                bidDialogPlusManager?.dismiss()
                audioHandler.stopIncomingFriendCallEffects(this@DemoActivity)
                if (UserObject.getCurrentStateX() == Constants.FragmentState.OUTGOING) {
                    Log.printLua("pending hangup")
                    hangupFromUserAction()
                }
            } else {
                UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
                hangupFromUserAction()
            }
        }, 200)

    }

    // What happens here depends on getCurrentStateX at call time. When there is no last session,
    // or the state is not one of the four handled below, the only effect is the reset to
    // WAITING_CALL at the end.
    fun hangupFromUserAction() {
        val last = callManagerKt.lastCallSession
        Log.printLua("hangupFromUserAction: ${UserObject.getCurrentStateX()} ")
        if (last != null) {
            val isFriend = last.isFriend

            when (UserObject.getCurrentStateX()) {
                Constants.FragmentState.CONNECTING,
                Constants.FragmentState.OUTGOING -> {
                    stopDialTone()
                    RxBus.publish(RxEvent.EventCallMoveOn("hangupFromUserAction STATE: OUTGOING", false))
                    RxBus.publish(RxEvent.EventShowBusyFragment(last.userNickname, isFriend))
                }
                Constants.FragmentState.IN_CALL,
                Constants.FragmentState.FRIEND_CALL -> {
                    // The call timer stops for both random and friend calls. Random calls then get
                    // the rating screen and an interstitial; friend calls get an interstitial only
                    // for non-premium users.
                    CountDownObject.getIntance().stopTime()
                    if (isFriend.not()) {
                        RxBus.publish(RxEvent.OpenCallRate("lastCall"))
                        showAdWithDelay()

                    } else {
                        RxBus.publish(RxEvent.EventInCall("friendCallEnd"))
                        UserObject.getUser()?.let {
                            if (!it.isPremium) {
                                prinerelUtil?.showInterstitialWithFriend()
                            }
                        }
                    }
                }
            }
        }

        // This runs on every path, including when lastCallSession is null.
        UserObject.setCurrentState(Constants.FragmentState.WAITING_CALL)
    }

    override fun changeBackgroundColor(color: Int) {
        this.lytRoot.setBackgroundResource(color)
    }

    fun secondChanceCall(location: String) {
        Log.printLastChance("changeTabSecondChance start")
        val sb = StringBuilder().apply {
            // The location string picks the report names. For example, any location other than
            // "initiateLastCallFromFeedBack" reports "LastCallFromMainScreen_call_clicked" and
            // "last_call_from_main_call_clicked".
            if (location == "initiateLastCallFromFeedBack") {
                append("LastCallFromFeedBack_call_clicked")
            } else {
                append("LastCallFromMainScreen_call_clicked")
            }
        }.toString()

        BIDReporter.reportSecondChance(sb)
        // OUTGOING is set before the tab switch, so the call tab opens in the dialing state before
        // the last-call request is sent.
        UserObject.setCurrentStateX(Constants.FragmentState.OUTGOING)

        navigation?.selectedItemId = R.id.callStateFragment

        val sb2 = StringBuilder().apply {
            if (location == "initiateLastCallFromFeedBack") {
                append("last_call_from_feedback_call_")
            } else {
                append("last_call_from_main_call_")
            }
        }.toString()

        BIDReporter.reportSpentCoins(sb2+"clicked")
        BIDAppReporter.getInstance()
            .reportSpentCoins(sb)

        api.getLastCall(SecondChanceResponseListener(this, location, sb2))

    }

    private fun handleSocketAction(event: Event, message: JsonNode) {
        when (event.eventName) {
            "heartCall" -> {
                Log.printBeeSocket("Act:Event:" + event.eventName)
                RxBus.publish(RxEvent.EventInCallSocket("heartCall", event))
            }
            "doubleCall" -> {
                Log.printBeeSocket("Act:Event:" + event.eventName)
                Log.printCallScene("doubleCall ${event.eventName}")
                RxBus.publish(RxEvent.EventInCallSocket("doubleCall", event))
            }
            "friendshipRequest" -> {

            }
            "sendGold" -> {
                Log.printSocket("SENDGOLDCALL: event: $event")
                RxBus.publish(RxEvent.EventInCallSocket("sendGold", event))
            }
            "newPoke" -> {

                Log.printBeeSocket("Act:Event:" + event.eventName)
                bidDialogPlusManager?.dismiss()
                runOnUiThread(NewPokeRunnable(this, event))
            }
            "newConversationMessage" -> {
                Log.printMessages("Hello socket: ${event.eventName}")
                Log.printDebugMessages("${event.eventName}")
                // The Jackson node is converted to text and parsed again with Gson into
                // EventSocketMessage.
                val mj =
                    Gson().fromJson(message.toString(), EventSocketMessage::class.java)
                val eventMessage =
                    RxEvent.EventMessage(
                        mj.eventData.message
                    )
                Log.printMessages("Hello socket: ${mj.eventData}")
                RxBus.publish(eventMessage)
                MessageLogic.getConservations(api)
                // The unread count is read right after the conversations fetch is started, so it
                // may still be the previous count.
                if (isActivityLive) {
                    addBadge(x = 3, count = MessageLogic.unreadCounts)
                }
            }
            "newLogin" -> {
                Log.printBeeSocket("Act:Event:" + event.eventName)
                // Another login for this account ends this session: the stored user is removed,
                // the login service is logged out, and the splash screen opens.
                persistanceLayer.removeUser()
                LoginService.logout(this@DemoActivity)
                openSplashActivity()
                BIDAppReporter.getInstance().reportSignout()

            }
            "friendListChanged" -> {
                Log.printBeeSocket("Act:Event:" + event.eventName)
                FriendManager.fetch()
                if (isActivityLive) {
                    addBadge(x = 4)
                }
            }
            "conversationExtended" -> {
                Log.printMessages("${message.toString()}")

            }
        }
    }

    fun callFriend(userFriend: UserFriend) {
        // An existing session is hung up before dialing, so only one call is active at a time.
        if (callManagerKt.activeCallSession == null) {
            startDialTone()
            startQbCallWithFriend(userFriend)
        } else {
            callManagerKt.hangUpCall()
            startDialTone()
            startQbCallWithFriend(userFriend)
        }
    }


    private fun startQbCallWithFriend(userFriend: UserFriend) {
        BIDReporter.reportCallInitiated("WithFriend")
        BIDAppReporter.getInstance().reportInitiateCall()
        // Both sessions are cleared before the 200 ms delayed start, so callbacks from the
        // previous call cannot find them.
        callManagerKt.pendingCallSession = null
        callManagerKt.activeCallSession = null

        Handler().postDelayed(StartQbCallRunnable(this, userFriend), 200)
    }


    override fun finishCall() {
        Log.printPablo("click finish button")
        val lastCall = callManagerKt.lastCallSession
        Log.printPablo("lastCall = $lastCall")
        // lastCallSession must be set before this runs; a null session throws on the non-null
        // assertion.
        if (!lastCall?.isFriend!!) {
            RxBus.publish(RxEvent.OpenCallRate("lasttCall"))
        } else {
            changeTabAt(4)

            BIDAppReporter.getInstance().reportHangupFriendCall()
        }
        // Only the outgoing-state flag is reset here. onCallHangUp has already reset the plain
        // state before calling this.
        UserObject.setCurrentStateX(Constants.FragmentState.WAITING_CALL)
        showAdWithDelay()
    }

    fun showAdWithDelay() {
        Log.printPrineRel("showAdWithDelays")
        // Interstitials are shown only when the user is known and not premium. A null user shows
        // no ad.
        if (user?.isPremium == false) {
            prinerelUtil?.showInterstitial()
        }
    }

    override fun showRewarded() {
    }

    fun registerFirebaseToken() {
        val instanceId = FirebaseInstanceId.getInstance()
        // A failed or empty token result is ignored, and the server keeps whatever token it had.
        instanceId.getInstanceId().addOnCompleteListener(object : OnCompleteListener<InstanceIdResult?> {
            override fun onComplete(task: Task<InstanceIdResult?>) {
                if (!task.isSuccessful) {

                    return
                }

                val token = task.result?.token
                token?.let {
                    notificationToken = it
                    registerApi(notificationToken)
                }


            }

        })
    }

    private fun registerApi(token: String) {
        notificationToken = token
        userViewModel.updateNotificationToken(api, notificationToken)
    }

    fun addBadge(x: Int, count: Int = 1) {
        // The body is posted to the UI thread because callers include socket and network
        // callbacks. Badges are added only while the bottom bar is VISIBLE; while it is hidden, or
        // still fading in, the update is dropped.
        this@DemoActivity.runOnUiThread(object : Runnable {
            override fun run() {
                if (navigation.visibility == View.VISIBLE) {
                    when (x) {
                        0 -> {
                            if (count != 0) {
                                navigation?.getOrCreateBadge(R.id.notificationTabFragment)
                                    ?.apply {
                                        this.number = count
                                    }
                            }

                        }
                        3 -> {
                            navigation?.getOrCreateBadge(R.id.messageFragment)
                                ?.apply {
                                    // The message badge shows count plus one. For example,
                                    // MessageLogic.unreadCounts = 2 gives a badge of 3.
                                    this.number = count + 1
                                }
                        }

                        4 -> {
                            // Only the badge is created for the profile tab; no number is set on
                            // it.
                            navigation?.getOrCreateBadge(R.id.profileTabFragment)

                        }
                    }
                }

            }
        })
    }


    fun isCallServiceRunning(): Boolean {
        val manager: ActivityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
            // The login service is matched by its class name among the running services.
            if (LoginService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun restartLoginService() {
        // This only acts when a user is stored. The service is stopped and the ping alarm cleared
        // first; QB is set up again 200 ms later.
        if (UserObject.getUser() != null) {
            LoginService.stop(this)
            ChatPingAlarmManager.onDestroy()
            Handler().postDelayed(Runnable {
                Log.printLua("Restart Login Service: Change state")

                qbLoginViewModel.initQB(this, api)
            }, 200)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.printStorage("onActivityResult: $requestCode $resultCode $data")
        // Result code 1002 carries the login result. If a call was in progress when login was
        // redone, the call is started again. All other results go to the image picker.
        if (resultCode == 1002) {
            Log.v("LoginService", "$resultCode")
            Log.v("LoginService", "${data?.getBooleanExtra("login_result", false) ?: false}")
            Log.v(
                "LoginService",
                "curentState ${UserObject.getCurrentState()}, curentStateX ${UserObject.getCurrentStateX()}"
            )
            if (UserObject.getCurrentStateX() != Constants.FragmentState.WAITING_CALL) {
                callServiceUtil?.initCall()
            }
        } else {
            Log.printStorage("onActivityResult: $requestCode")
            StorageUtils.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        Log.v("SEnsons,", "${UserObject.getCurrentState()}")
        // Proximity handling applies only on tab 2, the call tab. Outside IN_CALL and CONNECTING,
        // the wake lock is released so the screen stays on.
        if (UserObject.getCurrentTab() == 2) {
            if (UserObject.getCurrentState() != Constants.FragmentState.IN_CALL &&
                UserObject.getCurrentState() != Constants.FragmentState.CONNECTING
            ) {
                turnOnScreen()
            } else {
                // The listener is registered only for the proximity sensor, so event is expected
                // to be non-null here.
                if (event!!.sensor.type == Sensor.TYPE_PROXIMITY) {
                    // A reading of 0 means the sensor is covered. turnOffScreen acquires the lock
                    // only in IN_CALL, so a covered sensor while CONNECTING does nothing.
                    if (event.values[0] == 0f) {
                        turnOffScreen()
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    fun turnOnScreen() {
        powerManagerUtil?.release()
    }

    fun turnOffScreen() {
        Log.v("SEnsons,", "turnOff ${UserObject.getCurrentState()}")
        if (UserObject.getCurrentState() == Constants.FragmentState.IN_CALL) {
            powerManagerUtil?.acquire()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the call tab, index 2, is current.
        if (UserObject.getCurrentTab() != 2) {
            super.onBackPressed()
        }
    }

    fun rewardedVideo() {
        BIDReporter.reportClickReward()
        // Rewards are offered in a fixed order: friend-request limit, then double-call limit, then
        // gold once claimGoldPeriod hours have passed, else the no-limit dialog. user must be
        // non-null here.
        if (!BIDUtil.checkTimestamp(user!!.lastVideoAwardFriendRequest)) {
            Log.printReward("TEST lastVideoAwardFriendRequest")
            showVideo(RewardType.friend_limit)
        } else if (!BIDUtil.checkTimestamp(user!!.lastVideoAwardDoubleCall)) {
            Log.printReward("TEST lastVideoAwardDoubleCall")
            showVideo(RewardType.double_limit)
        } else if (BIDUtil.afterXHours(user!!.lastVideoAwardGold, Constants.claimGoldPeriod)) {
            Log.printReward("TEST lastVideoAwardGold")
            showVideo(RewardType.gold)
        } else {
            runOnUiThread(Runnable { showRewardedNoLimit() })
        }
    }

    fun rewardedGoldVideo() {
        showVideo(RewardType.gold)
    }

    private fun showVideo(type: RewardType) {
        prinerelUtil?.showRewarded(object : PrinerelUtil.RewardedListener {
            override fun videoFinish() {
                BIDReporter.reportRewardObtained()
                Log.printPrineRel("Finish video ${type.toString()}")
                // The shake event fires before the reward request, whether that request later
                // succeeds or fails.
                RxBus.publish(RxEvent.RewardedButtonShake(true));
                runRewardLimits(type)
            }

            override fun videoNotLoadingTryAgain() {
                showRewardedTryAgain()
            }

        })
    }

    private fun rewardedDoubleVideoResponseObservable(): Observable<RewardedVideoResponse> =
        Observable.create { subscriber ->
            run {
                api.fetchRewardDoubleTime(object :
                    ResponseListener<RewardedVideoResponse> {
                    override fun loading(isLoading: Boolean) {}
                    // Each API response becomes one onNext call, and a failure becomes onError.
                    override fun onResponseSuccess(rewardedVideoResponse: RewardedVideoResponse?) {
                        subscriber.onNext(rewardedVideoResponse)
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        subscriber.onError(error)
                    }
                })
            }
        }

    private fun rewardedFrienVideoResponseObservable(): Observable<RewardedVideoResponse> =
        Observable.create { subscriber ->
            run {
                api.fetchRewardFriendRequest(object :
                    ResponseListener<RewardedVideoResponse> {
                    override fun loading(isLoading: Boolean) {}
                    override fun onResponseSuccess(rewardedVideoResponse: RewardedVideoResponse?) {
                        subscriber.onNext(rewardedVideoResponse)
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        subscriber.onError(error)
                    }
                })
            }
        }

    private fun award(type: String): Single<RewardedVideoResponse> =
        Single.create { subscriber ->
            run {
                api.award(type, object :
                    ResponseListener<RewardedVideoResponse> {
                    override fun loading(isLoading: Boolean) {}
                    // The Single ends with either the response or the API error.
                    override fun onResponseSuccess(rewardedVideoResponse: RewardedVideoResponse?) {
                        subscriber.onSuccess(rewardedVideoResponse)
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        subscriber.onError(error)
                    }
                })
            }
        }

    private fun runRewardLimits(type: RewardType) {

        when (type) {
            RewardType.double_limit -> {
                rewardedDoubleVideoResponseObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<RewardedVideoResponse> {

                        override fun onComplete() {
                            Log.printReward("fetchRewardDoubleTime")
                            if (UserObject.getCurrentTab() == 2) {
                                BIDRewardDigalogManager.showDoubleTimeReward(
                                    this@DemoActivity
                                )
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: RewardedVideoResponse) {
                            globalsX.fetchUser()
                        }

                        override fun onError(e: Throwable) {
                        }

                    })
            }
            RewardType.friend_limit -> {
                rewardedFrienVideoResponseObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(FriendLimitObserver(this))

            }
            RewardType.gold -> {
                award("gold")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GoldSingleObserver())

            }
        }

    }

    private fun showRewardedNoLimit() {
        BIDReporter.reportNoMoreReward()
        BIDRewardDigalogManager.showRewardedNoLimit(this@DemoActivity)
    }

    private fun showRewardedTryAgain() {
        BIDReporter.reportNoVideoLeft()
        BIDRewardDigalogManager.showRewardedTryAgain(this@DemoActivity)
    }
}
