/*
 * Runs the call screen from matchmaking through connecting and the call itself (audio, friend
 * video, random video, XO game or match game) to evaluation or the everyone-busy screen. Each
 * stage replaces the fragment in containerCall and records itself in appState. LuaCallService
 * callbacks report matchmaking progress, while QBCallManager and BIDWebRtcSessionManager hold the
 * pending, active and current QuickBlox sessions that the session callbacks here promote and
 * close. Either onConnectedToUser or the repeating check started in onResume leads to
 * onConnectedLogic, which seeds Firebase game state under the call ID before a game fragment is
 * shown. The sensor, audio routing, RxBus subscriptions and session listeners are released in
 * onStop and onDestroy.
 */
package com.elratec.renretro.activity.call

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.BIDApp
import com.elratec.renretro.LetPermissionPreferences
import com.elratec.renretro.R
import com.elratec.renretro.RepeatHelper
import com.elratec.renretro.Status
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.OnNewCallSession
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.bus.event.PokeEvent
import com.elratec.renretro.databinding.ActivityCallBinding
import com.elratec.renretro.extentions.ContextAlert
import com.elratec.renretro.extentions.addFragment
import com.elratec.renretro.extentions.alert
import com.elratec.renretro.extentions.delayFunction
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.log
import com.elratec.renretro.extentions.toUserInfo
import com.elratec.renretro.extentions.tooString
import com.elratec.renretro.fragment.callfragments.connecting.ConnectingFragment
import com.elratec.renretro.fragment.callfragments.evaluate.CallEvaluateFragmentGeneral
import com.elratec.renretro.fragment.callfragments.evaluate.CallEvaluateGameFragment
import com.elratec.renretro.fragment.callfragments.everyonebusy.EveryoneBusyFragment
import com.elratec.renretro.fragment.callfragments.incall.InCallFragment
import com.elratec.renretro.fragment.callfragments.incall.InCallGameXOFragment
import com.elratec.renretro.fragment.callfragments.incall.InCallMatchGameFragment
import com.elratec.renretro.fragment.callfragments.outgoing.OutgoingCallFragment
import com.elratec.renretro.fragment.callfragments.profile.CallProfileFragment
import com.elratec.renretro.fragment.callfragments.videocall.RandomVideoCall
import com.elratec.renretro.fragment.callfragments.videocall.VideoCallFragment
import com.elratec.renretro.model.MatchModel
import com.elratec.renretro.model.Notification
import com.elratec.renretro.model.QuestionModel
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.ContainerLastChance
import com.elratec.renretro.model.gold.LastCallUser
import com.elratec.renretro.model.pablo.CallObject
import com.elratec.renretro.model.pablo.Ticket
import com.elratec.renretro.model.pablo.UserProfile
import com.elratec.renretro.model.poke.PokeSocket
import com.elratec.renretro.model.response.HangUpRequest
import com.elratec.renretro.model.user.Avatar
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.FriendCallManager
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.CallGameType
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.PowerManagerUtil
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.ShowFriendCallListener
import com.elratec.renretro.utils.ShowPokeListener
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.ads.PrinerelBanner
import com.elratec.renretro.utils.ads.PrinerelUtil
import com.elratec.renretro.utils.pablo.CallSer
import com.elratec.renretro.utils.pablo.LuaCallService
import com.elratec.renretro.voiceAnalys.VRecognition
import com.elratec.renretro.voiceAnalys.VoiceRcgnz
import com.elratec.renretro.voip.CallSessionX
import com.elratec.renretro.voip.CallType
import com.google.firebase.database.FirebaseDatabase
import com.renronor.vad.VadConfig
import com.quickblox.videochat.webrtc.BaseSession
import com.quickblox.videochat.webrtc.QBRTCCameraVideoCapturer
import com.quickblox.videochat.webrtc.QBRTCClient
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.QBRTCTypes
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacks
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientVideoTracksCallbacks
import com.quickblox.videochat.webrtc.callbacks.QBRTCSessionEventsCallback
import com.quickblox.videochat.webrtc.callbacks.QBRTCSessionStateCallback
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack
import com.tapadoo.alerter.Alerter
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone
import kotlin.TypeCastException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jivesoftware.smack.AbstractConnectionListener
import org.jivesoftware.smack.ConnectionListener
import org.webrtc.CameraVideoCapturer

/**
 * The activity is the CallLogicListener for its fragments and also the QuickBlox session-state,
 * session-event and video-track callback target. Fragments therefore reach the live session only
 * through the overrides below, which look the session up in BIDWebRtcSessionManager or
 * QBCallManager on every call rather than caching it.
 */
class CallActivity : BaseActivity(), BaseFragment.CallLogicListener, QBRTCSessionStateCallback<QBRTCSession>, OnNewCallSession,
    QBRTCClientSessionCallbacks, QBRTCClientVideoTracksCallbacks<QBRTCSession> {
    /**
     * Stage of the visible UI. Each setScreen* method assigns it before posting its fragment.
     * onResume rebuilds the call screen only when it is INCALL, repeatActons stops acting once it
     * is INCALL, and onNewFriendCallSession shows the accept dialog only in INCALL, EVALUATE or
     * EVERYONEBUSY; otherwise the friend call is logged as missed.
     */
    enum class AppState {
        INCALL, EVERYONEBUSY, CALLING, PROFILE, CONNECTING, EVALUATE
    }

    lateinit var binding: ActivityCallBinding
    /**
     * Starts as CALLING to match the outgoing screen that onCreate shows before any session
     * exists.
     */
    var appState = AppState.CALLING
    /**
     * Game scores are written by the in-call game fragments through the setters or the fields;
     * this class only stores them.
     */
    @JvmField var myScore = 0
    @JvmField var opponentScore = 0

    // Callers use the function forms too.
    fun setMyScore(myScore: Int) { this.myScore = myScore }
    fun setOpponentScore(opponentScore: Int) { this.opponentScore = opponentScore }
    var countGame = 0
    /**
     * Replaced on every AudioSwitch device callback registered in listenAudioOutput, and null
     * until that callback first fires.
     */
    @JvmField var selectedAudioOutput: AudioDevice? = null

    // Callers use the function forms too.
    fun getSelectedAudioOutput() = selectedAudioOutput
    /**
     * Set by the random-call observer when a ticket ID is present. In startCallFlow it selects
     * accepting the pending session over starting the current one, and in onConnectedToUser it
     * selects promoting the pending session to active.
     */
    var isCallWaiting = false
    /**
     * Assigned only in matchGameLogic on the side whose user ID equals the called user ID. Because
     * it is lateinit, reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var allStates: List<MatchModel>
    /**
     * Becomes true once an evaluate fragment is added. In onSessionClosed's branch for a session
     * that isn't the active one, it stops a late close from replacing the evaluation with the
     * everyone-busy screen.
     */
    private var alreadyOnEvaluateScreen = false
    private val callActivityViewModel: CallActivityViewModel by viewModels()
    /**
     * Subscribed when the activity object is constructed. onDestroy disposes all three
     * subscriptions, and nothing subscribes again afterwards.
     */
    private var eventShowPokeDisposable: Disposable? =
        RxBus.listen(RxEvent.EventComingPoke::class.java).subscribe({
            log("CallActivity: showPoke: onEvent ${it.pokeSocket.getEventData()}")
            showPoke(it.pokeSocket)
        }, { it.printStackTrace() })
    private var eventQBStatus: Disposable? =
        RxBus.listen(RxEvent.CheckQBStatus::class.java).subscribe({
            // The maintenance dialog appears only when the event's status is true and AppConfigObj
            // enables the QB status check. Constants.getQBStatus acts as a one-shot flag that is
            // cleared before the dialog opens, so repeated events do not stack dialogs while it
            // stays false.
            if (it.status.eventData.status && AppConfigObj.QBStatus()) {
                runOnUiThread {
                    if (Constants.getQBStatus()) {
                        Constants.setQBStatus(false)
                        Dialog.universalInfo(
                            layoutInflater,
                            this@CallActivity,
                            getString(R.string.modeMaintanence)
                        )
                    }
                }
            }
        }, { it.printStackTrace() })
    /**
     * Delivered on the main thread. Only the two listed event names are handled; any other
     * reject-action event is ignored.
     */
    private var eventEventCallActionsDisposable: Disposable? =
        RxBus.listen(RxEvent.EventRejectActions::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ actions ->
                if (actions.event == "rejectCallrejectCall" || actions.event == "rejectCall") {
                    runOnUiThread {
                        // Reacts only while the wait-call profile screen is up, and ignores
                        // rejects that carry this user's own ID, so only the other party's reject
                        // ends the attempt with the everyone-busy screen.
                        if (isWaitCallStage && userID != actions.eventData.userId) {
                            setScreenEveryoneBusy()
                        }
                    }
                }
            }, { it.printStackTrace() })
    private val TAG: String = "CallLogicFlow"
    /**
     * getUserSync on this view model is the entry point for every action that needs the signed-in
     * User. The callbacks build the userInfo maps passed to hangUp, rejectCall and acceptCall.
     */
    private val userViewModel: UserViewModel by viewModels { UserViewModelFactory(api, persistanceLayer) }
    /**
     * userGender and userID keep these defaults until the getUserSync callback in onCreate fills
     * them. waitCall treats an empty userID as "own ID not yet known".
     */
    private var userGender = "male"
    private var userID = ""
    /**
     * Filled from the active session in onConnectedLogic. onSessionClosed sends the server hang-up
     * request only when it is non-empty, so a call that never connected sends none.
     */
    var callID = ""
    /**
     * Each game stores its data under a child named after the call ID, so both peers read and
     * write the same node for one call.
     */
    private val gameRef = FirebaseDatabase.getInstance().getReference("RenreTroGame")
    private val gameRefXO = FirebaseDatabase.getInstance().getReference("RenreTroGameXO")
    /**
     * Computed once in onCreate from the current grant state and updated by
     * permissionCameraLauncher. acceptVideo in onNewFriendCallSession branches on it.
     */
    private var permissionCameraStatus = Status.INITIAL
    val statesMatches = ArrayList<Int>()
    val explodedValues = ArrayList<Int>()
    private val matchGameRef = FirebaseDatabase.getInstance().getReference("MatchGameData")
    /**
     * Symbol pool for the match game. onConnectedLogic shuffles it and takes the first 10 entries,
     * and matchGameLogic places each chosen entry twice on a 20-cell board.
     */
    private var emojis = arrayListOf(
        "\ud83e\udd23", "\ud83d\ude03", "\ud83d\ude0b", "\ud83d\ude0e", "\ud83d\ude0d", "\ud83e\udd72",
        "\ud83d\ude2a", "\ud83d\ude1b", "\ud83e\udd11", "\ud83d\ude2d", "\ud83d\ude21", "\ud83e\udd15",
        "\ud83d\ude07", "\ud83e\udd21", "\ud83c\udf6d", "\ud83e\udd65", "\ud83c\udf47",
        "\ud83c\udf48", "\ud83c\udf49", "\ud83c\udf4a", "\ud83c\udf4b", "\ud83c\udf4c", "\ud83c\udf4d",
        "\ud83e\udd6d", "\ud83c\udf4e", "\ud83c\udf4f", "\ud83c\udf50", "\ud83c\udf51", "\ud83c\udf52",
        "\ud83c\udf53", "\ud83c\udf45", "\ud83c\udf46",
        "\ud83c\udf3d", "\ud83c\udf36\ufe0f", "\ud83c\udf44", "\ud83e\udd51", "\ud83e\udd52", "\ud83e\udd66",
        "\ud83e\udd5c", "\ud83c\udf55", "\ud83c\udf54", "\ud83c\udf67", "\ud83c\udf6b", "\ud83c\udf88",
        "\ud83c\udf81", "\ud83d\udc8e", "\ud83c\udf3a", "\ud83c\udf37",
        "\u2618\ufe0f", "\ud83e\udded", "\ud83c\udf25\ufe0f", "\u2600\ufe0f", "\ud83c\udf1e", "\ud83c\udf19",
        "\u2602\ufe0f", "\u2744\ufe0f", "\ud83d\udca7", "\u2603\ufe0f", "\u2764\ufe0f", "\ud83e\udde1"
    )
    private var questions: List<QuestionModel> = mutableListOf()
    var finishBtnDur: Long = Constants.getFBTime()
    /**
     * Taken once when the activity object is created and written as a string under
     * connectionTime/<userId> for both games. System.nanoTime counts from an arbitrary origin, not
     * from wall-clock time.
     */
    val connectionTime = System.nanoTime()
    var listOfLists = arrayListOf<ArrayList<Int>>()
    /**
     * Key 0 holds the local track and other keys are remote QuickBlox user IDs. Fragments get the
     * same map object through getVideoTrackMap.
     */
    private var videoTrackMap: MutableMap<Int, QBRTCVideoTrack> = HashMap()
    /**
     * isInComingCall and isFriendCall come from the start() extras and choose the branch in
     * onCreate and startCallFlow. The accept callbacks later overwrite them with true and false.
     */
    private var isInComingCall = false
    var isFriendCall = false
    /**
     * Set only when the user accepts a second-chance call from the dialog. It then makes onResume
     * skip rebuilding the screen and makes onSessionClosed return right after recording the ended
     * session.
     */
    var isFriendCallAccept = false
    var micEnable = true
    var cameraEnable = true
    var opponentCamera = true
    var opponentMic = true
    var opponentNickName = ""
    /**
     * Set true on connect and false on disconnect. onDisconnectedFromUser waits 300 ms and closes
     * the session only if no reconnect has set it back to true.
     */
    private var isQBTurnServer = false
    private var autoRejectFromFriend = false
    private var userPremium = false
    /**
     * Once a hang-up arrives from the other user, a later disconnect no longer triggers
     * onSessionClosed from onDisconnectedFromUser, because the hang-up path has already taken
     * over.
     */
    private var triggerReceiveHangUpFromUser = false
    private var closingActivity = false
    private lateinit var luaCallService: LuaCallService
    /**
     * null until the first onResume sets it to false; the connecting state and onConnectedToUser
     * set it to true.
     */
    var doesProccesWorking: Boolean? = null
    var lastCallUser: LastCallUser? = null

    private var connectionListener: ConnectionListenerImpl? = null

    /**
     * True only between LuaCallService.waitCall showing the profile screen and the next onCreate
     * or startRetry. The reject-event subscription acts only while it is true.
     */
    private var isWaitCallStage = false
    private var mSensorManager: SensorManager? = null
    private var mProximity: Sensor? = null
    /**
     * Holds the 18-second wait created by startWaitCallTimer. It is cancelled when a pending call
     * is accepted in startCallFlow, in startRetry, and in onPause when the activity is finishing.
     */
    var timerWaitCall: CountDownTimer? = null
    private var powerManagerUtil: PowerManagerUtil? = null

    private var speechDet: VoiceRcgnz? = null
    var audioSwitch: AudioSwitch? = null

    var recursiveHack = 0
    private val DEFAULT_SAMPLE_RATE = VadConfig.SampleRate.SAMPLE_RATE_16K
    /**
     * At 16 kHz, a 160-sample frame lasts 160 / 16000 = 0.01 s, so the voice detector works on 10
     * ms frames.
     */
    private val DEFAULT_FRAME_SIZE = VadConfig.FrameSize.FRAME_SIZE_160
    private val DEFAULT_MODE = VadConfig.Mode.VERY_AGGRESSIVE
    private val DEFAULT_SILENCE_DURATION = 200
    private val DEFAULT_VOICE_DURATION = 200

    var myRecorder: VRecognition? = null


    var myIDRandomVideo = ""

    /**
     * Companion state outlives a single CallActivity instance. startRetry finishes this activity
     * and calls start() again, and the new instance still sees userInfo, lastCallUserData and
     * userFriendData.
     */
    companion object {
        var isBusy = false
        /**
         * Passed to acceptCall or startCall in startCallFlow; while it is null, the let blocks
         * there neither start nor accept a call.
         */
        var userInfo: Map<String, String>? = null
        /**
         * Built by lastCallUserInfo and cleared when a last-call or friend session ends without
         * reaching the call screen.
         */
        var lastCallUserData: LastCallUser? = null
        @JvmField var userFriendData: UserFriend? = null

        // Callers use the function forms too.
        fun setUserFriendData(userFriendData: UserFriend?) { this.userFriendData = userFriendData }

        const val REQUEST_CODE_8001: Int = 8102

        /**
         * The two extras are read back in onCreate under the same keys. FLAG_ACTIVITY_NEW_TASK
         * lets a non-activity context, such as the application in startRetry, launch the activity.
         */
        fun start(context: Context, isIncomingCall: Boolean, isFriendCall: Boolean = false, location: String) {
            // Resets QBCallManager before the new activity instance exists, so that instance
            // starts from the manager's reset state.
            QBCallManager.startOver()
            val intent = Intent(context, CallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("conversation_reason", isIncomingCall)
            intent.putExtra("EXTRA_IS_FRIEND_CALL", isFriendCall)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            log("CallActivity: start friendCall -> $isFriendCall -> isInComing -> $isIncomingCall")
            context.startActivity(intent)
        }

        /**
         * Only the avatar URL, premium flag, nickname and id come from the arguments; the other
         * LastCallUser and Avatar fields get fixed empty strings, 0 or true.
         */
        fun lastCallUserInfo(url: String, isPremium: Boolean, nickname: String, id: String) {
            lastCallUserData =
                LastCallUser("", Avatar("", "", "", url, 0, true, isPremium), nickname, true, id, "", "", true)
        }
    }

    private fun clearAppNotifications() {
    }

    /**
     * Read again on every access. When it is null, the reject and hang-up paths that use it pass
     * null as the userInfo map.
     */
    private val userX: User?
        get() = UserViewModel.getUserX()

    /**
     * The order matters: the binding must exist before the ad callback touches lytAddContainer,
     * and luaCallService must be built before any delayed initCall or bindCallService path runs.
     * The intent extras must be read before the session branch that depends on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays; it is
        // set only for random video calls.
        if (Constants.getCallGameType() == CallGameType.RandomVideo) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleSystemBarsColor(R.color.dodger_blue_light)

        // Computed before any friend call can be accepted, so acceptVideo never sees the INITIAL
        // default.
        permissionCameraStatus = initialPermission(Manifest.permission.CAMERA)
        isWaitCallStage = false

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Fills the premium flag, gender and user ID, then decides the banner. Non-premium users
        // without the no-ads status get a banner; everyone else has the container hidden.
        userViewModel.getUserSync("callActivity", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                userPremium = user?.isPremium()!!
                userGender = user?.getGender() ?: "male"
                userID = user.get_id()

                if (!userPremium) {
                    if (PermissionUtil.getNoAdsStatus(this@CallActivity)) {
                        binding.lytAddContainer.gone()
                    } else {
                        // The banner callback is wrapped in runOnUiThread before views are
                        // touched. A null banner hides the container instead of leaving empty
                        // space.
                        PrinerelBanner.initBanner(this@CallActivity) { bannerView ->
                            runOnUiThread {
                                if (bannerView != null) {
                                    binding.lytAddContainer.isEnabled = false
                                    binding.lytAddContainer.addView(bannerView)
                                } else {
                                    binding.lytAddContainer.gone()
                                }
                            }
                        }
                    }
                } else {
                    binding.lytAddContainer.gone()
                }
            }
        })

        // Device preference order depends on whether the speaker was last active
        audioSwitch = if (PermissionUtil.getIsSpeakerActive(this@CallActivity)) {
            // AudioSwitch picks the first available device in its preference list, so a headset
            // always wins. listenAudioOutput records whether the last chosen device was the
            // speakerphone, and that decides whether Speakerphone ranks before Earpiece in this
            // list.
            AudioSwitch(
                this@CallActivity,
                true,
                preferredDeviceList = listOf(
                    AudioDevice.BluetoothHeadset::class.java,
                    AudioDevice.WiredHeadset::class.java,
                    AudioDevice.Speakerphone::class.java,
                    AudioDevice.Earpiece::class.java,
                )
            )
        } else {
            AudioSwitch(
                this@CallActivity,
                true,
                preferredDeviceList = listOf(
                    AudioDevice.BluetoothHeadset::class.java,
                    AudioDevice.WiredHeadset::class.java,
                    AudioDevice.Earpiece::class.java,
                    AudioDevice.Speakerphone::class.java
                )
            )
        }

        // Shows the outgoing screen at once so the user sees something while the matchmaking
        // service and session lookups are set up.
        setScreenOutgoingCall(isShowFinishButton = false, fromWaitingCall = false)
        // LuaCallService reports matchmaking progress through these callbacks; they change the
        // screen, the profile in UserObject and the ticket ID in QBCallManager.
        luaCallService = LuaCallService(api, this, object : CallSer {
            // A new match search re-enables retry and clears any profile left from the previous
            // attempt.
            override fun callInit(call: String) {
                QBCallManager.setRetryActive(true)
                UserObject.setProfile(null)
            }

            // onCallReceive runs before the user lookup, and the session setup itself happens in
            // QbCallStartUserCallBack once the User is available.
            override fun qbCallStart(
                call: CallObject,
                userProfile: UserProfile,
                token: String,
                ticketId: String
            ) {
                log("CallActivity: qbCallStart qbCallStart: $call \n userProfile: $userProfile \n Token: $token Ticket: $ticketId")
                luaCallService.onCallReceive()
                userViewModel.getUserSync("qbCallStart", QbCallStartUserCallBack(call, token, ticketId, userProfile, this@CallActivity))
            }

            // Only stores the ticket. The random-call observer in onCreate acts when it finds a
            // non-empty ticket ID.
            override fun autoAccept(token: String, ticketID: String) {
                log("CallActivity: LuaCallService autoAccept  $token $ticketID")
                QBCallManager.setTicketID(ticketID)
            }

            override fun waitCall() {
                log("CallActivity: LuaCallService waitCall ")
            }

            // Picks which side's profile to show as the opponent.
            override fun waitCall(profiles: Ticket.Result.Profile, callId: String) {

                log("CallActivity:($userID) LuaCallService profiles: $profiles")
                luaCallService.onCallReceive()
                // Traced cases: with an empty userID the initiator is shown; with userID equal to
                // the initiator's ID the receiver is shown; any other ID also gets the initiator.
                UserObject.setProfile(
                    if (userID == "") {
                        profiles.getInitiator()
                    } else if (userID == profiles.getInitiator().getId()) {
                        profiles.getReceiver()
                    } else {
                        profiles.getInitiator()
                    }
                )
                // Set before the screen change so that a reject event arriving during the profile
                // screen is already handled.
                isWaitCallStage = true
                setCallProfileScreen(callId, "WAIT_FOR_AUTO_CALL")
            }

            override fun changeViewState(state: Constants.FragmentState) {
                log("CallActivity: LuaCallService changeViewState: $state")
            }

            override fun everyoneBusy() {
                log("CallActivity: LuaCallService everyoneBusy")
                setScreenEveryoneBusy()
            }
        })

        BIDAddFriendManager.registerApi(api)
        powerManagerUtil = PowerManagerUtil(getSystemService(Context.POWER_SERVICE))

        mSensorManager =
            getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mProximity = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        // Read only when extras exist; otherwise both flags keep their false field defaults, which
        // means an outgoing random call.
        if (intent != null && intent.extras != null) {
            isInComingCall = getIntent()?.extras?.getBoolean("conversation_reason") ?: true
            isFriendCall = getIntent()?.extras?.getBoolean("EXTRA_IS_FRIEND_CALL") ?: false
        }

        // With no active session, an outgoing random call waits 2 s before initCall. Friend calls
        // and incoming calls go straight to bindCallService, which attaches listeners and starts
        // or accepts the session.
        if (QBCallManager.getActiveSession() == null) {
            if (!isInComingCall) {
                if (isFriendCall) {
                    bindCallService()
                } else {
                    // The second argument marks this outgoing screen as coming from the waiting
                    // path.
                    setScreenOutgoingCall(false, true)
                    delayFunction({
                        luaCallService.initCall("isInComingCall")
                    }, 2000)
                }
            } else {
                bindCallService()
            }
        } else {

            // An active session already exists when the activity is started again during a call.
            // The outgoing screen is shown first, and after 2 s the screen matching the session's
            // call type and game type is chosen.
            val activeSession = QBCallManager.getActiveSession()
            setScreenOutgoingCall(isShowFinishButton = false, fromWaitingCall = false)

            delayFunction({
                if (activeSession?.callType == CallType.VIDEOFRIEND) {
                    setScreenVideoCall()
                } else if (activeSession?.callType == CallType.LASTCALL) {
                    setScreenInCall()
                } else if (Constants.getCallGameType() == CallGameType.XOGame && activeSession?.callType == CallType.RANDOM) {
                    setScreenInGameXO()
                } else if (Constants.getCallGameType() == CallGameType.RandomVideo && activeSession?.callType == CallType.RANDOM) {
                    setRandomVideoCall()
                } else if (Constants.getCallGameType() == CallGameType.MatchGame && activeSession?.callType == CallType.RANDOM) {
                    setScreenInGameMatch()
                } else {
                    setScreenInCall()
                }
                // A video conference also sets the QB video pass flag in QBCallManager,
                // independent of which screen was chosen.
                if (activeSession?.session?.conferenceType == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO)
                    QBCallManager.setQBVideoPass(true)
            }, 2000)
        }
        // Runs on every onCreate. onSessionClosed reads QBCallManager.getPassCloseFlow() to decide
        // whether to only stop the timer and return.
        QBCallManager.onClearPassCloseFlow()

        // On success the friend call dialog logic runs only while the activity is live; on error
        // any open dialog from the dialog manager is dismissed.
        callActivityViewModel.observeFriendCall().observe(this@CallActivity) {
            Log.v(
                "LogCall",
                "observeFriendCall -> $it"
            )
            if (com.elratec.renretro.utils.Status.SUCCESS == it.status) {
                if (isActivityLive) {
                    this@CallActivity.onNewFriendCallSession()
                }
            } else if (com.elratec.renretro.utils.Status.ERROR == it.status) {
                var bidDialogPlusManager = getBidDialogPlusManager()
                bidDialogPlusManager?.dismiss()
            }
        }

        // Acts only on success with a non-empty ticket ID. It marks the call as waiting and, if no
        // session is active yet, hands over to PendingSessionUserCallBack with the signed-in user.
        callActivityViewModel.observeRandomCall().observe(this@CallActivity, {
            if (com.elratec.renretro.utils.Status.SUCCESS == it.status) {
                if (QBCallManager.getTicketID().isNotEmpty()) {
                    isCallWaiting = true
                    if (QBCallManager.getActiveSession() == null) {
                        userViewModel.getUserSync("autoAccept", PendingSessionUserCallBack(this))
                    }
                }
            }
        })
    }


    /**
     * Before API 23, permissions are granted at install, so this is always false there and the
     * status becomes GRANTED_ALREADY.
     */
    private fun shouldAskPermission(permission: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
            this,
            permission
        ) != PackageManager.PERMISSION_GRANTED

    /**
     * The rationale check comes first because the system reports it only after a denial. A
     * permission never recorded as asked maps to NOT_ASKED, and anything else that is still denied
     * maps to DENIED_WITH_NEVER_ASK.
     */
    private fun initialPermission(permission: String): Status {
        return when {
            shouldAskPermission(permission) -> {
                when {
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
                        Status.DENIED_WITH_RATIONALE
                    }
                    LetPermissionPreferences(this).isFirstTimeAsking(permission) -> {
                        Status.NOT_ASKED
                    }
                    else -> {
                        Status.DENIED_WITH_NEVER_ASK
                    }
                }
            }
            else -> {
                Status.GRANTED_ALREADY
            }
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val permissionCameraLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            val previous = permissionCameraStatus
            // previous is the status before this result. Example: NOT_ASKED then a permanent
            // denial gives DENIED_WITH_NEVER_ASK, which re-launches the request and shows the
            // settings dialog; a second permanent-denial result in a row finds previous equal and
            // does nothing.
            permissionCameraStatus = when {
                isGranted -> {
                    Status.GRANTED_ALREADY
                }
                !isGranted -> {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // Records that the camera has been asked, so a later denial without
                        // rationale maps to DENIED_WITH_NEVER_ASK instead of NOT_ASKED.
                        LetPermissionPreferences(this).firstTimeAsking(
                            Manifest.permission.CAMERA,
                            false
                        )
                        Status.DENIED_WITH_RATIONALE
                    } else if (LetPermissionPreferences(this).isFirstTimeAsking(Manifest.permission.CAMERA)) {
                        Status.NOT_ASKED
                    } else {
                        Status.DENIED_WITH_NEVER_ASK
                    }
                }
                else -> {
                    Status.INITIAL
                }
            }

            when (permissionCameraStatus) {
                Status.GRANTED_ALREADY -> {
                    // Granting the permission goes straight on to accepting the pending friend
                    // session through grantedCameraCallback.
                    userViewModel.getUserSync("friendcall", grantedCameraCallback(this))
                }
                Status.DENIED_WITH_RATIONALE -> {
                    Dialog.permissionAccessRequest(
                        layoutInflater,
                        this@CallActivity,
                        getString(R.string.deniedpermCamera),
                        cameraRationaleCallback(this)
                    )
                }
                // Only on the transition into DENIED_WITH_NEVER_ASK, so the re-launch cannot
                // repeat on each new result.
                Status.DENIED_WITH_NEVER_ASK -> if (previous != Status.DENIED_WITH_NEVER_ASK) {
                    launchCameraPermission()
                    // Waits 1 s and shows the settings dialog only if the window has focus, which
                    // it lacks while the system permission prompt is on top.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (hasWindowFocus()) {
                            Dialog.permissionAccessNavigateSetting(
                                layoutInflater,
                                this@CallActivity,
                                getString(R.string.camera_denied),
                                cameraSettingsCallback(this)
                            )
                        }
                    }, 1000)
                }
                else -> {
                }
            }
        }


    fun launchCameraPermission() = permissionCameraLauncher.launch(Manifest.permission.CAMERA)

    /**
     * unregisterSensor sets mSensorManager and sensorEvents to null, so after the first onStop
     * this registration call passes nothing and registers no listener.
     */
    override fun onResume() {
        super.onResume()
        doesProccesWorking = false
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        mSensorManager?.registerListener(sensorEvents, mProximity, SensorManager.SENSOR_DELAY_NORMAL)
        // Rebuilds the in-call screen after returning to the activity. Game and random-video
        // screens also drop the proximity sensor, so the screen does not blank during them.
        if (appState == AppState.INCALL) {

            val activeSession = QBCallManager.getActiveSession()
            if (activeSession != null) {
                Log.logLog("FriendCall Accept: $isFriendCallAccept $isFriendCall $isInComingCall")
                // After a second-chance accept the session is being swapped, and redrawing the old
                // call screen is skipped.
                if (isFriendCallAccept) return

                if (activeSession?.callType == CallType.VIDEOFRIEND) {
                    setScreenVideoCall()
                } else if (activeSession?.callType == CallType.LASTCALL) {
                    when (activeSession?.session?.conferenceType) {
                        QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO -> {
                            setScreenInCall()
                        }
                        QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO -> {
                            unregisterSensor()
                            setRandomVideoCall()
                        }
                        else -> {
                        }
                    }
                } else if (Constants.getCallGameType() == CallGameType.XOGame && activeSession?.callType == CallType.RANDOM) {
                    unregisterSensor()
                    setScreenInGameXO()
                } else if (Constants.getCallGameType() == CallGameType.RandomVideo && activeSession?.callType == CallType.RANDOM) {
                    unregisterSensor()
                    setRandomVideoCall()
                } else if (Constants.getCallGameType() == CallGameType.MatchGame && activeSession?.callType == CallType.RANDOM) {
                    unregisterSensor()
                    setScreenInGameMatch()
                } else {
                    setScreenInCall()
                }
            }
        }
        // Restarts the call listener in the view model on every resume, whether or not a call is
        // active.
        callActivityViewModel.initCallListener()
        // A fresh flag each resume lets the repeated lambda run onConnectedLogic at most once per
        // resume. onPause and the in-call setScreen methods remove the repeating runnable.
        val stopLooping = Ref.BooleanRef()
        stopLooping.element = true
        RepeatHelper.repeatDelayed(100, repeatActons(stopLooping, this))

    }

    /**
     * Ignored when the activity isn't live. The PokeEvent fields are copied from the socket's user
     * data, and the dialog is shown on the UI thread.
     */
    private fun showPoke(pokeSocket: PokeSocket) {
        if (!isActivityLive) {
            return
        }
        log("CallActivity: showPoke: onEvent ${pokeSocket.getEventName()}")
        runOnUiThread {
            getBidDialogPlusManager()?.showPoke(
                this,
                PokeEvent(
                    pokeSocket.getEventData().getUserData().getNickname(),
                    pokeSocket.getEventData().getUserData().getLevel().getName(),
                    pokeSocket.getEventData().getUserId(),
                    pokeSocket.getEventData().getUserData().getVoiceId(),
                    pokeSocket.getEventData().getUserData().getAvatar().getUrl(),
                    pokeSocket.getEventData().getUserData().isPremium(),
                ),
                pokeListener(this)
            )
        }
    }

    /**
     * The signed-in user is fetched first, because QBCallManager needs both the caller and the
     * friend to place the call.
     */
    fun callWithFriend(userFriend: UserFriend) {
        userViewModel.getUserSync("friendCallClick", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.callUserFriend(api, userFriend, user, friendCallManager(user, userFriend, this@CallActivity))
            }
        })
    }

    /**
     * The repeating connection check stops on every pause, not only when finishing.
     */
    override fun onPause() {
        super.onPause()
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }

        if (isFinishing) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            BIDWebRtcSessionManager.getCurrentSession()?.run {
                val session = CallSessionX(this)
                Log.v("CallLogicFlow", "Kapaniyorum!>> ${tooString(this)}")
                // When finishing, LASTCALL and FRIEND sessions are left open; every other current
                // session is hung up with a null userInfo map.
                when (session.callType) {
                    CallType.LASTCALL, CallType.FRIEND -> {

                    }
                    else -> {
                        BIDWebRtcSessionManager.getCurrentSession()?.hangUp(null)
                    }
                }
            }
            // Prevents the 18-second wait from firing setScreenEveryoneBusy on an activity that is
            // already closing.
            timerWaitCall?.cancel()
        }
    }

    override fun onStop() {
        super.onStop()
        Log.logLog("onStop activit y")
        unregisterSensor()
    }

    /**
     * The safe calls make repeat calls do nothing. The wake-lock helper is released before being
     * dropped, so the screen is not left held off.
     */
    private fun unregisterSensor() {
        mSensorManager?.unregisterListener(sensorEvents, mProximity)
        mSensorManager = null
        mProximity = null
        powerManagerUtil?.release()
        powerManagerUtil = null
        sensorEvents = null
    }

    /**
     * The sensor is unregistered before super.onDestroy. Audio routing is released, session
     * listeners are removed, and each subscription is disposed only if it still exists and is
     * active.
     */
    override fun onDestroy() {
        unregisterSensor()
        super.onDestroy()
        Log.logLog("onDestroy activity")

        releaseAudioOutput()
        UserObject.setProfile(null)

        removeCallService("onDestroy")
        if (eventShowPokeDisposable != null && eventShowPokeDisposable?.isDisposed == false) {
            eventShowPokeDisposable?.dispose()
        }
        if (eventQBStatus != null && eventQBStatus?.isDisposed == false) {
            eventQBStatus?.dispose()
        }
        if (eventEventCallActionsDisposable != null && eventEventCallActionsDisposable?.isDisposed == false) {
            eventEventCallActionsDisposable?.dispose()
        }
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
    }

    /**
     * The start callback persists whether the speakerphone is chosen, which onCreate uses for the
     * next device order, then forwards the device list and selection to the caller. activate()
     * follows start(), which must run first.
     */
    fun listenAudioOutput(result: (List<AudioDevice>, AudioDevice?) -> Unit) {
        audioSwitch?.start { audioDevices, audioDevice ->
            PermissionUtil.setIsSpeakerActive(this, audioDevice is AudioDevice.Speakerphone)
            selectedAudioOutput = audioDevice
            result.invoke(audioDevices, audioDevice)
        }
        audioSwitch?.activate()
    }

    /**
     * Returns without change when no speakerphone is available.
     */
    fun switchAudioToSpeakerForGame() {
        val hasSpeaker =
            audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.Speakerphone }
                ?: return

        audioSwitch?.selectDevice(hasSpeaker)
    }

    /**
     * Toggles the output. From the speakerphone it moves to Bluetooth, else wired headset, else
     * earpiece; from any other device it moves to the speakerphone. Example: speaker active with
     * only a wired headset plugged in selects the wired headset.
     */
    fun switchAudioOutput() {
        if (audioSwitch?.selectedAudioDevice is AudioDevice.Speakerphone) {
            val hasBluetooth =
                audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.BluetoothHeadset }
            if (hasBluetooth is AudioDevice.BluetoothHeadset) {
                audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.BluetoothHeadset }
                    ?.let {
                        audioSwitch?.selectDevice(it)
                    }
            } else {
                val hasWiredHeadset =
                    audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.WiredHeadset }
                if (hasWiredHeadset is AudioDevice.WiredHeadset) {
                    audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.WiredHeadset }
                        ?.let { audioSwitch?.selectDevice(it) }
                } else {
                    audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.Earpiece }
                        ?.let { audioSwitch?.selectDevice(it) }
                }
            }
        } else {
            audioSwitch?.availableAudioDevices?.firstOrNull { it is AudioDevice.Speakerphone }?.let {
                audioSwitch?.selectDevice(it)
            }
        }
    }

    fun releaseAudioOutput() {
        audioSwitch?.stop()
    }

    /**
     * Detaches the activity from the session callbacks and clears the last-call answered hook, so
     * a later last-call answer cannot call back into this destroyed activity.
     */
    private fun removeCallService(location: String) {
        Log.v(
            TAG,
            "removeCallService - $location"
        )
        Log.printFriendy("removeCallService $location")
        removeListeners()
        QBCallManager.setLastCallOnAnswered(null)
    }

    /**
     * Every finish path, including those in startRetry and finishCallProcess, tells luaCallService
     * that the call was finished and stops the dial tone before the activity closes.
     */
    override fun finish() {
        luaCallService.finishCallClick()
        stopOnDialtone()
        super.finish()
    }

    /**
     * The session-events listener is attached to the global QBRTCClient. The state and video-track
     * listeners attach only to the session that is current at this moment; with no current session
     * they are not attached.
     */
    private fun addListeners() {
        log("addListeners")
        addSessionEventsListener(this)
        addSessionStateListener(this)
        addVideoTrackListener(this)
        connectionListener = ConnectionListenerImpl()
        addConnectionListener(connectionListener)
    }

    /**
     * Looks the current session up again, so if it changed after addListeners, the removal targets
     * the new session rather than the one listened to.
     */
    fun removeListeners() {
        log("removeListeners ${QBCallManager.getActiveSession()?.callType}")

        removeSessionEventsListener(this)
        removeSessionStateListener(this)
        removeVideoTrackListener(this)
        removeConnectionListener(connectionListener)
    }

    private fun removeSessionStateListener(clientConnectionCallbacks: QBRTCSessionStateCallback<*>?) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.removeSessionCallbacksListener(clientConnectionCallbacks)
    }

    private fun removeSessionEventsListener(eventsCallback: QBRTCSessionEventsCallback?) {
        QBRTCClient.getInstance(applicationContext).removeSessionsCallbacksListener(eventsCallback)
    }

    private fun addSessionStateListener(clientConnectionCallbacks: QBRTCSessionStateCallback<*>?) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.addSessionCallbacksListener(clientConnectionCallbacks)
    }

    private fun addSessionEventsListener(eventsCallback: QBRTCSessionEventsCallback?) {
        QBRTCClient.getInstance(applicationContext).addSessionCallbacksListener(eventsCallback)
    }


    fun bindCallService() {
        startCallFlow()
    }

    /**
     * Only result code 1002 is handled. A true login_result starts the call flow; false, or a
     * missing extra, shows an alert that finishes the activity when dismissed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        log("CallActivity: onActivityResult requestCode=$requestCode, resultCode= $resultCode")
        if (resultCode == 1002) {
            if (data != null) {
                val login = data.getBooleanExtra("login_result", false)
                log("CallActivity: onActivityResult $login")
                if (login) {
                    startCallFlow()
                } else {
                    alert(
                        this,
                        "Arama servisi ba\u015far\u0131s\u0131z!",
                        "internet ba\u011flant\u0131n\u0131z\u0131 kontrol edin!",
                        object : ContextAlert {
                            override fun dismiss() {
                                finish()
                            }
                        })
                }
            }
        }
    }

    /**
     * Listeners and the last-call hook are in place before any start or accept call, so the first
     * session callbacks reach this activity.
     */
    private fun startCallFlow() {
        addListeners()
        // When a last call is answered, answeredLastCall swaps the pending session in as the
        // current one.
        QBCallManager.setLastCallOnAnswered(object : QBCallManager.LastCallAnswered {
            override fun answered() {
                answeredLastCall()
            }
        })
        LogKT.printCallFlow("isInComingCall: $isInComingCall & isFriendCall: $isFriendCall & $userInfo")
        // Incoming calls are handled by CallFlowUserCallBack once the user is available. Outgoing
        // random calls accept the pending session when waiting, or start the current one
        // otherwise; friend calls start with the friend's user info from QBCallManager.
        if (isInComingCall) {
            userViewModel.getUserSync("friendCall", CallFlowUserCallBack())
        } else {
            if (!isFriendCall) {
                // Accepting a waiting call cancels the 18-second timeout first, so it cannot show
                // the busy screen mid-accept.
                if (isCallWaiting ) {
                    timerWaitCall?.cancel()
                    userInfo?.let { user ->
                        QBCallManager.getPendingSession()?.session?.acceptCall(user)
                    }
                } else {
                    userInfo?.let { user ->
                        BIDWebRtcSessionManager.getCurrentCallSession()?.session?.startCall(user)
                    }
                }
            } else {
                val friendUserInfo = QBCallManager.getFriendUserInfo()
                BIDWebRtcSessionManager.getCurrentCallSession()?.session?.startCall(friendUserInfo)
            }
        }
    }

    /**
     * Reached from onConnectedToUser and from the repeating check in onResume. It does nothing
     * without an active session.
     */
    fun onConnectedLogic(qbrtcSession: QBRTCSession?) {
        QBCallManager.getActiveSession()?.let { callID = it.getCallID() }
        if (QBCallManager.getActiveSession() != null) {

            // The XO game records this user as activePlayer and stores its connectionTime under
            // the call ID.
            if (Constants.getCallGameType() == CallGameType.XOGame && QBCallManager.getActiveSession()?.callType == CallType.RANDOM) {
                userViewModel.getUserSync("SubsFlow", object : UserViewModel.UserCallBack {
                    override fun get(user: User) {
                        gameRefXO.child(QBCallManager.getActiveSession()!!.getCallID())
                            .child("activePlayer").setValue(user.getId())
                        gameRefXO.child(QBCallManager.getActiveSession()!!.getCallID())
                            .child("connectionTime").child(user.getId())
                            .setValue(connectionTime.toString())
                    }
                })
                if (Prinerel.getPrinerelUtil()?.interstitial?.isLoaded != true) {
                    Prinerel.getPrinerelUtil()?.initInterstitial()
                }
                // The range 0..15 includes both ends, so 16 cells state0 to state15 are reset to 2
                // before the XO fragment is shown.
                for (i in 0..15) {
                    gameRefXO.child(QBCallManager.getActiveSession()!!.getCallID())
                        .child("GameStates").child("state$i").setValue(2)
                }
                runOnUiThread {
                    unregisterSensor()
                    setScreenInGameXO()
                }

            } else if (Constants.getCallGameType() == CallGameType.MatchGame && QBCallManager.getActiveSession()?.callType == CallType.RANDOM) {
                // Chosen once per connection, outside the callback, so the board built later uses
                // this one selection.
                val shuffledEmojis = emojis.shuffled().take(10)
                userViewModel.getUserSync("SubsFlow", object : UserViewModel.UserCallBack {
                    override fun get(user: User) {
                        matchGameRef.child(QBCallManager.getActiveSession()!!.getCallID())
                            .child("activePlayer").setValue(user.getId())

                        // The board is built only after the connectionTime write succeeds, and
                        // only when the session reports a called user ID.
                        matchGameRef.child(QBCallManager.getActiveSession()!!.getCallID())
                            .child("connectionTime").child(user.getId())
                            .setValue(connectionTime.toString()).addOnCompleteListener {
                                if (it.isSuccessful) {
                                    run {
                                        QBCallManager.getActiveSession()
                                            ?.getCalledUserId()?.let { calledUserId ->
                                                matchGameLogic(
                                                    shuffledEmojis, user.getId(), calledUserId
                                                )
                                            }
                                    }
                                }
                            }
                    }
                })

            } else if (Constants.getCallGameType() == CallGameType.RandomVideo && QBCallManager.getActiveSession()?.callType == CallType.RANDOM) {

                if (Prinerel.getPrinerelUtil()?.interstitial?.isLoaded != true) {
                    Prinerel.getPrinerelUtil()?.initInterstitial()
                }

                runOnUiThread {
                    qbrtcSession?.let { qbrtcSession ->
                        val callType = CallSessionX(qbrtcSession)
                        when (callType.callType) {
                            CallType.VIDEOFRIEND -> {
                                setScreenVideoCall()
                                unregisterSensor()
                            }
                            else -> {
                                unregisterSensor()
                                setRandomVideoCall()
                            }
                        }

                    }
                }
            } else {
                // Non-game calls choose the screen from the session's own call type; a last call's
                // screen depends on its conference type.
                runOnUiThread {

                    qbrtcSession?.let { qbrtcSession ->
                        val callType = CallSessionX(qbrtcSession)
                        when (callType.callType) {
                            CallType.LASTCALL -> {
                                when (qbrtcSession.conferenceType) {
                                    QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO -> {
                                        setScreenInCall()
                                    }
                                    QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO -> {
                                        unregisterSensor()
                                        setRandomVideoCall()
                                    }
                                    else -> {
                                    }
                                }
                            }
                            CallType.VIDEOFRIEND -> {
                                setScreenVideoCall()
                            }
                            else -> {
                                setScreenInCall()
                            }
                        }
                    }

                }
            }
        }

    }



    /**
     * The side whose user ID equals the called user ID builds the board; the other side only waits
     * and then shows the game.
     */
    private fun matchGameLogic(
        shuffledEmojis: List<String>,
        authId: String,
        activeUserId: String
    ) {
        if (Prinerel.getPrinerelUtil()?.interstitial?.isLoaded != true) {
            Prinerel.getPrinerelUtil()?.initInterstitial()
        }
        // Example: 10 symbols, each used twice with state 0, give 20 cells. They are shuffled and
        // written as state0 to state19, and this side shows the game at once.
        if (authId == activeUserId) {

            allStates = mutableListOf(
                MatchModel(0, shuffledEmojis[0]),
                MatchModel(0, shuffledEmojis[1]),
                MatchModel(0, shuffledEmojis[2]),
                MatchModel(0, shuffledEmojis[3]),
                MatchModel(0, shuffledEmojis[4]),
                MatchModel(0, shuffledEmojis[5]),
                MatchModel(0, shuffledEmojis[6]),
                MatchModel(0, shuffledEmojis[7]),
                MatchModel(0, shuffledEmojis[8]),
                MatchModel(0, shuffledEmojis[9]),
                MatchModel(0, shuffledEmojis[0]),
                MatchModel(0, shuffledEmojis[1]),
                MatchModel(0, shuffledEmojis[2]),
                MatchModel(0, shuffledEmojis[3]),
                MatchModel(0, shuffledEmojis[4]),
                MatchModel(0, shuffledEmojis[5]),
                MatchModel(0, shuffledEmojis[6]),
                MatchModel(0, shuffledEmojis[7]),
                MatchModel(0, shuffledEmojis[8]),
                MatchModel(0, shuffledEmojis[9])
            )
            // Taking allStates.size elements of the shuffled sequence keeps every cell, so this is
            // a plain full shuffle.
            allStates = allStates.asSequence().shuffled().take(allStates.size).toMutableList()
            for (i in 0..19) {
                matchGameRef.child(QBCallManager.getActiveSession()!!.getCallID())
                    .child("GameStates")
                    .child("state$i").setValue(allStates[i])
            }

            runOnUiThread {
                unregisterSensor()
                setScreenInGameMatch()
            }
        } else {

            // The non-building side waits 1200 ms before showing the game, giving the other side
            // time to write the board.
            Handler(Looper.getMainLooper()).postDelayed({
                runOnUiThread {
                    unregisterSensor()
                    setScreenInGameMatch()
                }
            }, 1200)

        }
    }

    /**
     * Disconnects are given a 300 ms grace period. The session is closed only if no reconnect and
     * no hang-up from the user arrived in between.
     */
    override fun onDisconnectedFromUser(session: QBRTCSession?, userId: Int?) {
        isQBTurnServer = false
        val callerId = session?.callerID
        log("CallActivity: onDisconnectedFromUser() is started. // user: $userId // $callerId")
        showToast("Disconnected from user!")
        lifecycleScope.launch {
            delay(300)
            if (!isQBTurnServer && !triggerReceiveHangUpFromUser) {
                onSessionClosed(session)
            }
        }
    }

    /**
     * Marks the TURN connection as up, so a pending disconnect check will not close the session.
     */
    override fun onConnectedToUser(qbrtcSession: QBRTCSession?, userId: Int?) {
        isQBTurnServer = true
        doesProccesWorking = true
        // A waiting call promotes the pending session to active; otherwise the current session is
        // wrapped and made active, dropping any pending one.
        if(isCallWaiting) {
            if (QBCallManager.getPendingSession() != null) {
                QBCallManager.setActiveSession(QBCallManager.getPendingSession()!!)
                QBCallManager.removePendingSession()
            }
        }else {
            if (BIDWebRtcSessionManager.getCurrentSession() != null) {
                QBCallManager.setActiveSession(
                    CallSessionX(
                        BIDWebRtcSessionManager.getCurrentSession()!!
                    )
                )
                QBCallManager.removePendingSession()
            }
        }
        onConnectedLogic(qbrtcSession)
    }

    /**
     * The evaluate fragment appears only when the closed connection's user ID equals the signed-in
     * user's voice ID. Game types other than RandomVideo get the game evaluation.
     */
    override fun onConnectionClosedForUser(session: QBRTCSession?, userId: Int?) {
        unregisterSensor()
        if (session != null) {
            val user = userX
            if (user != null && userId != null && user.getVoiceId() == userId) {
                if (Constants.getCallGameType() != CallGameType.None && Constants.getCallGameType() != CallGameType.RandomVideo) {
                    alreadyOnEvaluateScreen = true
                    addFragment(
                        supportFragmentManager,
                        R.id.containerCall,
                        CallEvaluateGameFragment.newInstance(),
                        "CallEvaluateFragment"
                    )
                } else {
                    addFragment(
                        supportFragmentManager,
                        R.id.containerCall,
                        CallEvaluateFragmentGeneral.newInstance(),
                        "CallEvaluateFragment"
                    )
                }
            }
        }
    }

    /**
     * Only the CONNECTING state is handled, and only for random-type calls; last-call and friend
     * calls keep their current screen while connecting.
     */
    override fun onStateChanged(session: QBRTCSession?, state: BaseSession.QBRTCSessionState?) {
        when (state) {
            BaseSession.QBRTCSessionState.QB_RTC_SESSION_CONNECTING -> {
                session?.let {
                    val callType = CallSessionX(it)
                    when (callType.callType) {
                        CallType.LASTCALL, CallType.FRIEND, CallType.VIDEOFRIEND -> {

                        }
                        else -> {
                            doesProccesWorking = true
                            setScreenConnecting()
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    override fun onUserNotAnswer(qbrtcSession: QBRTCSession?, userId: Int?) {
        log("CallActivity: onUserNotAnswer() is started. ${qbrtcSession?.callerID} // user: $userId ")
        Log.d(TAG, "onUserNotAnswer() is started. ${qbrtcSession?.callerID} // user: $userId ")

    }

    override fun onSessionStartClose(qbrtcSession: QBRTCSession?) {
        log("CallActivity: onSessionStartClose() is started. ${qbrtcSession?.callerID} ")
    }

    /**
     * The screen is woken by releasing the wake lock, since the user may be holding the phone to
     * their ear.
     */
    override fun onReceiveHangUpFromUser(
        qbrtcSession: QBRTCSession?,
        user: Int?,
        userInfo: MutableMap<String, String>?
    ) {
        triggerReceiveHangUpFromUser = true
        showToast("Hangup from user")
        turnOnScreen()
        // A hang-up for the active session updates the friend name and auto-reject flag, and shows
        // the busy screen only when the call had not yet reached INCALL.
        if (QBCallManager.getActiveSession()?.session?.callerID == qbrtcSession?.callerID) {
            log("CallActivity: onReceiveHangUpFromUser() check user true")
            qbrtcSession?.let {
                val session = CallSessionX(it)
                when (session.callType) {
                    CallType.LASTCALL, CallType.FRIEND, CallType.VIDEOFRIEND -> {
                        if (userInfo == null) {
                            friendName = session.getUserNickname()
                        } else {
                            userInfo["nickname"]?.let { nickname -> friendName = nickname }
                        }
                        if (userInfo != null && userInfo.containsKey("autoRejectFromFriend")) {
                            // Only the exact string "true" counts; any other value sets the flag
                            // false.
                            autoRejectFromFriend = userInfo.get("autoRejectFromFriend") == "true"
                        }
                        if (appState != AppState.INCALL) {
                            setScreenEveryoneBusy()
                        }
                    }
                    else -> {

                    }
                }
            }
        } else {
            log("CallActivity: onReceiveHangUpFromUser() -> check user false")
            qbrtcSession?.let {
                val session = CallSessionX(it)
                if (userInfo == null) {
                    friendName = session.getUserNickname()
                } else {
                    userInfo["nickname"]?.let { nickname -> friendName = nickname }
                }

                // A hang-up from another session clears the last-call or friend data that belongs
                // to the other kind of call before showing the busy screen, and a friend hang-up
                // also cancels the friend call in QBCallManager.
                when (session.callType) {
                    CallType.LASTCALL -> {
                        if (appState != AppState.INCALL) {
                            userFriendData = null
                            setScreenEveryoneBusy()
                        }
                    }
                    CallType.FRIEND, CallType.VIDEOFRIEND -> {
                        QBCallManager.cancelFriendCall()
                        if (appState != AppState.INCALL) {
                            lastCallUserData = null
                            setScreenEveryoneBusy()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onCallAcceptByUser(
        qbrtcSession: QBRTCSession?,
        user: Int?,
        userInfo: MutableMap<String, String>?
    ) {
        Log.d(
            TAG,
            "onCallAcceptByUser() is started. ${qbrtcSession?.callerID} // user: $user // userinfo: $userInfo"
        )

        log("CallActivity: onCallAcceptByUser() is started. ${qbrtcSession?.callerID} // user: $user // userinfo: $userInfo")
        userInfo?.let {
            QBCallManager.setCallAcceptByUser(it)
        }
    }

    /**
     * Handles sessions arriving while this screen is open. Last calls show a second-chance dialog,
     * friend calls are queued as pending, and random sessions are ignored.
     */
    override fun onReceiveNewSession(qbrtcSession: QBRTCSession?) {

        Log.printSession("CallActivity: " + qbrtcSession?.let { tooString(it) })

        Log.d(
            TAG,
            "onReceiveNewSession() is started. ${qbrtcSession?.callerID}"
        )


        qbrtcSession?.let { newSession ->
            val session = CallSessionX(newSession)

            when (session.callType) {
                CallType.LASTCALL -> {
                    log("CallActivity: onReceiveNewSession() show last call")
                    BIDTokenDialogManager.incomingSecondChanceCall(
                        layoutInflater,
                        this,
                        false,
                        session.getUserAvatarUrl(),
                        session.getPremium(),
                        session.getUserNickname(),
                        {
                            // Accepting ends the current call, then makes the new session both
                            // current and pending. finish() only schedules closing, so the lines
                            // after it still run.
                            QBCallManager.getActiveSession()?.let {
                                it.session?.hangUp(userX?.toUserInfo())
                            }
                            BIDWebRtcSessionManager.setCurrentSession(null)
                            UserObject.setProfile(null)
                            lastCallUserData = null
                            inCallTimerCancel()
                            finish()
                            // Marked before the old session's close arrives, so onSessionClosed
                            // and onResume leave the screen alone.
                            isFriendCallAccept = true
                            BIDWebRtcSessionManager.setCurrentSession(newSession)
                            QBCallManager.setPendingSession(CallSessionX(newSession))
                            // The EventLastCall event is published 150 ms later, after the current
                            // session has been swapped.
                            Handler(Looper.getMainLooper()).postDelayed({
                                RxBus.publish(RxEvent.EventLastCall(session))
                            }, 150)
                        },
                        secondChanceRejectAction(session),
                        secondChanceTimeoutAction(session, this)
                    )
                }
                // The friend call waits as the pending session; showFriendCallReceive drives the
                // accept dialog through observeFriendCall.
                CallType.FRIEND, CallType.VIDEOFRIEND -> {
                    log("CallActivity: onReceiveNewSession() show friend call")
                    QBCallManager.setPendingSession(session)
                    QBCallManager.showFriendCallReceive()
                }
                else -> {
                    log("CallActivity: onReceiveNewSession() received session ignored")
                }
            }
        }
    }

    /**
     * When the other user does nothing, any incoming-call dialog or alert is closed and the friend
     * name is taken from the session.
     */
    override fun onUserNoActions(qbrtcSession: QBRTCSession?, user: Int?) {
        Log.d(TAG, "onUserNoActions() is started. ${qbrtcSession?.callerID} // user: $user ")

        log("CallActivity: onUserNoActions() is started. ${qbrtcSession?.callerID} // user: $user")

        qbrtcSession?.let {
            friendName = CallSessionX(it).getUserNickname()
        }

        BIDTokenDialogManager.hideSecondChanceIncomingCall()
        getBidDialogPlusManager().hideFriendVideoCallDialog()

        if (Alerter.isShowing()) {
            Alerter.hide()

        }
    }

    /**
     * Closes any incoming-call dialogs first, then sends the server hang-up request and routes the
     * screen by whether the closed session is the active one.
     */
    override fun onSessionClosed(session: QBRTCSession?) {
        BIDTokenDialogManager.hideSecondChanceIncomingCall()
        getBidDialogPlusManager().hideFriendVideoCallDialog()

        if (Alerter.isShowing()) {
            Alerter.hide()
        }

        showToast("onSessionClosed")

        if (callID != "") {
            api.hangUpRequest(HangUpRequest(callID), hangUpResponseListener())
        }

        Log.d(
            TAG,
            "onSessionClosed() is started. ${session?.callerID} isCurrent: ${
                BIDWebRtcSessionManager.isCurrentSession(
                    session
                )
            } \n ========== \n ${session?.let { tooString(it) }} \n ========== \n "
        )
        Log.d(
            TAG,
            "onSessionClosed() is started. ${QBCallManager.isCurrentSession(session)} && Pending: ${
                QBCallManager.isPendingSession(session)
            }"
        )

        log("CallActivity: onSessionClosed() is started. ${QBCallManager.isCurrentSession(session)} && Pending: ${QBCallManager.isPendingSession(session)}")
        clearAppNotifications()

        // Same caller as the active session. If it is also QBCallManager's current session the
        // call ends normally; otherwise the busy screen is shown.
        if (QBCallManager.getActiveSession()?.session?.callerID == session?.callerID) {
            log("CallActivity: onSessionClosed() is started. check user true")
            if (QBCallManager.isCurrentSession(session)) {
                val callType = CallSessionX(session!!)
                Log.v("LogCall", callType.toString())
                // With the pass-close flag set, only the in-call timer stops and the screen is
                // left unchanged.
                if (QBCallManager.getPassCloseFlow()) {
                    Log.d(TAG, "onSessionClosed() passclose true")
                    inCallTimerCancel()
                    return
                } else {
                    QBCallManager.setEndSession(callType)
                    inCallTimerCancel()
                    // After a second-chance accept the ended session is recorded, but no evaluate
                    // screen or ad is shown.
                    if (isFriendCallAccept) {
                        return
                    }
                    when (callType.callType) {
                        CallType.LASTCALL -> {
                            setScreenCallEvaluate()
                        }
                        CallType.FRIEND, CallType.VIDEOFRIEND -> {
                            // For friend calls, a loaded interstitial finishes the activity when
                            // dismissed. Premium or no-ads users skip the ad and finish at once;
                            // with no ad loaded, the next ad is started and the activity finishes.
                            if (Prinerel.getPrinerelUtil()?.interstitial?.isLoaded == true) {
                                Prinerel.getPrinerelUtil()?.setFriendDone(object : PrinerelUtil.DismissListener {
                                    override fun dismiss() {

                                        android.util.Log.i("sdsdsdsdfs", "dismiss: ")
                                        finish()
                                    }
                                })
                                Log.v(
                                    TAG,
                                    callType.callType.toString() + " -> Prinerel.prinerelUtil: " + Prinerel.getPrinerelUtil()
                                )
                                log("CallActivity: showInterstitialWithFriend() ")
                                if (!userPremium && !PermissionUtil.getNoAdsStatus(this)) {
                                    Prinerel.getPrinerelUtil()?.showInterstitialWithFriend()
                                } else {
                                    android.util.Log.i("sdsdsdsdfs", "finish: ")
                                    finish()
                                }
                            } else {
                                Prinerel.getPrinerelUtil()?.initInterstitial()
                                finish()
                            }
                        }
                        else -> {
                            // Random calls go to evaluation. An interstitial is shown only to
                            // non-premium users without no-ads status on a plain call; female
                            // users see it only when isFemaleShowAds is on.
                            setScreenCallEvaluate()
                            if (!userPremium && Constants.getCallGameType() == CallGameType.None && !PermissionUtil.getNoAdsStatus(this)) {
                                if (AppConfigObj.isFemaleShowAds()) {
                                    log("CallActivity: showInterstitial() ")
                                    Prinerel.getPrinerelUtil()?.showInterstitial()
                                } else {
                                    if (userGender != "female") {
                                        log("CallActivity: showInterstitial() ")
                                        Prinerel.getPrinerelUtil()?.showInterstitial()
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                setScreenEveryoneBusy()
            }
        } else {
            val callType = CallSessionX(session!!)
            if (friendName == "") {
                friendName = callType.getUserNickname()
            }

            // A random session closing while no call is active and no evaluation is up means the
            // match failed, so stored last-call and friend data are cleared and the busy screen
            // shown.
            if (QBCallManager.getActiveSession() == null && callType.callType === CallType.RANDOM
                && !alreadyOnEvaluateScreen
            ) {
                lastCallUserData = null
                userFriendData = null
                setScreenEveryoneBusy()
            }
        }
    }

    override fun onCallRejectByUser(
        qbrtcSession: QBRTCSession?,
        user: Int?,
        userInfo: MutableMap<String, String>?
    ) {
        Log.d(
            TAG,
            "onCallRejectByUser() is started. ${qbrtcSession?.callerID} // user: $user // userInfo: $userInfo"
        )

        log("CallActivity: onCallRejectByUser() is started. ${qbrtcSession?.callerID} // user: $user // userInfo: $userInfo")
    }

    /**
     * The local track always goes under key 0.
     */
    override fun onLocalVideoTrackReceive(session: QBRTCSession?, videoTrack: QBRTCVideoTrack?) {
        LogKT.printCallFlow("VIDEOCall -> local: $videoTrack")
        videoTrackMap[0] = videoTrack!!
    }

    override fun onRemoteVideoTrackReceive(
        session: QBRTCSession?,
        videoTrack: QBRTCVideoTrack?,
        userId: Int?
    ) {
        LogKT.printCallFlow("VIDEOCall -> remote: $userId - $videoTrack")
        // Remote tracks are stored only when the user ID is known.
        if (userId != null) {
            videoTrackMap.put(userId, videoTrack!!)
        }
    }

    override fun inCallTimerCancel() {
        CountDownObject.getIntance().stopTime()
    }

    override fun getPeerChannel(userId: Int): QBRTCTypes.QBRTCConnectionState? {
        return null
    }

    /**
     * Back presses are swallowed, so the screen is left only through the hang-up and finish paths.
     */
    override fun onBackPressed() {
    }

    override fun onChangeReconnectionState(
        find: QBRTCSession?,
        userId: Int?,
        reconnectionState: QBRTCTypes.QBRTCReconnectionState?
    ) {
    }

    /**
     * Attaches only to the session that is current when called; with no current session nothing is
     * registered.
     */
    override fun addVideoTrackListener(callback: QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.addVideoTrackCallbacksListener(callback)
    }

    fun addConnectionListener(connectionCallback: ConnectionListener?) {

    }

    override fun getVideoTrack(userId: Int): QBRTCVideoTrack? {
        return null
    }

    /**
     * Returns the live map, so fragments see tracks added later.
     */
    override fun getVideoTrackMap(): MutableMap<Int, QBRTCVideoTrack> {
        return videoTrackMap
    }

    override fun removeVideoTrackListener(callback: QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.removeVideoTrackCallbacksListener(callback)
    }

    fun removeConnectionListener(connectionCallback: ConnectionListener?) {

    }

    /**
     * Without an active session, this only clears the ticket and stops the fetcher through
     * finishCall. Otherwise it hangs up with the user's info and plays the hang-up sound.
     */
    override fun hangupCall() {
        log("CallActivity: hangupCall")
        QBCallManager.logSessions()
        if (QBCallManager.getActiveSession() == null) {
            finishCall()
            return
        }
        userViewModel.getUserSync("hangupCall", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.session?.hangUp(user.toUserInfo())
                playHangUpSound()
            }
        })
    }

    /**
     * Same as hangupCall but without the hang-up sound.
     */
    override fun justHangUpCall() {
        log("CallActivity: hangupCall")
        QBCallManager.logSessions()
        if (QBCallManager.getActiveSession() == null) {
            finishCall()
            return
        }
        userViewModel.getUserSync("hangupCall", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.session?.hangUp(user.toUserInfo())
            }
        })
    }

    /**
     * A waiting call starts the 18-second timeout instead of binding the session; the outgoing
     * screen with a finish button shows in both cases.
     */
    override fun startCall(isWaitingCall: Boolean) {
        LogKT.printCallFlow("startCall $isWaitingCall")
        setScreenOutgoingCall(isShowFinishButton = true, fromWaitingCall = false)
        if (!isWaitingCall) {
            bindCallService()
        } else {
            startWaitCallTimer()
        }
    }

    /**
     * Each retry raises the count first, so the busy screen appears as soon as QBCallManager says
     * no retries remain.
     */
    override fun startRetry(location: String) {
        LogKT.printCallFlow("startRetry $location")
        isWaitCallStage = false
        QBCallManager.setRetryCount(QBCallManager.getRetryCount() + 1)

        // Past the retry limit the ticket is kept and the busy screen is shown.
        if (!QBCallManager.isRetryAvailable()) {
            setScreenEveryoneBusy()
            return
        }

        QBCallManager.removeTicket(api, startRetryListener())
        timerWaitCall?.cancel()
        if (closingActivity) {
            return
        }
        if (QBCallManager.getActiveSession() == null) {
            QBCallManager.setTicketID("")
            UserObject.setProfile(null)
            // A pending friend session stops the restart, so the friend call isn't lost by
            // finishing the activity.
            if (QBCallManager.getPendingSession() != null) {
                Log.logLog("peding stops retry logic")
                if (QBCallManager.getPendingSession()?.callType == CallType.FRIEND) {
                    return
                }
            }
            // Retry means closing this instance and starting a fresh CallActivity as an outgoing
            // call.
            finish()
            Log.logLog("active ${QBCallManager.getPendingSession()}")

            // The application context is used because this activity is finishing; start() adds
            // FLAG_ACTIVITY_NEW_TASK for it.
            start(BIDApp.getInstance(), isIncomingCall = false, location = "startRetry")
        }
    }

    /**
     * The wait lasts 18000 ms with 1000 ms ticks that do nothing. Example: no accept within 18 s
     * shows the everyone-busy screen.
     */
    private fun startWaitCallTimer() {
        Log.v("LUASERVICE-Timer", "startWaitCallTimer")
        timerWaitCall = object : CountDownTimer(18000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Log.v("LUASERVICE-Timer", "startWaitCallTimer finish()")
                setScreenEveryoneBusy()
            }
        }
        timerWaitCall?.start()
    }

    /**
     * Stops matchmaking polling, clears and removes the ticket, and closes the activity after 130
     * ms. isFinish false also disables retry.
     */
    override fun finishCallProcess(isFinish: Boolean) {
        log("CallActivity: finishCallProcess isFinish: $isFinish")
        luaCallService.stopFetcher()
        luaCallService.stopTimer()
        QBCallManager.setTicketID("")

        // Retry stays enabled only when isFinish is true.
        if (!isFinish) {
            QBCallManager.setRetryActive(false)
        }

        QBCallManager.removeTicket(api, finishCallProcessListener())
        log("CallActivity: finishCallProcess finishActivity")
        delayFunction({
            finish()
            log("CallActivity: finishCallProcess finishActivity starting")
        }, 130)
    }

    /**
     * Does the same cleanup as finishCallProcess but leaves the activity open; finishCallActivity
     * does only the delayed close.
     */
    override fun finishCall(isFinish: Boolean) {
        log("CallActivity: finishCallProcess isFinish: $isFinish")
        luaCallService.stopFetcher()
        luaCallService.stopTimer()
        QBCallManager.setTicketID("")

        if (!isFinish) {
            QBCallManager.setRetryActive(false)
        }

        QBCallManager.removeTicket(api, finishCallListener())
        log("CallActivity: finishCallProcess finishActivity")
    }

    /**
     * The same 130 ms delayed finish as finishCallProcess, without the matchmaking cleanup.
     */
    override fun finishCallActivity() {
        delayFunction({
            finish()
            log("CallActivity: finishCallProcess finishActivity starting")
        }, 130)
    }

    /**
     * The dial tone plays on the speaker or earpiece according to the stored speaker preference.
     */
    override fun startOnDialtone() {
        log("CallActivity: startOnDialtone")
        bidAudioManagerX.startOnDialSound(this, PermissionUtil.getIsSpeakerActive(this))
    }

    override fun playHangUpSound() {
        bidAudioManagerX.playHangupSound(PermissionUtil.getIsSpeakerActive(this))
    }

    override fun stopOnDialtone() {
        log("CallActivity: stopOnDialtone")
        bidAudioManagerX.stopOnDialSound()
    }

    /**
     * The location decides the reporting category and the log key prefix; the call itself is set
     * up in SecondChanceUserCallBack once the user is fetched.
     */
    override fun startSecondChanceCall(location: String) {
        var categoryName =
            if (location == "initiateLastCallFromFeedBack") "LastCallFromFeedBack_call_clicked" else "LastCallFromMainScreen_call_clicked"
        BIDReporter.reportSecondChance(categoryName)
        var logKey =
            if (location == "initiateLastCallFromFeedBack") "last_call_from_feedback_call_" else "last_call_from_main_call_"

        api.getLastCall(object : ResponseListener<ContainerLastChance> {
            override fun onResponseSuccess(response: ContainerLastChance) {
                userViewModel.getUserSync("secondChange", SecondChanceUserCallBack(location, logKey, this@CallActivity, response))
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                Log.printSecondChance("$errorCode $error")
                // Error code 3000 shows the insufficient-gold dialog; every other code shows a
                // localized error message.
                if (errorCode == 3000) {
                    Dialog.insufficientGoldDialog(
                        layoutInflater,
                        this@CallActivity,
                        getString(R.string.coin_insufficient_alert_call_message),
                        insufficientGoldCallback(this@CallActivity)
                    )
                } else {
                    Dialog.universalInfo(
                        layoutInflater,
                        this@CallActivity,
                        BIDLocalization.error(errorCode, this@CallActivity)
                    )
                }
            }

            override fun loading(isLoading: Boolean) {

            }
        })
    }

    /**
     * turnOnScreen releases the power lock and turnOffScreen acquires it; the proximity listener
     * pairs them with its readings.
     */
    fun turnOnScreen() {
        powerManagerUtil?.release()
    }

    fun turnOffScreen() {
        powerManagerUtil?.acquire()
    }

    /**
     * Runs when a friend call is pending. If the user isn't busy and the screen is INCALL,
     * EVALUATE or EVERYONEBUSY, the accept dialog is shown; otherwise a missed-call notification
     * is recorded and the call is rejected automatically.
     */
    override fun onNewFriendCallSession() {
        Log.v("LogCall", "Hello show onNewFriendCallSession ")
        QBCallManager.logSessions()
        QBCallManager.getPendingSession()?.let { pendingCallSession ->
            if (!UserObject.isBusy() and (appState == AppState.INCALL || appState == AppState.EVALUATE || appState == AppState.EVERYONEBUSY)) {
                // Example: a friend call arriving while appState is CALLING or CONNECTING takes
                // the missed-call branch.
                getBidDialogPlusManager()?.showFriendCall(
                    this.lifecycleScope,
                    layoutInflater,
                    this,
                    pendingCallSession,
                    object : ShowFriendCallListener {
                        override fun acceptCall(callSession: CallSessionX) {
                            userViewModel.getUserSync(
                                "friendcall",
                                acceptCallCallback(
                                    pendingCallSession,
                                    this@CallActivity,
                                    this@CallActivity
                                )
                            )
                        }

                        override fun acceptVideo(callSession: CallSessionX) {
                            // Video accept depends on camera permission: granted accepts at once,
                            // not-asked or rationale asks again, and permanently denied
                            // re-launches the request and offers settings after 1 s.
                            when (permissionCameraStatus) {
                                Status.GRANTED_ALREADY -> {
                                    userViewModel.getUserSync(
                                        "friendcall",
                                        acceptVideoCallback(
                                            pendingCallSession,
                                            this@CallActivity,
                                            this@CallActivity
                                        )
                                    )
                                }
                                Status.NOT_ASKED, Status.DENIED_WITH_RATIONALE -> {
                                    Dialog.permissionAccessRequest(
                                        layoutInflater,
                                        this@CallActivity,
                                        getString(R.string.accesCamera),
                                        accessCameraCallback(this@CallActivity)
                                    )
                                }
                                Status.DENIED_WITH_NEVER_ASK -> {
                                    launchCameraPermission()
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        if (this@CallActivity.hasWindowFocus()) {
                                            Dialog.permissionAccessNavigateSetting(
                                                layoutInflater,
                                                this@CallActivity,
                                                getString(R.string.camera_denied),
                                                cameraSettingsCallback(this@CallActivity)
                                            )
                                        }
                                    }, 1000)
                                }
                                else -> {
                                }
                            }
                        }

                        override fun rejectCall() {
                            userViewModel.getUserSync(
                                "friendcall",
                                rejectCallCallback(pendingCallSession)
                            )
                        }

                        override fun dissmis() {
                        }
                    })
            } else {
                // The missed call is stored locally in UserObject, with the friend's saved
                // nickname if known, else the session's nickname.
                val callNotification = Notification()
                callNotification.setRead(false)
                val friend = FriendManager.findFriendById(
                    pendingCallSession.getUserID()
                )

                // Falls back to the nickname carried by the pending session when the friend isn't
                // in FriendManager.
                val nickName = friend?.getNickname() ?: run {
                    pendingCallSession.getUserNickname()
                }

                callNotification.setTitle(getString(R.string.missed_call_text, nickName))
                callNotification.setBody(getString(R.string.missed_call_desc))
                callNotification.setType(pendingCallSession.getUserAvatarUrl())
                callNotification.setUserId(pendingCallSession.getUserID())
                // SimpleDateFormat formats in UTC here, and the quoted 'Z' is literal
                // text. The same string makes the objectID distinct per millisecond.
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
                callNotification.setCreatedAt(dateFormat)
                callNotification.setObjectID("missedCall-$dateFormat")
                UserObject.getMissedCalls().add(callNotification)
                userViewModel.getUserSync("friendcall", missedCallCallback(pendingCallSession))
            }
        }
    }

    /**
     * Ends the active call and switches to the pending last-call session, then reuses the incoming
     * non-friend path of startCallFlow.
     */
    private fun answeredLastCall() {
        QBCallManager.getPendingSession()?.let { pendingSession ->
            userViewModel.getUserSync("answeredLast", object : UserViewModel.UserCallBack {
                override fun get(user: User) {
                    QBCallManager.getActiveSession()?.let { activeSession ->
                        val hangUpInfo = user.toUserInfo().toMutableMap()
                        // The hang-up info starts from the user's own info, and the session's
                        // userInfo is copied over it, so on duplicate keys the session's value
                        // wins.
                        activeSession.session?.let { session ->
                            for ((key, value) in session.userInfo) {
                                hangUpInfo[key] = value
                            }
                            session.hangUp(hangUpInfo)
                            QBCallManager.setEndSession(activeSession)
                        }
                    }
                    setScreenOutgoingCall(false, false)
                    // The pending session becomes current before bindCallService, whose listeners
                    // attach to the current session.
                    BIDWebRtcSessionManager.setCurrentSession(pendingSession.session)
                    setScreenOutgoingCall(false, false)
                    isInComingCall = true
                    isFriendCall = false
                    bindCallService()
                }
            })
        }
    }

    /**
     * With no current session the state reads as closed.
     */
    override fun getCurrentSessionState(): BaseSession.QBRTCSessionState {
        return BIDWebRtcSessionManager.getCurrentSession()?.state ?: BaseSession.QBRTCSessionState.QB_RTC_SESSION_CLOSED
    }

    override fun isMediaStreamManagerExist(): Boolean {
        return BIDWebRtcSessionManager.getCurrentSession()?.mediaStreamManager != null
    }

    override fun isCallState(): Boolean {
        return QBCallManager.getActiveSession() != null
    }

    /**
     * Enables or disables only the local audio track; with no session or media stream nothing
     * changes.
     */
    override fun onSetAudioEnabled(isAudioEnabled: Boolean) {
        BIDWebRtcSessionManager.getCurrentSession()?.mediaStreamManager?.localAudioTrack?.setEnabled(
            isAudioEnabled
        )
    }

    override fun onSetVideoEnabled(isNeedEnableCam: Boolean) {
        BIDWebRtcSessionManager.getCurrentSession()?.mediaStreamManager?.localVideoTrack?.setEnabled(
            isNeedEnableCam
        )
    }

    /**
     * The capturer is cast to QBRTCCameraVideoCapturer before switching; a cast failure shows a
     * toast instead of switching.
     */
    override fun onSwitchCamera(cameraSwitchHandler: CameraVideoCapturer.CameraSwitchHandler) {
        try {
            BIDWebRtcSessionManager.getCurrentSession()?.mediaStreamManager?.videoCapturer?.let {
                (it as QBRTCCameraVideoCapturer).switchCamera(
                    cameraSwitchHandler
                )
            }
        } catch (e: TypeCastException) {
            showToast("Camera Error")
        }
    }

    override fun setInCallFragmnt() {
        setScreenInCall()
    }

    /**
     * appState changes at once while the fragment is posted to the UI thread. The finish-button
     * variant always passes false for the waiting flag.
     */
    override fun setScreenOutgoingCall(isShowFinishButton: Boolean, fromWaitingCall: Boolean) {
        appState = AppState.CALLING
        runOnUiThread {
            if (isShowFinishButton) {
                addFragment(
                    supportFragmentManager,
                    R.id.containerCall,
                    OutgoingCallFragment.newInstance(true, false),
                    "OutgoingCallFragment"
                )
            } else {
                addFragment(
                    supportFragmentManager,
                    R.id.containerCall,
                    OutgoingCallFragment.newInstance(false, fromWaitingCall),
                    "OutgoingCallFragment"
                )
            }
        }
    }

    /**
     * Stops the repeating connection check before marking INCALL. The fragment is added in
     * lifecycleScope, which is cancelled when the activity is destroyed.
     */
    private fun setScreenInCall() {
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
        appState = AppState.INCALL
        lifecycleScope.launch(Dispatchers.Main) {

            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                InCallFragment.newInstance(),
                "InCallFragment"
            )
        }
    }

    private fun setScreenInGameXO() {
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
        appState = AppState.INCALL
        runOnUiThread {

            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                InCallGameXOFragment.newInstance(),
                "InCallGameXOFragment"
            )
        }
    }

    private fun setScreenInGameMatch() {
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
        appState = AppState.INCALL
        runOnUiThread {

            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                InCallMatchGameFragment.newInstance(),
                "InCallMatchGameFragment"
            )
        }
    }

    override fun setScreenEveryoneBusy() {
        appState = AppState.EVERYONEBUSY
        runOnUiThread {
            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                EveryoneBusyFragment(),
                "EveryoneBusyFragment"
            )
        }
    }

    private fun setScreenVideoCall() {
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
        appState = AppState.INCALL
        runOnUiThread {
            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                VideoCallFragment.newInstance(),
                "VideoCallFragment"
            )
        }
    }

    /**
     * Doesn't remove the repeat runnable, but repeatActons no longer acts once appState is INCALL.
     */
    private fun setRandomVideoCall() {
        appState = AppState.INCALL
        runOnUiThread {
            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                RandomVideoCall.newInstance(),
                "RandomVideoCall2"
            )
        }
    }

    /**
     * The profile fragment gets the call ID and the stage label; WAIT_FOR_AUTO_CALL is the only
     * label passed in this class.
     */
    fun setCallProfileScreen(callID: String, callStage: String) {
        appState = AppState.PROFILE
        runOnUiThread {
            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                CallProfileFragment.newInstance(callId = callID, callStage = callStage),
                "CallProfileFragment"
            )
        }
    }

    private fun setScreenConnecting() {
        RepeatHelper.getRunnable()?.let { RepeatHelper.getHandler().removeCallbacks(it) }
        appState = AppState.CONNECTING
        lifecycleScope.launch(Dispatchers.Main) {
            addFragment(
                supportFragmentManager,
                R.id.containerCall,
                ConnectingFragment.newInstance(),
                "ConnectingCallFragment"
            )
        }
    }

    /**
     * Marks evaluation first so a late session close can't replace it with the busy screen.
     */
    private fun setScreenCallEvaluate() {
        alreadyOnEvaluateScreen = true
        appState = AppState.EVALUATE
        runOnUiThread {
            if (Constants.getCallGameType() != CallGameType.None && Constants.getCallGameType() != CallGameType.RandomVideo) {
                addFragment(
                    supportFragmentManager,
                    R.id.containerCall,
                    CallEvaluateGameFragment.newInstance(),
                    "CallEvaluateFragment"
                )
            } else {
                addFragment(
                    supportFragmentManager,
                    R.id.containerCall,
                    CallEvaluateFragmentGeneral.newInstance(),
                    "CallEvaluateFragment"
                )
            }
        }
    }

    /**
     * Example: a session activated while the connecting screen shows is picked up on the next
     * repeat and runs onConnectedLogic once.
     */
    private fun repeatActons(stopLooping: Ref.BooleanRef, activity: CallActivity): () -> Unit = {
        val activeSession = QBCallManager.getActiveSession()
        if (stopLooping.element && activeSession != null && activity.appState != AppState.INCALL) {
            // Cleared before the call so a slow onConnectedLogic isn't started twice.
            stopLooping.element = false
            activity.onConnectedLogic(activeSession.session)
        }
    }

    private fun pokeListener(activity: CallActivity): ShowPokeListener = ShowPokeCallback(activity)

    private fun friendCallManager(user: User, userFriend: UserFriend, activity: CallActivity): FriendCallManager =
        CallWithFriendCallManager(user, userFriend, activity)

    /**
     * Accepts whichever friend session is pending once the camera permission is granted; with none
     * pending nothing happens.
     */
    private fun grantedCameraCallback(activity: CallActivity): UserViewModel.UserCallBack =
        object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getPendingSession()?.let {
                    acceptVideoCallback(it, activity, activity).get(user)
                }
            }
        }

    /**
     * Makes the pending session current, shows the outgoing screen and marks the call as incoming
     * non-friend, so bindCallService accepts rather than starts a call. activity and context are
     * the same instance at every call site.
     */
    private fun acceptCallCallback(
        pendingCallSession: CallSessionX,
        activity: CallActivity,
        context: CallActivity
    ): UserViewModel.UserCallBack = object : UserViewModel.UserCallBack {
        override fun get(user: User) {
            BIDWebRtcSessionManager.setCurrentSession(pendingCallSession.session)
            activity.setScreenOutgoingCall(false, false)
            context.isInComingCall = true
            context.isFriendCall = false
            activity.bindCallService()
        }
    }

    /**
     * Video and audio accept take the same path; the conference type comes from the session
     * itself.
     */
    private fun acceptVideoCallback(
        pendingCallSession: CallSessionX,
        activity: CallActivity,
        context: CallActivity
    ): UserViewModel.UserCallBack = acceptCallCallback(pendingCallSession, activity, context)

    private fun rejectCallCallback(pendingCallSession: CallSessionX): UserViewModel.UserCallBack =
        object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                pendingCallSession.session?.rejectCall(user.toUserInfo())
            }
        }

    /**
     * Rejects with the user's info plus autoRejectFromFriend set to "true", the key
     * onReceiveHangUpFromUser parses.
     */
    private fun missedCallCallback(pendingCallSession: CallSessionX): UserViewModel.UserCallBack =
        object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                pendingCallSession.session?.rejectCall(
                    user.toUserInfo().toMutableMap().apply { put("autoRejectFromFriend", "true") }
                )
            }
        }

    private fun cameraRationaleCallback(activity: CallActivity): () -> Unit = {
        activity.launchCameraPermission()
    }

    private fun accessCameraCallback(activity: CallActivity): () -> Unit = {
        activity.launchCameraPermission()
    }

    /**
     * Opens this app's system settings page, where a permanently denied camera permission can be
     * turned on.
     */
    private fun cameraSettingsCallback(activity: CallActivity): () -> Unit = {
        activity.startActivity(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)
            )
        )
    }

    private fun insufficientGoldCallback(activity: CallActivity): () -> Unit = {
    }

    /**
     * With no signed-in user the reject is sent with null userInfo.
     */
    private fun secondChanceRejectAction(session: CallSessionX): () -> Unit = {
        session.session?.rejectCall(userX?.toUserInfo())
    }

    /**
     * A timeout only hides the dialog; no reject is sent.
     */
    private fun secondChanceTimeoutAction(session: CallSessionX, activity: CallActivity): () -> Unit = {
        log("CallActivity: second chance call timeout ${session.getUserNickname()}")
        BIDTokenDialogManager.hideSecondChanceIncomingCall()
    }

    /**
     * Ignores success, failure and loading alike; each named listener below returns one of these
     * for a call whose result isn't used.
     */
    private fun <T> silentResponseListener(): ResponseListener<T> = object : ResponseListener<T> {
        override fun onResponseSuccess(response: T) {
        }

        override fun onResponseFailed(errorCode: Int, error: Throwable?) {
        }

        override fun loading(isLoading: Boolean) {
        }
    }

    private fun <T> hangUpResponseListener(): ResponseListener<T> = silentResponseListener()

    private fun <T> startRetryListener(): ResponseListener<T> = silentResponseListener()

    private fun <T> finishCallProcessListener(): ResponseListener<T> = silentResponseListener()

    private fun <T> finishCallListener(): ResponseListener<T> = silentResponseListener()

    /**
     * Filled from hang-up info, session nicknames or no-action events; onSessionClosed sets it
     * only while it is still empty.
     */
    var friendName = ""
    /**
     * Handles proximity readings during a call: near turns the screen off through the wake lock,
     * far turns it back on. Friend video calls always keep it on.
     */
    var sensorEvents: SensorEventListener? = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (!closingActivity) {
                if (QBCallManager.getActiveSession() == null) {
                    powerManagerUtil?.let {
                        // With no active call, the screen is released only if the lock is
                        // currently held.
                        if (it.getScreenLock()) {
                            turnOnScreen()
                        }
                    }
                } else {
                    QBCallManager.getActiveSession()?.let {
                        if (it.callType == CallType.VIDEOFRIEND) {
                            turnOnScreen()
                        } else {
                            event?.let { event ->
                                if (event.values[0] == 0F) {
                                    turnOffScreen()
                                } else {
                                    turnOnScreen()
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(p0: Sensor?, p1: Int) {

        }

    }

    /**
     * Smack connection listener that only logs connection errors and successful reconnects.
     */
    private inner class ConnectionListenerImpl : AbstractConnectionListener() {
        override fun connectionClosedOnError(e: Exception?) {
            log("ConnectionListenerImpl ${e?.localizedMessage}")
        }

        override fun reconnectionSuccessful() {
            log("ConnectionListenerImpl reconnection SuccessFul")
        }
    }
}
