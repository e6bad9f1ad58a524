/*
 * Runs the screen of a random one-to-one video call. It draws the QuickBlox local and remote video
 * tracks into two surface views and sends each camera or microphone toggle to the server through
 * VideoCallViewModel. It also reacts to RxBus events: remote camera or microphone changes, and
 * socket events for hearts, friend requests, double time and gold. A shared CountDownService
 * singleton drives the remaining time. Each tick stores remaingTime and continueTime and then
 * calls checkCheckpoints and the progress ring. onViewCreated sets up the toggles, restores any
 * tracks already received and builds the view models before initView subscribes to socket events,
 * attaches the timer listener and starts the countdown. The host activity must be a CallActivity,
 * because it is cast to that type throughout and stores camera, microphone and opponent state that
 * outlives this fragment.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import android.animation.Animator
import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renretro.biduilibrary.models.user.Limits
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.DynamicCountdownTimer
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.CustomTouchListener
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.bus.event.AddedFriendEvents
import com.elratec.renretro.databinding.RandomVideoCallBinding
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.log
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.callfragments.incall.InCallViewModel
import com.elratec.renretro.fragment.callfragments.incall.InCallViewModelFactory
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.UserPendingFriend
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.model.response.UserFriendsResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.ui.newdesign.custom.CallActionButtonGame
import com.elratec.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDTokenDialogManager
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.elratec.renretro.utils.UserObject
import com.elratec.renretro.utils.autoCleared
import com.elratec.renretro.voip.CallType
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_BIO
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_ID
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_NICKNAME
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_PREMIUM
import com.elratec.renretro.voip.QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
import com.github.hariprasanths.bounceview.BounceView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientVideoTracksCallbacks
import com.quickblox.videochat.webrtc.view.QBRTCSurfaceView
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack
import com.tapadoo.alerter.Alerter
import com.twilio.audioswitch.AudioDevice
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.webrtc.CameraVideoCapturer
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoSink

/**
 * Implements QBRTCClientVideoTracksCallbacks so the current WebRTC session can hand it the local
 * and remote tracks. It registers on the session in onViewCreated and unregisters in onDestroy.
 * The RxBus subscription for video and audio actions is created in the constructor, so it lives
 * for the whole fragment instance, across view recreation.
 */
class RandomVideoCall : BaseFragment(), QBRTCClientVideoTracksCallbacks<QBRTCSession> {


    companion object {
        /**
         * Attaches an empty argument Bundle; no argument is read back anywhere in this class.
         */
        fun newInstance(): BaseFragment {
            val fragment = RandomVideoCall()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Separate from logTag, which this class uses for its own log lines.
         */
        const val TAG = "RandomVideoCall2"
    }

    /**
     * Assigned in onCreateView. Callbacks that can fire after the view is gone, such as timer
     * ticks and network or Rx responses, must not read it then; onTick checks view == null first
     * for this reason.
     */
    var binding by autoCleared<RandomVideoCallBinding>()


    /**
     * Scoped to this fragment. It is used only to send the camera and microphone state to the
     * server, keyed by the active session's callID.
     */
    private lateinit var videoCallViewModel: VideoCallViewModel


    private lateinit var flipCameraButton: ImageButton
    /**
     * Assigned in initView and disposed in onDestroy, so initView must run before the fragment is
     * destroyed.
     */
    lateinit var disposableEventSocketInCall: Disposable


    lateinit var anim: Animation

    //toggle btn
    private lateinit var cameraToggle: ToggleButton
    private lateinit var micToggle: ToggleButton

    /**
     * Seconds reported by the counter as continueTime on each tick. checkCheckpoints shows the
     * heart button once this reaches 20.
     */
    private var continueTime: Int = 0

    /**
     * Seconds left, written on each counter tick. finishCall reports it on hangup, and
     * addDoubleTime adds it to the session's callDuration to get the extended total.
     */
    private var remaingTime: Int = 0

    var devices: List<AudioDevice>? = null


    lateinit var userViewModel: UserViewModel

    /**
     * Runs on every emission of userSingleLiveData. It stores the user's own id on the activity,
     * where handleViewUIs and showRemoteMic compare event user ids against it. It then fills the
     * user's own avatar, level badge and nickname and refreshes the counters on the double-time
     * and add-friend buttons from the user's limits.
     */
    private fun setUser(user: User) {
        (activity as CallActivity).myIDRandomVideo = user.id


        binding.myAvatar?.let {
            it.data(user.avatar.url, user.isPremium)
            it.showLevelBadge(user.level.name)
        }

        binding.nickname?.let {
            it.text = user.nickname
        }
        setLimits(user.limits)

    }

    private fun toggleMic(isEnable: Boolean) {
        callLogicListener?.onSetAudioEnabled(isEnable)
    }

    /**
     * Despite the parameter name, true enables and activates the camera toggle and false disables
     * it. onViewCreated passes false, and restoreSession passes true unless the call state is
     * known to be inactive.
     */
    fun actionButtonsEnabled(inability: Boolean) {
        cameraToggle.isEnabled = inability
        cameraToggle.isActivated = inability
    }


    /**
     * Set from UserViewModel.userX in onViewCreated. The second assignment there wins, so it holds
     * the user's id, not get_id().
     */
    private var UserID = ""


    /**
     * Drives the mirroring of the local preview. onViewCreated sets it to true, and
     * cameraSwitchHandler updates it after each completed switch.
     */
    private var isCurrentCameraFront: Boolean = false
    /**
     * toggleCameraInternal uses it to choose which view to re-mirror. While it is false, the local
     * view is the one updated.
     */
    private var isLocalVideoFullScreen: Boolean = false

    private var isRemoteShown: Boolean = false


    private val logTag: String = "RandomVideoCall"

    /**
     * Filled either from the track map in restoreSession or by onLocalVideoTrackReceive.
     */
    private var localVideoTrack: QBRTCVideoTrack? = null
    /**
     * Receives the result of switchCamera asynchronously. On success it records the new facing and
     * reapplies mirroring and video through toggleCameraInternal. On failure it shows a toast and
     * re-enables the camera toggle.
     */
    private val cameraSwitchHandler: CameraVideoCapturer.CameraSwitchHandler =
        object : CameraVideoCapturer.CameraSwitchHandler {
            override fun onCameraSwitchDone(isFrontCamera: Boolean) {
                Log.d(logTag, "camera switched, bool = $isFrontCamera")
                isCurrentCameraFront = isFrontCamera
                toggleCameraInternal()
            }

            override fun onCameraSwitchError(errorDescription: String) {
                Log.d(logTag, "camera switch error $errorDescription")
                Toast.makeText(baseContext,  "Camera Fail $errorDescription", Toast.LENGTH_SHORT).show()
                cameraToggle.isEnabled = true
            }
        }

    var disposable: CompositeDisposable = CompositeDisposable()


    /**
     * Builds a new CustomTouchListener for localLayout from the current size of fragmentOpponents
     * each time a global layout pass runs.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.localLayout.setOnTouchListener(
            (CustomTouchListener(
                binding.fragmentOpponents.width,
                binding.fragmentOpponents.height
            ))
        )
    }

    override fun onDestroyView() {
        // the binding is cleared and the view may be detached by now: the listener sits in the window's observer
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    /**
     * If the camera is on, performClick flips the camera toggle off. Its checked-change listener
     * then sets cameraEnable to false and sends toggleCamera(false) for the active session. Both
     * renderers are then released, so the surfaces must be filled again before video shows.
     * restoreSession does this in onViewCreated.
     */
    override fun onPause() {
        if ((activity as CallActivity).cameraEnable)
            cameraToggle.performClick()
        releaseViews()
        super.onPause()
        LogKT.printCallFlow("Incall Screen Pause")
    }

    /**
     * Re-attaches tracks the call already holds, for example when the view is rebuilt during a
     * running call. It returns early only when isCallState() is false; with no listener the check
     * yields null and the method continues. Key 0 of the track map is the local track, as stored
     * by onLocalVideoTrackReceive. Any other key is an opponent user id from
     * onRemoteVideoTrackReceive.
     */
    private fun restoreSession() {
        Log.d(logTag, "restoreSession ")
        if (callLogicListener?.isCallState() == false) {
            return
        }

        actionButtonsEnabled(true)

        // Logged in full before the loop. A null or empty map leaves both views empty.
        val userNumberTrackMap = callLogicListener?.getVideoTrackMap()
        if (userNumberTrackMap != null) {
            Log.v(logTag, userNumberTrackMap.toString())
        }
        if (userNumberTrackMap != null && !userNumberTrackMap.isEmpty()) {
            for ((key, videoTrack) in userNumberTrackMap) {
                Log.d(logTag, "check ability to restoreSession for user:$key")
                if (key == 0) {
                    localVideoTrack = videoTrack
                    localVideoTrack?.let {
                        Log.v(logTag, "localVideoTrack != null")
                        fillVideoView(binding.localVideoView, it, false)
                    }
                } else {
                    // Remote tracks are drawn without mirroring. updateVideoView is called with
                    // false here because fillVideoView skips mirroring for remote renderers.
                    if (binding.remoteVideoView != null) {
                        Log.v(logTag, "remoteFullScreenVideoView != null")
                        fillVideoView(binding.remoteVideoView, videoTrack, true)
                        updateVideoView(binding.remoteVideoView, false)
                    }
                }
            }
        }
    }


    /**
     * Releases both surface renderers. Called from onPause, so a paused screen holds no render
     * resources.
     */
    private fun releaseViews() {
        binding.localVideoView.release()
        binding.remoteVideoView?.release()
    }

    /**
     * The switch finishes asynchronously, and its outcome reaches cameraSwitchHandler.
     */
    private fun switchCamera() {
        Log.v(logTag, "Swithc Camera")
        callLogicListener?.onSwitchCamera(cameraSwitchHandler)
    }

    /**
     * Runs after a successful camera switch. It returns early when there is no remote view.
     * Otherwise it sets mirroring on the chosen view to match the new facing and re-enables video.
     * Example: after switching to the front camera with isLocalVideoFullScreen false, the local
     * view gets mirror = true.
     */
    private fun toggleCameraInternal() {
        Log.d(logTag, "Camera was switched!")
        if (binding.remoteVideoView == null) {
            return
        }

        var viewForUpdate: QBRTCSurfaceView? = null
        viewForUpdate = if (isLocalVideoFullScreen) {
            binding.remoteVideoView
        } else {
            binding.localVideoView
        }
        updateVideoView(viewForUpdate!!, isCurrentCameraFront)
        toggleCamera(true)
    }

    /**
     * Only changes video when the media stream manager exists. Before the stream is set up the
     * request does nothing and is not queued.
     */
    private fun toggleCamera(isNeedEnableCam: Boolean) {
        if (callLogicListener?.isMediaStreamManagerExist() == true) {
            callLogicListener?.onSetVideoEnabled(isNeedEnableCam)
        }
    }

    /**
     * Connects a track to a surface. The track's current renderer is dropped first, so a track
     * never draws into both an old view and a new one. The local preview is mirrored according to
     * isCurrentCameraFront. For remote views the caller applies its own settings.
     */
    private fun fillVideoView(
        videoView: QBRTCSurfaceView,
        videoTrack: QBRTCVideoTrack,
        remoteRenderer: Boolean
    ) {

        videoTrack.removeRenderer(videoTrack.renderer)
        videoTrack.addRenderer(videoView as VideoSink)
        if (!remoteRenderer) {
            updateVideoView(videoView, isCurrentCameraFront)
        }

        Log.d(logTag, (if (remoteRenderer) "remote" else "local") + " Track is rendering")
    }

    /**
     * Every view uses aspect fill, which crops instead of letterboxing. requestLayout makes the
     * new scaling and mirror settings take effect.
     */
    private fun updateVideoView(
        videoView: SurfaceViewRenderer,
        mirror: Boolean
    ) {
        val scalingType: RendererCommon.ScalingType
        scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL

        Log.i(logTag, "updateVideoView mirror:$mirror, scalingType = $scalingType")
        videoView.setScalingType(scalingType)
        videoView.setMirror(mirror)
        videoView.requestLayout()
    }

    /**
     * Handles callEvent_videoOn and callEvent_videoOff. If the event's userId matches the user's
     * own id on the activity, the change is applied to the user's own camera and toggle. Otherwise
     * it marks the opponent's camera state on the activity, which onViewCreated reads to restore
     * the overlay, and shows or hides the video-off overlay with a green or transparent tint on
     * the remote view. Setting cameraToggle.isChecked fires its checked-change listener when the
     * state actually changes, which also sends the change to the server.
     */
    private fun handleViewUIs(show: Boolean, socketID: String?) {
        with(activity as CallActivity) {
            if (socketID == myIDRandomVideo) {
                if (show) {
                    if (callLogicListener?.isMediaStreamManagerExist() == true) {
                        callLogicListener?.onSetVideoEnabled(true)
                    }
                    cameraToggle.isChecked = true
                    this@RandomVideoCall.binding.videoOffViewLocal.isVisible = false
                } else {
                    cameraToggle.isChecked = false
                    this@RandomVideoCall.binding.videoOffViewLocal.isVisible = true

                    if (callLogicListener?.isMediaStreamManagerExist() == true) {
                        callLogicListener?.onSetVideoEnabled(false)
                    }
                }
            } else {
                if (show) {
                    opponentCamera = true
                    this@RandomVideoCall.binding.videoOffView.isVisible = false
                    this@RandomVideoCall.binding.remoteVideoView?.color(android.R.color.transparent)
                } else {
                    opponentCamera = false
                    this@RandomVideoCall.binding.videoOffView.isVisible = true
                    this@RandomVideoCall.binding.remoteVideoView?.color(R.color.green)
                }
            }
        }
    }

    /**
     * Handles callEvent_audioOn and callEvent_audioOff in the same way as handleViewUIs. For the
     * user's own id, the microphone toggle and audio follow the event. For the opponent, the state
     * is stored on the activity and a notice naming the opponent is shown while their microphone
     * is off.
     */
    private fun showRemoteMic(show: Boolean, socketID: String?) {
        with(activity as CallActivity) {
            if (socketID == myIDRandomVideo) {
                micToggle.isChecked = show
                callLogicListener?.onSetAudioEnabled(show)
            } else {
                if (show) {
                    opponentMic = true
                    this@RandomVideoCall.binding.micInfo.isVisible = false
                } else {
                    opponentMic = false
                    // opponentNickName comes from setQBUser, so the notice names whoever setQBUser
                    // last wrote there.
                    this@RandomVideoCall.binding.micInfo.text = resources.getString(R.string.micInfo, opponentNickName)
                    this@RandomVideoCall.binding.micInfo.isVisible = true
                }
            }

        }
    }

    /**
     * Disposed in onDestroy, not onDestroyView, because it is created once per fragment instance
     * and not once per view.
     */
    private var eventEventVideoCallActionsDisposable: Disposable? = null

    /**
     * Subscribes at construction and delivers on the main thread. Only the four action names below
     * are handled; other event names are ignored, and stream errors are only logged.
     */
    init {
        eventEventVideoCallActionsDisposable =
            RxBus.listen(RxEvent.EventVideoCallActions::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ eventData ->
                    when (eventData.event) {
                        "callEvent_videoOn" -> {
                            handleViewUIs(true, eventData.eventData.userId)
                        }
                        "callEvent_videoOff" -> {
                            android.util.Log.i("sdfsdfsrte", ":eventData " + eventData.eventData)
                            android.util.Log.i("sdfsdfsrte", ":eventData " + eventData.eventData.userId)
                            handleViewUIs(false, eventData.eventData.userId)
                        }
                        "callEvent_audioOn" -> {
                            showRemoteMic(true, eventData.eventData.userId)
                        }
                        "callEvent_audioOff" -> {
                            showRemoteMic(false, eventData.eventData.userId)
                        }
                    }
                }, { error ->
                    Log.d(logTag, "error : $error")
                })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, and later calls in onViewCreated and initView depend on it.
        binding = RandomVideoCallBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Filled by setQBUser from the session's userID, or from the cached profile for RANDOM calls.
     */
    lateinit var oppositeID: String

    /**
     * Taken from the user-id attribute of the accepted-call attributes in setQBUser.
     */
    var otherUserID: String? = null

    var pCountDownTimer: DynamicCountdownTimer? = null


    /**
     * Runs the setup in an order that matters. Audio routing and the video-track listener come
     * first. The stored camera and microphone states are applied before the toggle listeners
     * exist, so those initial setChecked calls send nothing to the server. The existing tracks are
     * restored, the view models are built, and then initView starts sockets, the timer and the
     * action buttons. It ends by reading the cached user with !!, so userSingleLiveData must
     * already hold a value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCallViewModel = ViewModelProvider(this).get(VideoCallViewModel::class.java)
        val parentActivity = activity as CallActivity
        //listen audio output devices
        parentActivity.selectedAudioOutput?.let { binding.speakerView.setIcon(it) }

        // Updates the speaker icon only when a device is selected; a null selection leaves the
        // icon unchanged.
        parentActivity.listenAudioOutput { availableAudioDevices, selectedAudioDevice ->
            Log.i("sdsdfsdfs", "AudioSwitchIncall: ${availableAudioDevices} -- ${selectedAudioDevice}")
            if (selectedAudioDevice != null) {
                binding.speakerView.setIcon(selectedAudioDevice)

            }
        }
        // Each click asks the activity to move to its next audio output, and the icon follows
        // through the listener above.
        binding.speakerView.setOnClickListener {
            parentActivity.switchAudioOutput()
        }

        // Moves audio to the speaker when the screen opens.
        parentActivity.switchAudioToSpeakerForGame()


        // Registers before restoreSession, so tracks that arrive after setup still reach
        // onLocalVideoTrackReceive and onRemoteVideoTrackReceive.
        addVideoTrackListener(this)



        cameraToggle = view.findViewById(R.id.toggle_camera)
        micToggle = view.findViewById(R.id.toggle_mic)

        UserViewModel.userX?.let {
            UserID = it.get_id()
            UserID = it.id
        }

        isRemoteShown = false
        isCurrentCameraFront = true
        val actv = activity as CallActivity
        // Applies the stored flags to the media stream first, and then forces cameraEnable to true
        // for the toggle. Example: after onPause turned the camera off, video is disabled here,
        // then cameraEnable becomes true and the toggle shows checked.
        // toggleCamera(QBCallManager.isVideoOn()) below then decides what the stream does.
        callLogicListener?.onSetVideoEnabled(actv.cameraEnable)
        callLogicListener?.onSetAudioEnabled(actv.micEnable)
        actv.cameraEnable = true
        cameraToggle.isChecked = actv.cameraEnable
        micToggle.isChecked = actv.micEnable


        // Restores the video-off overlay and green tint when the activity recorded the opponent's
        // camera as off before this view existed.
        if (!actv.opponentCamera) {
            binding.videoOffView.isVisible = true
            binding.remoteVideoView.color(R.color.green)
        }

        // Sends the camera state to the server only while the user's own id is known and a session
        // is active; otherwise nothing is sent here.
        if (actv.myIDRandomVideo.isNotEmpty()) {
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleCamera(api, it.callID, actv.cameraEnable)

            }
        }

        // Brings back the microphone-off notice after recreation, but only once the opponent's
        // nickname is known.
        if (!actv.opponentMic && actv.opponentNickName.isNotEmpty()) {
            binding.micInfo.text = resources.getString(R.string.micInfo, actv.opponentNickName)
            binding.micInfo.isVisible = true
        }

        if (actv.myIDRandomVideo.isNotEmpty()) {
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleMic(api, it.callID, actv.micEnable)
            }
        }


        // Makes the local SurfaceView draw as a media overlay above the remote SurfaceView.
        binding.localVideoView.setZOrderMediaOverlay(true)


        // Re-installs the drag listener on every layout pass, so it always receives the
        // container's current width and height. Removed in onDestroyView.
        binding.fragmentOpponents.getViewTreeObserver()
            .addOnGlobalLayoutListener(layoutListener)

        flipCameraButton =
            view.findViewById<ImageButton>(R.id.button_flipCamera)



        cameraToggle.visibility = View.VISIBLE

        LogKT.printCallFlow("Video enable: ${QBCallManager.isVideoOn()}")

        // The media stream follows QBCallManager's video flag, not the toggle state set above.
        toggleCamera(QBCallManager.isVideoOn())


        micToggle.visibility = View.VISIBLE


        if (!isCurrentCameraFront) {
            switchCamera()
        }

        BounceView.addAnimTo(cameraToggle)
        BounceView.addAnimTo(micToggle)
        BounceView.addAnimTo(flipCameraButton)
        BounceView.addAnimTo(binding.btnFinishCall)

        // Stores the new state on the activity so it outlives this fragment, then tells the server
        // for the active session. Programmatic setChecked calls from handleViewUIs and onPause
        // also end up here.
        cameraToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            actv.cameraEnable = isChecked
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleCamera(api, it.callID, isChecked)

            }
            BIDReporter.reportClickEventsInVideoCall("toggle_camera_$isChecked")
        }

        // Works like the camera listener; showRemoteMic's setChecked calls for the user's own id
        // pass through here too.
        micToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            actv.micEnable = isChecked
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleMic(api, it.callID, isChecked)
            }
            BIDReporter.reportClickEventsInVideoCall("toggle_mic_$isChecked")
        }

        // The switch result arrives later in cameraSwitchHandler.
        flipCameraButton.setOnClickListener {
            switchCamera()
            BIDReporter.reportClickEventsInVideoCall("flip_camera")
        }


        // The camera toggle stays disabled unless restoreSession finds a call state to restore.
        actionButtonsEnabled(false)

        restoreSession()


        reportGameType()

        val letoBoldTypeface: Typeface =
            Typeface.createFromAsset(requireContext().assets, "fonts/Lato-Bold.ttf")


        // Must exist before initView, which uses it for hearts, the gold listener and hangup
        // reporting.
        inCallViewModel =
            ViewModelProvider(
                this, InCallViewModelFactory(
                    api,
                    baseContext.persistanceLayer
                )
            ).get(InCallViewModel::class.java)



        // Must be created before the user observer and before initView, which calls getUser and
        // getUserSync on it.
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.persistanceLayer)
        ).get(UserViewModel::class.java)


        BIDReporter.report("InCallScreen", null)




        // Each user emission refreshes the user's own avatar and the button limits through
        // setUser.
        userViewModel.userSingleLiveData.observe(viewLifecycleOwner, Observer<User> {
            setUser(it)
        })


        LogKT.printCallFlow("InCallFragment Screen")

        QBCallManager.startOver()
        initView()
        // The !! throws when userSingleLiveData has no cached value yet at this point.
        actv.myIDRandomVideo = userViewModel.userSingleLiveData.value!!.id

    }


    private var inCallViewModel: InCallViewModel? = null


    /**
     * Connects the screen to its live sources. It subscribes to socket events, attaches the
     * countdown listener, sets up the four action buttons, fills the opponent's details, starts
     * the countdown if it is idle and begins watching gold limits. Socket events are handled in
     * two ways: while the fragment is live they play animations, otherwise toasts and a background
     * coin update give the feedback.
     */
    private fun initView() {
        // Events are subscribed on the io scheduler and delivered on the main thread, so the
        // handlers below may touch views.
        disposableEventSocketInCall = RxBus.listen(
            RxEvent.EventSocketInCall::class.java
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (isFragmentLive) {

                    // heartCall plays the like sound and animation. friendshipRequest checks the
                    // sender against friends. doubleCall extends the timer. sendGold refreshes the
                    // gold amount and plays the coin animation.
                    when (event.type) {
                        "heartCall" -> {
                            bidSoundManager.playLikeSound(false)
                            showHeart()
                        }
                        "friendshipRequest" -> {


                            // Uses the cached profile id when there is one, otherwise the active
                            // session's userID. With neither, a normal call does nothing.
                            val ID = UserObject.getProfile()?.id ?: QBCallManager.getActiveSession()?.userID

                            //last call limit
                            if (QBCallManager.getActiveSession()?.isLastCall == true) {
                                isItAddedFriendForLastCall()
                            } else {
                                //normal users
                                ID?.let { isItAddedForFriend(it) }

                            }

                        }
                        "doubleCall" -> {
                            // isActive works as a gate. The first doubleCall closes it until
                            // testTimer reopens it, so a repeated event within the cooldown does
                            // not add time twice.
                            if (isActive) {
                                isActive = false
                                testTimer()
                                addDoubleTime()
                            }
                            showAlerter("sokettten süre uzatma isteği geldi. süre uzadı mı?")
                        }
                        "sendGold" -> {
                            getGoldAmount()
                            showCoinAnimation()
                        }
                    }
                } else {
                    // Same event types, but each one shows a toast, and gold is handled by
                    // updateCoinWhenAppBackground instead of the coin animation.
                    Log.printSocketLog("Biz geldik ama fragment aşağı da")
                    when (event.type) {
                        "heartCall" -> {
                            bidSoundManager.playLikeSound(false)
                            showHeart()
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.likedTxt),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        "friendshipRequest" -> {


                            val ID = UserObject.getProfile()?.id ?: QBCallManager.getActiveSession()?.userID

                            //last call limit
                            if (QBCallManager.getActiveSession()?.isLastCall == true) {
                                isItAddedFriendForLastCall()
                            } else {
                                //normal users
                                ID?.let { isItAddedForFriend(it) }
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.addfrnd),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                        "doubleCall" -> {
                            if (isActive) {
                                isActive = false
                                testTimer()
                                addDoubleTime()
                            }
                        }
                        "sendGold" -> {
                            updateCoinWhenAppBackground()
                        }
                    }
                }
            }


        // The listener is also kept in countDownListener so onDestroy can detach it from the
        // shared counter.
        counter.setListener(object : CountDownListener {
            // Marks the call as completed before clicking the finish button, so finishCall reports
            // isCallCompleted = true. The click is posted to the UI thread because the counter may
            // call from elsewhere.
            override fun finishClick() {
                isCallCompleted = true
                baseContext.runOnUiThread {
                    binding.btnFinishCall?.performClick()
                }
            }

            override fun onTick(remain: Long, continueTime: Long) {
                // the service's timer outlives this screen's view
                if (view == null) return


                Log.v(logTag, "remaingTime $remaingTime ,continueTime : $continueTime")
                // Both fields must be stored before checkCheckpoints runs, since it reads
                // this.remaingTime. The log line above still prints the previous value.
                this@RandomVideoCall.remaingTime = remain.toInt()
                this@RandomVideoCall.continueTime = continueTime.toInt()


                checkCheckpoints(remaingTime)
                startProgressAnimation(remaingTime)
            }

            // Double time is applied through addDoubleTime on this fragment, not through this
            // callback.
            override fun addDoubleTime(remainTime: Int) {}
        }.also { countDownListener = it })



        binding.buttonHeart?.let { heartButton ->
            heartButton.setData(baseContext, R.drawable.ic_icon_heart, 0, baseContext.getString(R.string.send_heartx), R.color.white)

            // A heart is sent only with an active session. The session is then marked isUserHeart
            // and the button is disabled, so the user can send one heart per call from this
            // screen.
            heartButton.setListener(object : CallActionButtonGame.NextListener {
                override fun next() {
                    QBCallManager.getActiveSession()?.let { session ->
                        BIDReporter.reportSendLike()
                        sendHeart(session.callID)
                        session.isUserHeart = true
                        binding.buttonHeart?.let {
                            with(it) {
                                setIsEnable(false)
                            }
                        }
                    }
                }
            })
        }

        // The counter label starts at UserAmount.amount_2 and is later refreshed by getGoldAmount
        // and goldListener.
        binding.buttonGold?.let { goldButton ->
            goldButton.setIsEnable(true)
            goldButton.setData(
                baseContext,
                R.drawable.single_gold,
                UserAmount.amount_2,
                baseContext.getString(R.string.send_coinx),
                R.color.white
            )
            goldButton.setListener(object : CallActionButtonGame.NextListener {
                override fun next() {
                    // With zero gold the no-gold dialog opens with an empty reason, which
                    // noGoldLocation reports as noSendGold; otherwise the coin animation plays and
                    // the request is sent.
                    if (UserAmount.amount_2 == 0) {
                        showNoGoldDialog("")
                    } else {
                        binding.buttonGold?.let {
                            it.showCoinAnimation()
                        }
                        sendGoldRequest()
                    }
                }
            })
        }



        // The label starts with no count until setLimits fills in the available double calls.
        binding.buttonDoubletime?.let { doubleButton ->

            doubleButton.setData(
                baseContext,
                R.drawable.icon_double_time,
                0,
                baseContext.getString(R.string.txDoubleTimex),
                R.color.white
            )
            doubleButton.setListener(object : CallActionButtonGame.NextListener {
                override fun next() {
                    // isOk stops repeated taps while a request is cooling down. It is reset by a
                    // timer running for timeDelayInSeconds.
                    if (isOk) {
                        isOk = false
                        BIDReporter.reportDoubleTime()

                        sendDoubleTime()

                        object : CountDownTimer(timeDelayInSeconds, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                            }

                            override fun onFinish() {
                                isOk = true
                            }
                        }.start()

                        // Shows the waiting label and disables the button until startTimer's own
                        // countdown ends.
                        startTimer()
                    }
                }
            })
        }

        // The click path is clickAddFriend, which hides the button until the friend checks finish.
        binding.buttonAddfriend?.let { freindButton ->
            freindButton.setData(
                baseContext,
                R.drawable.plus_sign,
                0,
                baseContext.getString(R.string.add_friendx),
                R.color.white
            )
            freindButton.setListener(object : CallActionButtonGame.NextListener {
                override fun next() {
                    clickAddFriend()
                }
            })
        }

        binding.btnFinishCall?.setOnClickListener {
            finishCall()

        }
        // Fills the opponent's details before the countdown starts.
        setQBUser()
        // Starts the countdown only when the shared counter is idle.
        inCallTimerStart()

        goldListener()

        // Asks for a fresh user, whose emission reaches setUser through userSingleLiveData.
        userViewModel.getUser("InCallInitView")

        QBCallManager.logSessions()

    }

    /**
     * Holds the most recent dialog created by dialogAsk, so its OK button can close it.
     */
    var myDialog: AlertDialog? = null

    /**
     * Seconds left on the double-time cooldown, rounded up. Example: 150 ms left gives 150 / 1000
     * + 1 = 1.
     */
    var waitSeconds = 0L

    /**
     * Puts the double-time button into a cooldown. It is disabled at once with the waitfives
     * label. Each tick stores waitSeconds and shows the wtstr label. onFinish restores the normal
     * label and re-enables the button. Runs after the user's own request and after an extension
     * when the button is still enabled.
     */
    private fun startTimer(){
        val timer = object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                waitSeconds = millisUntilFinished / 1000 + 1
                binding.buttonDoubletime?.let{doubleButton ->
                    doubleButton.setData(
                        baseContext,
                        R.drawable.icon_double_time,
                        0,
                        baseContext.getString(R.string.wtstr),
                        R.color.white
                    )

                }

            }

            override fun onFinish() {
                    binding.buttonDoubletime?.let { doubleButton ->
                        doubleButton.setData(
                            baseContext,
                            R.drawable.icon_double_time,
                            0,
                            baseContext.getString(R.string.txDoubleTimex),
                            R.color.white
                        )
                        doubleButton.setIsEnable(true)
                    }

            }
        }.start()
        binding.buttonDoubletime?.let { doubleButton ->
            doubleButton.setData(
                baseContext,
                R.drawable.icon_double_time,
                0,
                baseContext.getString(R.string.waitfives),
                R.color.white
            )
            doubleButton.setIsEnable(false)

        }
    }

    /**
     * Reopens the isActive gate for doubleCall socket events after timeDelayInSeconds.
     */
    private fun testTimer() {
        val timer = object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                isActive = true
            }
        }.start()
    }

    /**
     * Gate for incoming doubleCall events: closed while a cooldown from testTimer runs.
     */
    var isActive: Boolean = true
    /**
     * A shared instance from CountDownObject, so it keeps counting when this fragment's view or
     * instance goes away. That is why ticks check for a view and why onDestroy removes the
     * listener.
     */
    private var counter: CountDownService = CountDownObject.getIntance()
    /**
     * Set in initView so onDestroy can remove exactly the listener it added.
     */
    private var countDownListener: CountDownListener? = null

    // Double time buttons cooldown
    var isOk = true
    /**
     * CountDownTimer reads this value as milliseconds, so the cooldowns using it last 200 ms.
     */
    val timeDelayInSeconds = 200L


    /**
     * Hides the add-friend button and then chooses a path from the session's isLastCall. On a last
     * call it fetches the friend list and pending requests, then shows already-friend or pending
     * dialogs, or sends a request. Otherwise isItYourFriend does the same checks for the resolved
     * ID. When isLastCall is null, neither path runs and the button stays hidden.
     */
    private fun clickAddFriend() {
        var ID: String?


        BIDReporter.reportAddFriendInacall()

        // Resolves to the cached profile id when there is one, else the session's userID. The
        // non-last-call path unwraps it with !!.
        ID = UserObject.getProfile()?.id ?: QBCallManager.getActiveSession()?.userID

        android.util.Log.i("clickFriend", "************************}")
        android.util.Log.i("clickFriend", "clickAddFriend: $ID")
        android.util.Log.i("clickFriend", "number of friends: ${FriendManager.getFriendList().size}" )
        android.util.Log.i("clickFriend", "************************}")

        // hide add friend button
        if (binding.buttonAddfriend != null) {
            binding.buttonAddfriend.visibility = View.GONE
        }

        if (QBCallManager.getActiveSession()?.isLastCall != null) {
            //last call limit
            if (QBCallManager.getActiveSession()?.isLastCall!!) {
                val friendList: MutableList<UserFriend> = ArrayList()
                val pendingFriendRequests: MutableList<UserPendingFriend> = ArrayList()
                var isItFriend = false
                var isRequestedFrndBefore = false
                // The response is delivered asynchronously. The local lists and flags are written
                // only inside onResponseSuccess, and the shared friend data is refreshed at the
                // same time.
                baseContext.api?.fetchFriendsList(object :
                    ResponseListener<UserFriendsResponse> {
                    override fun onResponseSuccess(response: UserFriendsResponse?) {

                        Log.printFriendManager("fetch trigger ${response?.friendList}}")
                        response?.let {
                            friendList.addAll(it.friendList)
                            pendingFriendRequests.addAll(it.pendingRequests)
                            this@RandomVideoCall.pendingFriendRequests = it.pendingRequests

                            Log.i(FriendManager.TAG, "onResponseSuccess: ${it.friendList}")
                            FriendManager.setInComingFriends(it.userInComingFriends)
                            FriendManager.setResetTime(it.resetTime)

                            RxBus.publish(RxEvent.FriendList(it.friendList))
                            RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size,it.userInComingFriends.size,it.pendingRequests.size))
                            RxBus.publish(RxEvent.EventProfileRemoveFriend(FriendManager.getRemovedFriends().size ))


                            // The match is against the active session's userID, not the resolved
                            // ID, and the loop does not stop at the first match.
                            for (friends in friendList)
                            {
                                if(friends.id == QBCallManager.getActiveSession()?.userID)
                                {
                                    isItFriend = true
                                }
                            }
                            // An existing friend only gets the already-friend dialog. The
                            // add-friend button comes back through dialogAsk.
                            if(isItFriend) {
                                Log.i(logTag, "messagekkhf:showing dialog ")
                                showAlreadyFriend()
                            } else {
                                //check req
                                for (friends in pendingFriendRequests) {
                                    // Pending requests are matched through get_id(), while friends
                                    // are matched through id.
                                    if (friends.get_id() == QBCallManager.getActiveSession()?.userID) {
                                        isRequestedFrndBefore = true
                                        break
                                    }
                                }

                                // A pending request shows the pending dialog, but only while the
                                // activity is not destroyed. A new request also requires
                                // Log.oneTime() to return true.
                                if (isRequestedFrndBefore) {
                                    if (!requireActivity().isDestroyed)
                                        dialogAsk(
                                            requireActivity(),
                                            getString(R.string.pendingReq)
                                        )
                                } else if (Log.oneTime()) {
                                    // send add friend
                                    if (binding.buttonAddfriend != null) {
                                        binding.buttonAddfriend.visibility = View.VISIBLE
                                    }

                                    // sendAddFriend shows the button again and starts the in-call
                                    // friend request.
                                    sendAddFriend()
                                }
                            }


                        }
                        Log.i("clickFriend", "on response finished: ")

                        Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
                    }

                    // On a network failure the hidden button is shown again so the user can retry.
                    override fun onResponseFailed(
                        errorCode: Int,
                        error: Throwable?
                    ) {
                        binding.buttonAddfriend.visibility = View.VISIBLE
                    }

                    override fun loading(boolean: Boolean) {}
                })
            }
            else{
            // The !! throws when neither the profile nor the session gave an id.
            isItYourFriend(ID!!)

              }
        }

    }


    /**
     * Handles an incoming friendshipRequest during a last call. It refreshes friend data and shows
     * the already-friend dialog if the session user is a friend. Otherwise, on the UI thread, it
     * opens the socket friend dialog unless this side already sent a request. Network failures are
     * ignored.
     */
    fun isItAddedFriendForLastCall()
    {
        val friendList: MutableList<UserFriend> = ArrayList()

        var isItFriend = false

        baseContext.api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {

                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    friendList.addAll(it.friendList)


                    Log.i(FriendManager.TAG, "onResponseSuccess: ${it.friendList}")
                    FriendManager.setInComingFriends(it.userInComingFriends)
                    FriendManager.setResetTime(it.resetTime)

                    RxBus.publish(RxEvent.FriendList(it.friendList))
                    RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size,it.userInComingFriends.size,it.pendingRequests.size))
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(FriendManager.getRemovedFriends().size ))


                    for (friends in friendList)
                    {
                        if(friends.id == QBCallManager.getActiveSession()?.userID)
                        {
                            isItFriend = true
                        }
                    }
                    if(isItFriend) {
                       showAlreadyFriend()
                    }
                    else{
                        requireActivity().runOnUiThread {

                            // Nothing happens when the session has ended before the response
                            // arrives.
                            QBCallManager.getActiveSession()?.let { callSessionX ->

                                if (!callSessionX.isFriendRequestSended) {
                                    try {
                                        BIDAddFriendManager.socketOpenDialog(
                                            callSessionX.callDuration.toString(),
                                            layoutInflater,
                                            requireActivity(),
                                            baseContext,
                                            callSessionX
                                        )
                                    } catch (e: Exception) {
                                        Log.printAddFriendFlow(e.localizedMessage.toString())
                                    }
                                }
                                // The flag is cleared after every check. Example: this side sent a
                                // request, so the next incoming event skips the dialog once, and
                                // any later event opens it.
                                callSessionX.isFriendRequestSended = false


                            }
                        }
                    }


                }
                Log.i("clickFriend", "on response finished: ")

                Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
            }

            // A failed fetch is dropped without any feedback on screen.
            override fun onResponseFailed(
                errorCode: Int,
                error: Throwable?
            ) {
            }

            override fun loading(boolean: Boolean) {}
        })
    }
    /**
     * Runs the friend and pending-request checks for an explicit ID. It shows the already-friend
     * or pending dialog, or otherwise shows the button again and sends a new request. A failed
     * fetch shows the add-friend button again.
     */
    fun isItYourFriend(ID: String)
    {
        val friendList: MutableList<UserFriend> = ArrayList()
        val pendingFriendRequests: MutableList<UserPendingFriend> = ArrayList()
        var isItFriend = false
        var isRequestedFrndBefore = false
        // Local and reset on each call, so it is always true when first checked below. A request
        // is sent whenever neither a friend nor a pending match exists.
        var isTrue = true


        android.util.Log.i("clickFriend", "method started: ")

        baseContext.api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {

                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    friendList.addAll(it.friendList)

                    pendingFriendRequests.addAll(it.pendingRequests)

                    this@RandomVideoCall.pendingFriendRequests = it.pendingRequests
                    android.util.Log.i(FriendManager.TAG, "onResponseSuccess: ${it.friendList}")
                    FriendManager.setInComingFriends(it.userInComingFriends)
                    FriendManager.setResetTime(it.resetTime)

                    RxBus.publish(RxEvent.FriendList(it.friendList))
                    RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size,it.userInComingFriends.size,it.pendingRequests.size))
                    RxBus.publish(RxEvent.EventProfileRemoveFriend(FriendManager.getRemovedFriends().size ))

                    // With an empty friend list isItFriend stays false and the flow goes on to the
                    // pending-request check.
                    if (friendList.isEmpty()) {
                        isItFriend = false
                    }

                    for (friends in friendList)
                    {
                        if(friends.id == ID)
                        {
                            isItFriend = true
                        }
                    }
                    if(isItFriend) {
                        android.util.Log.i(logTag, "messagekkhf:showing dialog ")
                        showAlreadyFriend()
                    } else {
                        //check req
                        for (friends in pendingFriendRequests) {
                            if (friends.get_id() == ID) {
                                isRequestedFrndBefore = true
                                break
                            }
                        }

                        // Without the isDestroyed check, dialogAsk could try to build a dialog on
                        // an activity that is already gone.
                        if (isRequestedFrndBefore) {
                            if (!requireActivity().isDestroyed)
                                dialogAsk(
                                    requireActivity(),
                                    getString(R.string.pendingReq)
                                )
                        } else if (isTrue) {
                            isTrue = false
                            if (binding.buttonAddfriend != null) {
                                binding.buttonAddfriend.visibility = View.VISIBLE
                            }

                            sendAddFriend()
                        }
                    }

                    android.util.Log.i("clickFriend", "on response finished: ")

                    android.util.Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
                }
            }

            override fun onResponseFailed(
                errorCode: Int,
                error: Throwable?
            ) {
                binding.buttonAddfriend.visibility = View.VISIBLE
            }

            override fun loading(boolean: Boolean) {}
        })
    }


    /**
     * Shows the add-friend button again and builds a non-cancelable dialog from the
     * no_internet_dialog layout with the given message. The dialog is stored in myDialog. Each
     * call creates and shows a new dialog, and its OK button closes it.
     */
    fun dialogAsk(
        act: Activity,
        message: String?
    ) {

        if (binding.buttonAddfriend != null) {
            binding.buttonAddfriend.visibility = View.VISIBLE
        }

//create & initialize view, textview, and button
        val viewInflated: View =
            LayoutInflater.from(act).inflate(R.layout.no_internet_dialog, null)
        // setCancelable(false) means only the OK button closes the dialog.
        val builder = AlertDialog.Builder(act)
        builder.setCancelable(false)
        builder.setView(viewInflated)
        val textView =
            viewInflated.findViewById<View>(R.id.textInputID) as TextView
        textView.typeface =
            Typeface.createFromAsset(act.assets, "fonts/Lato-Bold.ttf")
        textView.text = message
        val okButton =
            viewInflated.findViewById<View>(R.id.okButtonID) as Button
        BounceView.addAnimTo(okButton)
        // The transparent window background lets the inflated layout provide the dialog's look.
        myDialog = builder.create()
        if (myDialog!!.window != null) {
            myDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        BounceView.addAnimTo(myDialog)
        if (!myDialog!!.isShowing) {
            myDialog!!.show()
        }

        // The three calls close the same dialog stored in myDialog.
        okButton.setOnClickListener {
            myDialog!!.dismiss()
            myDialog!!.cancel()
            myDialog!!.hide()
        }
    }


    /**
     * Shows the message in a centered Alerter banner only when none is showing, so a second call
     * is dropped. The banner has infinite duration and cannot be dismissed by touch, so only its
     * OK button hides it.
     */
    fun showAlerterDialog(message: String) {
        if (!Alerter.isShowing) {
//create & initialize view, textview, and button
            val alerter =
                Alerter.create(
                    activity as Activity, R.layout.no_internet_dialog
                )
                    .setLayoutGravity(Gravity.CENTER)
                    .disableOutsideTouch()
                    .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val textView = alerter.layoutContainer!!.findViewById<TextView>(R.id.textInputID)
            val typeface = Typeface.createFromAsset(
                requireContext().assets,
                "fonts/Lato-Bold.ttf"
            )
            textView.typeface = typeface
            textView.text = message
            val okButton = alerter.layoutContainer!!.findViewById<Button>(R.id.okButtonID)
            BounceView.addAnimTo(okButton)
            okButton.typeface = typeface
            okButton.setOnClickListener {
                Alerter.hide()
            }

            // Enter and exit both use the bounce animation.
            alerter.setEnterAnimation(R.anim.bounce_anim).setExitAnimation(R.anim.bounce_anim)
                .enableInfiniteDuration(true).setDismissable(false).show()
        }
    }

    /**
     * Set only by the countdown's finish callback. It tells onHangupBy whether the call ran out of
     * time or was hung up by hand.
     */
    private var isCallCompleted = false
    /**
     * Ends the call from the button or from the countdown. It hides any Alerter banner, reports
     * the hangup with the remaining seconds and informs the view model whether time ran out before
     * hanging up. Afterwards the completed flag is reset so a later hangup is reported as manual.
     */
    fun finishCall() {
        if (Alerter.isShowing) {
            Alerter.hide()
        }
        // With no active session, toString() on the null call ID gives the text "null", which is
        // then reported.
        var callID = QBCallManager.getActiveSession()?.callID.toString()
        BIDAppReporter.getInstance().reportCallHungup(
            callID, remaingTime
        )
        BIDReporter.reportHangUpInACall("onHangupBy")
        // inCallViewModel is null until onViewCreated builds it, and then nothing is reported
        // here.
        inCallViewModel?.onHangupBy(callID, isCallCompleted)
        callLogicListener?.hangupCall()

        if (isCallCompleted) isCallCompleted =
            false
    }


    /**
     * Handles an incoming friendshipRequest outside a last call. It refreshes friend data. If ID
     * is now among the friends, it shows the request-accepted banner. Otherwise it opens the
     * socket friend dialog unless this side already sent a request, and then clears that flag.
     * Failures are ignored.
     */
    fun isItAddedForFriend(ID: String) {
        val friendList: MutableList<UserFriend> = ArrayList()
        var isItFriend = false
        var isTrue = true

        android.util.Log.i("clickFriend", "method started: ")

        baseContext.api?.fetchFriendsList(object :
            ResponseListener<UserFriendsResponse> {
            override fun onResponseSuccess(response: UserFriendsResponse?) {

                Log.printFriendManager("fetch trigger ${response?.friendList}}")
                response?.let {
                    with(friendList)
                    {
                        addAll(it.friendList)


                        android.util.Log.i(FriendManager.TAG, "onResponseSuccess: ${it.friendList}")

                        // Inside with(friendList) this still sets the fragment's
                        // pendingFriendRequests property.
                        pendingFriendRequests = it.pendingRequests

                        FriendManager.setInComingFriends(it.userInComingFriends)

                        FriendManager.setResetTime(it.resetTime)

                        RxBus.publish(RxEvent.FriendList(it.friendList))
                        RxBus.publish(RxEvent.EventProfileFriend(it.friendList.size,it.userInComingFriends.size,it.pendingRequests.size))
                        RxBus.publish(RxEvent.EventProfileRemoveFriend(FriendManager.getRemovedFriends().size ))

                        if (friendList.isEmpty()) {
                            isItFriend = false
                        }

                        for (friends in friendList) {
                            if (friends.id == ID) {
                                isItFriend = true
                            }
                        }
                        // isTrue is local and starts true each time, so a match always shows the
                        // accepted banner.
                        if (isItFriend && isTrue) {
                            //show success friend request

                            var text = getString(R.string.requestAccepted)
                            showAlerterDialog(text)
                            isTrue = false
                        } else {
                            // The dialog is built on the UI thread because it inflates views from
                            // the fragment's inflater.
                            baseContext.runOnUiThread {

                                QBCallManager.getActiveSession()?.let { callSessionX ->


                                    if (!callSessionX.isFriendRequestSended) {


                                        try {
                                            BIDAddFriendManager.socketOpenDialog(
                                                callSessionX.callDuration.toString(),
                                                layoutInflater,
                                                requireActivity(),
                                                baseContext,
                                                callSessionX
                                            )

                                        } catch (e: Exception) {
                                            Log.printAddFriendFlow(e.localizedMessage.toString())
                                        }
                                    }
                                    // Cleared after each check, as in isItAddedFriendForLastCall.
                                    callSessionX.isFriendRequestSended = false


                                }
                            }

                        }

                        android.util.Log.i("clickFriend", "on response finished: ")

                        android.util.Log.i("clickFriend", "is it your friend from inside onresponse: $isItFriend")
                    }
                }
            }

            // Failures leave the screen unchanged.
            override fun onResponseFailed(
                errorCode: Int,
                error: Throwable?
            ) {
            }

            override fun loading(boolean: Boolean) {}
        })
    }


    // add friend event start
    fun sendAddFriend() {
        // Shows the add-friend button, fetches the current user and hands the friend request to
        // BIDAddFriendManager together with the active session and call ID.
        // RandomVideoCallAddFriendAction receives the result. Nothing is sent once the session has
        // ended.
        if (binding.buttonAddfriend != null) {
            binding.buttonAddfriend.visibility = View.VISIBLE
        }
        userViewModel.getUserSync("addFriend", object : UserViewModel.UserCallBack {
            override fun get(user: User) {

                //send add friend request
                QBCallManager.getActiveSession()?.let { callSessionX ->

                    val callID = callSessionX.callID
                    log("callID : $callID")
                    BIDAddFriendManager.inCallAddFriend(
                        layoutInflater,
                        callID,
                        requireActivity(),
                        baseContext,
                        user,
                        callSessionX,
                        RandomVideoCallAddFriendAction(this@RandomVideoCall, callSessionX, callID)
                    )
                }
            }
        })
    }

    /**
     * Wraps the opponent's details and call ID in an AddedFriendEvents and hands it to
     * BIDAddFriendManager to show the friend-added dialog.
     */
    fun openAddFriendDialog(
        callID: String,
        nickname: String,
        avatarUrl: String,
        level: String,
        isPremium: Boolean
    ) {

        BIDAddFriendManager.friendAddedDialog(
            baseContext,
            AddedFriendEvents(
                nickname,
                avatarUrl,
                level,
                callID,
                isPremium,
                true
            )
        )


    }

    /**
     * Disables the gold button while the send is in flight. It is enabled again on a true response
     * or on failure, and an insufficient-gold error opens the no-gold dialog. With no active call
     * ID no request is made and the button stays disabled. A success that returns false or null
     * also leaves it disabled.
     */
    private fun sendGoldRequest() {
        if (binding.buttonGold != null) {
            binding.buttonGold.setIsEnable(false)
        }
        BIDAppReporter.getInstance().reportSpentCoins("coinShareFromCall")
        QBCallManager.getActiveSession()?.callID?.let { callID ->

            api.goldSend(callID, object : ResponseListener<Boolean> {

                override fun onResponseSuccess(response: Boolean?) {
                    BIDReporter.reportSpentCoins("coin_share_from_call")
                    if (response == true) {
                        if (binding.buttonGold != null) {
                            binding.buttonGold.setIsEnable(true)
                        }
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    if (binding.buttonGold != null) {
                        binding.buttonGold.setIsEnable(true)
                    }
                    if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {

                        showNoGoldDialog("")
                    }
                }

                override fun loading(isLoading: Boolean) {}
            })
        }


    }



    /**
     * Stops the dial tone as soon as the call screen is shown.
     */
    override fun onResume() {

        super.onResume()
        callLogicListener?.stopOnDialtone()

        Log.d(logTag, "onResume")
        if (isFirstTimeOnResume) {
            isFirstTimeOnResume = false
        }


    }

    var isFirstTimeOnResume = true

    /**
     * Switched by showLimits on each call, so the button limit labels take turns showing and
     * hiding.
     */
    private var isShowInCAllLimits = true

    /**
     * Chooses how to pay for double time. The free allowance is used while availableDoubleCall is
     * nonzero and the session has not used double time yet; otherwise gold is spent. Example: with
     * 2 free extensions and none used, the first goes through sendDouble. The success sets
     * isUseDoubleTime, so the next one is paid with gold.
     */
    private fun sendDoubleTime() {
        userViewModel.getUserSync("doubleTime", object : UserViewModel.UserCallBack {
            override fun get(user: User) {

                QBCallManager.getActiveSession()?.let {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    val callID = it.callID
                    val limit = user.limits.availableDoubleCall
                    var isOnlyGold = false

                    if (limit != 0 && !it.isUseDoubleTime) {
                        isOnlyGold = false
                        sendDoubleTime(callID.toString(), isOnlyGold)
                    } else {
                        isOnlyGold = true
                        sendDoubleTime(callID.toString(), isOnlyGold)
                    }
                }

            }
        })
    }

    /**
     * Applies an extension received over the socket. The new total is the current remaining time
     * plus the session's original callDuration, handed to the shared counter. Example: 30 s left
     * with a 90 s duration gives 120. The button shows the gold cost once the free extension is
     * spent. The cooldown restarts only if the button is enabled, and the timer is colored green
     * and a sound played.
     */
    fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime $remaingTime")
        QBCallManager.getActiveSession()?.let {

            val called_duration = it.callDuration
            var remain = remaingTime + called_duration
            Log.printCallScene("CallPresenter - addDoubleTime remain: $remain")

            if (!isFragmentLive){
                Toast.makeText(requireContext(),getString(R.string.extendtm, remain.toString()), Toast.LENGTH_LONG).show()

            }
            when {
                // Once the session has used its free extension, further extensions show their gold
                // price.
                it.isUseDoubleTime -> {
                    if (binding.buttonDoubletime != null) {
                        binding.buttonDoubletime.doubletimeFlowWithGold(
                            UserAmount.amount_2,
                            R.color.white
                        )
                    }

                }
            }

            counter.addDoubletime(remain.toLong())
            if (binding.buttonDoubletime.isEnabled) {
                startTimer()
            }


            // Restarts the ring over the remaining time from before the extension; the next tick
            // restarts it with the new value.
            startProgressAnimation(remaingTime)
            checkpoint1Reached()
            soundDoubleTime()
        }
    }


    /**
     * The double-time sound follows the current speaker setting.
     */
    fun soundDoubleTime() {

        bidAudioManagerX.startDoubleEffects(
            PermissionUtil.getIsSpeakerActive(requireActivity())
        )
    }


    /**
     * Starts the view model's gold listener and applies each limit to the gold button. The
     * double-time button gets the limit only while it is in gold mode.
     */
    private fun goldListener() {
        inCallViewModel?.initGoldListener()
        inCallViewModel?.goldLimitLiveData?.observe(viewLifecycleOwner , { it ->
            if (binding.buttonGold != null) {
                binding.buttonGold.setLimit(it)
            }

            if (binding.buttonDoubletime != null) {
                if (binding.buttonDoubletime.isGold()) {
                    binding.buttonDoubletime.setLimit(it)
                }
            }

        })
    }

    /**
     * Logs a Firebase event named RandomVidCallDouble whose parameter carries the given label.
     */
    private fun reportGameDoubleTime(limit: String) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString("RandomVidCallDouble", limit)
        firebaseAnalytics.logEvent("RandomVidCallDouble", params)
    }

    /**
     * Logs which game type this screen is, once per view creation.
     */
    private fun reportGameType(){
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val params = Bundle()
        params.putString("RandomVideoCall", "RandomVideoCall")
        firebaseAnalytics.logEvent("RandomVideoCall", params)
    }

    /**
     * Sends the extension request. The gold path calls getDTByGold, refreshes the user and flags
     * double time as used app-wide. An insufficient-gold error there opens the purchase dialog.
     * The free path calls sendDouble and also marks the session's isUseDoubleTime. Either way the
     * button switches to the gold price right away, before any response arrives.
     */
    private fun sendDoubleTime(callId: String, isFromGold: Boolean) {

        if (isFromGold) {
            api.getDTByGold(callId, object : ResponseListener<JsonObject> {
                override fun onResponseSuccess(response: JsonObject?) {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    reportGameDoubleTime("RandomVidCallDouble")
                    userViewModel.fetchUser()
                    QBCallManager.getActiveSession()?.let {
                        DemoActivity.isDoubleTimeUsed = true

                        showAlerter("Altın ile süre uzatma isteği başarıyla gönderildi")
                    }
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                    if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                        doubleTimeNoGold()
                    }
                    showAlerter("Altın ile süre uzatma isteği gönderilemedi Hata kodu: " + error?.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {}
            })
        } else {
            api.sendDouble(callId, object : ResponseListener<String> {
                override fun onResponseSuccess(response: String) {
                    userViewModel.fetchUser()
                    QBCallManager.getActiveSession()?.let {
                        // After this, sendDoubleTime() picks gold for any further extension in
                        // this session.
                        it.isUseDoubleTime = true
                        DemoActivity.isDoubleTimeUsed = true
                        showAlerter("Hak ile süre uzatma isteği başarıyla gönderildi")
                    }


                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                    showAlerter("Hak ile süre uzatma isteği gönderilemedi Hata kodu: " + error.localizedMessage)
                }

                override fun loading(isLoading: Boolean) {}
            })
        }

        // Runs synchronously after the request is sent, not from its callbacks.
        if (binding.buttonDoubletime != null) {
            binding.buttonDoubletime.doubletimeFlowWithGold(
                UserAmount.amount_2,
                R.color.white
            )
        }
    }


    /**
     * inCallViewModel sends the request; nothing is sent while it is still null.
     */
    private fun sendHeart(callID: String) {
        inCallViewModel?.sendHeartRequest(callID, api)
    }

    /**
     * Shows the heart animation, plays the like sound when it starts and hides the view when it
     * ends. Each call adds another animator listener to the same view.
     */
    private fun showHeart() {
        if (binding.animationView != null) {
            binding.animationView.show()
            binding.animationView.playAnimation()

            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    Log.v("animationSound", "start")
                    bidAudioManagerX.startLikeEffects(
                        baseContext,
                        PermissionUtil.getIsSpeakerActive(requireContext())
                    )
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.animationView.gone()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

    }


    /**
     * Used for gold received while the fragment is not live. It refreshes the amount, restarts the
     * coin sound through the speaker when the stored device is the speakerphone and then loads the
     * new gold total.
     */
    fun updateCoinWhenAppBackground() {
        baseContext.runOnUiThread {
            api.setAmount()
            bidAudioManagerX.stopCoinSound()
            if (baseContext.persistanceLayer2.storedSpeaker() == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) {


                bidAudioManagerX.startCoinSound(baseContext, true)
            } else {


                bidAudioManagerX.startCoinSound(baseContext, false)
            }


            getGoldAmount()
        }
    }

    /**
     * Loads the gold total for the stored USERID on the io scheduler and delivers it on the main
     * thread. It updates the gold button count, and when the fragment is not live it also shows a
     * toast with the amount. Errors are ignored.
     */
    private fun getGoldAmount() {
        baseContext.apiService
            .getUserAmount(baseContext.persistanceLayer.storedValue("USERID"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<UserGold> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(t: UserGold) {
                    if (binding.buttonGold != null) {
                        binding.buttonGold.setData(
                            baseContext,
                            R.drawable.single_gold,
                            t.amount,
                            baseContext.getString(R.string.send_coinx),
                            R.color.white
                        )
                    }

                    if (!isFragmentLive){

                        Toast.makeText(
                            context,
                            getString(R.string.sentgoldtext, t.amount.toString()),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onError(e: Throwable) {

                }

            })


    }


    /**
     * Plays the coin animation on the UI thread, refreshing the amount and starting the coin sound
     * when the animation begins. The view is hidden again when the animation ends.
     */
    fun showCoinAnimation() {

        baseContext.runOnUiThread {
            api.setAmount()
            bidAudioManagerX.stopCoinSound()

            if (binding.animationViewCoin != null) {
                binding.animationViewCoin.show()
                binding.animationViewCoin.playAnimation()
                binding.animationViewCoin.addAnimatorListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        bidAudioManagerX.startCoinSound(
                            baseContext, PermissionUtil.getIsSpeakerActive(requireContext())
                        )
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        binding.animationViewCoin.gone()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }

        }


    }


    /**
     * Fills the opponent's name, avatar, level and bio from up to three sources, each overwriting
     * the one before. The active session's own fields come first, then the attributes of the
     * accepted call, then the cached profile when the call type is RANDOM. It also sets oppositeID
     * and otherUserID and keeps the opponent nickname on the activity for the microphone notice.
     */
    private fun setQBUser() {

        val activity = activity as CallActivity
        QBCallManager.getActiveSession()?.let { callSessionX ->
            android.util.Log.i("kkkkkhhhyuı","**********************")
            android.util.Log.i("kkkkkhhhyuı","setQBUser: ${callSessionX.userNickname }")
            android.util.Log.i("kkkkkhhhyuı","setQBUser: ${callSessionX.callType }")
            android.util.Log.i("kkkkkhhhyuı","setQBUser: ${callSessionX.calledUserId }")

            Log.logLog(
                "callSessionX: " +
                        callSessionX.callType + " "+
                        callSessionX.userNickname +
                        "  ---"+
                        QBCallManager.getPendingSession()?.callType +" "+
                        QBCallManager.getPendingSession()?.userNickname
            )
            // The nickname goes to the activity only when the opponentName view exists.
            if (binding.opponentName != null) {
                binding.opponentName.text = callSessionX.userNickname
                activity.opponentNickName = callSessionX.userNickname
            }
            if (binding.opponentNick != null) {
                binding.opponentNick.text = callSessionX.userNickname
            }
            if (binding.opponentAvatar != null) {
                binding.opponentAvatar.data(
                    callSessionX.userAvatarUrl,
                    callSessionX.premium
                )
                binding.opponentAvatar.showLevelBadge(callSessionX.userScore)
            }

            if (binding.opponentAvtr != null) {
                binding.opponentAvtr.data(
                    callSessionX.userAvatarUrl,
                    callSessionX.premium
                )
                binding.opponentAvtr.showLevelBadge(callSessionX.userScore)
            }


            binding.opponentBio.text = callSessionX.userBio



            android.util.Log.i("asdasdsa234","setUser:callseasonx ${callSessionX.userNickname }: ${callSessionX.userID }")


            oppositeID = callSessionX.userID

            Log.v("PROFILE-V", "inCall: ${UserObject.getProfile()}")

            Log.logLog("QBCallManager.getCallAcceptByUser(): ${QBCallManager.getCallAcceptByUser()}")
            // The attribute map overrides the session fields when it exists. The avatar is
            // replaced only when a URL attribute is present, while the level badge is always
            // rewritten.
            QBCallManager.getCallAcceptByUser()?.let {

                val opponentAvatarUrl: String =
                    java.lang.String.valueOf(it[QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL])
                val opponentIsPremium: Boolean =
                    it[QUICKBLOX_ATTRIBUTES_USER_PREMIUM] == "1"


                if (binding.opponentName != null) {
                    binding.opponentName.text =
                        it.get(QUICKBLOX_ATTRIBUTES_USER_NICKNAME)
                    activity.opponentNickName =
                        it.get(QUICKBLOX_ATTRIBUTES_USER_NICKNAME).toString()
                }
                if (binding.opponentNick != null) {
                    binding.opponentNick.text =
                        it.get(QUICKBLOX_ATTRIBUTES_USER_NICKNAME)
                }

                if (binding.opponentAvatar != null) {
                    it.get(QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL)?.let { avatarUrl ->
                        binding.opponentAvatar.data(
                            avatarUrl, it.get(QUICKBLOX_ATTRIBUTES_USER_PREMIUM).toBoolean()
                        )
                    }
                    binding.opponentAvatar.showLevelBadge(
                        java.lang.String.valueOf(
                            it.get(
                                QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
                            )
                        )
                    )
                }

                if (binding.opponentAvtr != null) {
                    it.get(QUICKBLOX_ATTRIBUTES_USER_AVATAR_URL)?.let { avatarUrl ->
                        binding.opponentAvtr.data(
                            avatarUrl, it.get(QUICKBLOX_ATTRIBUTES_USER_PREMIUM).toBoolean()
                        )
                    }
                    binding.opponentAvtr.showLevelBadge(
                        java.lang.String.valueOf(
                            it.get(
                                QUICKBLOX_ATTRIBUTES_USER_SCORE_LEVEL
                            )
                        )
                    )
                }

                binding.opponentBio.text =
                    it.get(QUICKBLOX_ATTRIBUTES_USER_BIO)



                otherUserID = it.get(QUICKBLOX_ATTRIBUTES_USER_ID)
            }

            // For RANDOM calls the cached profile wins over both earlier sources and is also
            // stored on the session.
            when (callSessionX.callType) {
                CallType.RANDOM -> {
                    UserObject.getProfile()?.let {
                        if (binding.opponentName != null) {
                            binding.opponentName.text = it.getNickname()
                            activity.opponentNickName = it.getNickname()
                        }

                        if (binding.opponentNick != null) {
                            binding.opponentNick.text = it.getNickname()
                        }

                        if (binding.opponentAvatar != null) {
                            binding.opponentAvatar.data(it.avatar.url, it.getPremium())
                            binding.opponentAvatar.showLevelBadge(it.level.name)
                        }

                        if (binding.opponentAvtr != null) {
                            binding.opponentAvtr.data(it.avatar.url, it.getPremium())
                            binding.opponentAvtr.showLevelBadge(it.level.name)
                        }

                        binding.opponentBio.text = it.biography
                        oppositeID = it.getId()
                        android.util.Log.i("kkkkkhhhyuı","setQBUser: ${ it.getNickname()}")
                        QBCallManager.getActiveSession()?.setProfile(it)

                    }

                }
                else -> {}
            }

        }


    }


    /**
     * Runs on each tick after remaingTime is stored. Example: callDuration 90 gives checkpoint2 60
     * and checkpoint1 30. With 50 s left, 40 s have passed, which is more than 30, so the timer
     * turns green; with 20 s left, 70 have passed, so it turns orange. After an extension the
     * elapsed value can go negative, for example 90 - 120 = -30, and then no checkpoint color
     * applies.
     */
    fun checkCheckpoints(remaingTime: Int) {

        // The !! throws when no session is active, so ticks must come only during a call.
        val initial_call_duration: Int = QBCallManager.getActiveSession()?.callDuration!!
        val checkpoint2 = initial_call_duration * 2 / 3
        val checkpoint1 = initial_call_duration / 3
        val remaining_duration = initial_call_duration - remaingTime


        // In the last 5 seconds the ending effects play on every tick. At 1 s or less the app-wide
        // flag marks all time as used. Above 5 s the effects are stopped.
        if (this.remaingTime <= 5) {
            if (this.remaingTime <= 1) {
                DemoActivity.isAllTimeUsed = true
            }
            startCallEndingEffects()
        } else {
            stopCallEndingEffects()
        }

        // The text shrinks as the number grows: 0–99 uses 40sp, 100–999 uses 32sp and 1000–9999
        // uses 24sp. Other values keep the current size.
        if (this.remaingTime in 0..99) {

            if (binding.txRemainingTime != null) {
                binding.txRemainingTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    40f
                )
            }
        } else if (this.remaingTime in 100..999) {

            if (binding.txRemainingTime != null) {
                binding.txRemainingTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    32f
                )
            }
        } else if (this.remaingTime in 1000..9999) {
            if (binding.txRemainingTime != null) {

                binding.txRemainingTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    24f
                )
            }
        }

        // The heart button appears once 20 seconds have passed and stays visible.
        if (continueTime >= 20) {
            showHeartButton()
        }
        //update remaining time (start,end);
        updateRemainingTime(String.format("%s", remaingTime.toString()))

        // Every fifth elapsed second, including second 0, toggles the limit labels. With a
        // negative elapsed value such as -30 the remainder is still 0.
        if (remaining_duration % 5 == 0) {
            showLimits()
        }
        if (remaining_duration > checkpoint2)
            checkpoint2Reached()
        else if (remaining_duration > checkpoint1)
            checkpoint1Reached()
    }

    /**
     * The double-time button shows the free extensions left. At zero it switches to the gold
     * price. The add-friend button shows the friend requests left.
     */
    fun setLimits(limit: Limits) {
        if (binding.buttonDoubletime != null) {
            binding.buttonDoubletime.setData(
                baseContext,
                R.drawable.icon_double_time,
                limit.availableDoubleCall,
                baseContext.getString(R.string.txDoubleTimex),
                R.color.white
            )

        }
        if (limit.availableDoubleCall == 0) {


            if (binding.buttonDoubletime != null) {
                binding.buttonDoubletime.doubletimeFlowWithGold(
                    UserAmount.amount_2,
                    R.color.white
                )
            }

        }

        if (binding.buttonAddfriend != null) {
            binding.buttonAddfriend.setData(
                baseContext,
                R.drawable.plus_sign,
                limit.availableFriendRequest,
                baseContext.getString(R.string.add_friendx),
                R.color.white
            )
        }

    }

    /**
     * Green marks the middle third of the call.
     */
    private fun checkpoint1Reached() {
        if (binding.txRemainingTime != null) {
            binding.txRemainingTime.color(R.color.green)
        }
    }

    /**
     * Orange marks the last third of the call.
     */
    private fun checkpoint2Reached() {
        if (binding.txRemainingTime != null) {
            binding.txRemainingTime.color(R.color.renretro_orange_off)
        }
    }

    /**
     * Posts the text to the UI thread. An IllegalStateException thrown while posting is caught and
     * ignored.
     */
    private fun updateRemainingTime(tick: String) {
        try {
            baseContext.runOnUiThread {
                if (binding.txRemainingTime != null) {
                    binding.txRemainingTime.text = tick
                }
            }
        } catch (e: IllegalStateException) {

        }

    }

    /**
     * Called on ticks at or after 20 seconds; showing an already visible button changes nothing.
     */
    private fun showHeartButton() {
        if (binding.buttonHeart != null) {
            binding.buttonHeart.show()
        }
    }


    /**
     * The ending sound follows the current speaker setting. It is started on every tick in the
     * last five seconds.
     */
    fun startCallEndingEffects() {
        bidAudioManagerX.startCallEndingEffects(
            baseContext,
            PermissionUtil.getIsSpeakerActive(requireActivity())
        )
    }

    /**
     * Also called from onDestroy, so leaving the screen silences the effects.
     */
    fun stopCallEndingEffects() {
        bidAudioManagerX.stopCallEndingEffects()


    }


    /**
     * Animates the ring to 100 over the given seconds. Example: 45 gives a 45000 ms animation.
     * Each tick calls this again with the new remaining time.
     */
    fun startProgressAnimation(time: Int) {
        if (binding.circularProgressView != null) {
            binding.circularProgressView.setProgressWithAnimation(
                100.0f,
                time * 1000L,
            )
        }
    }


    /**
     * Starts the shared counter with the session's callDuration only when counter.status is START.
     * A counter that is already running, for example after the view is rebuilt, keeps its current
     * time.
     */
    fun inCallTimerStart() {

        Log.printFriendy("inCallTimerStart")

        QBCallManager.getActiveSession()?.let { callSessionX ->
            if (counter.status == CountDownService.CountDownStatus.START) {
                Log.v(logTag, "$callSessionX")

                val callDuration = callSessionX.callDuration

                counter.startNewTime(callDuration.toLong())
                startProgressAnimation(callDuration)
            }
        }
    }

    fun inCallTimerCancel() {
        Log.v("Timer", "Cancel")
    }

    /**
     * Skips the dialog when the activity is already destroyed, because dialogAsk builds on it.
     */
    fun showAlreadyFriend() {
        if (!requireActivity().isDestroyed){
            dialogAsk(requireActivity(), getString(R.string.already_friend))
        }
    }

    /**
     * Replaced with the pending requests from each friend-list response.
     */
    var pendingFriendRequests: List<UserPendingFriend> = ArrayList()
    var friendList: List<UserFriend> = ArrayList()

    /**
     * Tears down what the constructor and onViewCreated set up. It stops the ending effects,
     * disposes both Rx subscriptions, unregisters from the WebRTC session and detaches from the
     * shared counter so later ticks no longer reach this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopCallEndingEffects()


        pCountDownTimer?.Cancel()
        eventEventVideoCallActionsDisposable?.let {
            if (!it.isDisposed ) {
                it.dispose()
            }
        }

        disposableEventSocketInCall?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }


        removeVideoTrackListener(this)
        countDownListener?.let { counter.removeListener(it) }


    }

    /**
     * The reason text is passed on to noGoldLocation when the user chooses to buy, which picks the
     * report label before opening the gold purchase.
     */
    private fun showNoGoldDialog(reason: String) {
        BIDTokenDialogManager.noGold(baseContext,reason,object :NoGoldDialog.Listener{
            override fun dismiss() {

            }

            override fun buyGold() {
                noGoldLocation(reason)
                baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
            }

        })
    }


    /**
     * Maps the no-gold reason to a report label: the double-time message, the friend message, or
     * an empty reason for sending gold. Any other text reports nothing.
     */
    fun noGoldLocation(string: String) {

        if (string == baseContext.getString(R.string.coin_insufficient_alert_double_time_message)) {
            BIDAppReporter.getInstance().reportShowCoins("doubleTimeFromCall")
        } else if (string == baseContext.getString(R.string.coin_insufficient_alert_message)) {
            BIDAppReporter.getInstance().reportShowCoins("friendFromCall")
        } else if (string == "") {
            BIDAppReporter.getInstance().reportShowCoins("noSendGold")
        }
    }

    /**
     * Shows the insufficient-gold dialog for double time, whose action opens the gold purchase.
     */
    fun doubleTimeNoGold() {
        com.elratec.renretro.utils.Dialog.insufficientGoldDialog(
            layoutInflater,
            baseContext,
            getString(R.string.coin_insufficient_alert_double_time_message)
        ) {
            baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
        }
    }

    /**
     * Applies the current visibility flag to all three action buttons and then flips it, so with
     * checkCheckpoints calling every five elapsed seconds the limits show and hide every five
     * seconds.
     */
    private fun showLimits() {
        if (binding.buttonAddfriend != null) {
            binding.buttonAddfriend.setLimits(isShowInCAllLimits)
        }
        if (binding.buttonDoubletime != null) {
            binding.buttonDoubletime.setLimits(isShowInCAllLimits)
        }
        if (binding.buttonGold != null) {
            binding.buttonGold.setLimits(isShowInCAllLimits)
        }
        // alternate between showing and hiding the limits
        isShowInCAllLimits = !isShowInCAllLimits
    }

    override fun onLocalVideoTrackReceive(session: QBRTCSession?, videoTrack: QBRTCVideoTrack?) {
        // The toast shows whether the session lacks a media stream manager. The track is then
        // stored under key 0 when the map is mutable, where restoreSession looks for the local
        // track. The !! throws on a null track.
        Toast.makeText(
            requireActivity(),
            "VideoTrack: ${session?.mediaStreamManager == null}",
            Toast.LENGTH_SHORT
        ).show()
        (callLogicListener?.getVideoTrackMap() as? MutableMap<Int, QBRTCVideoTrack>)
            ?.put(0, videoTrack!!)
        // Kept so restoreSession and later rendering can refer to the current local track.
        localVideoTrack = videoTrack
        videoTrack?.let { fillVideoView(binding.localVideoView, it, false) }
    }

    override fun onRemoteVideoTrackReceive(
        session: QBRTCSession?,
        videoTrack: QBRTCVideoTrack?,
        userId: Int?
    ) {
            // Tracks without a user id are ignored. Otherwise the track is stored under that id
            // for restoreSession and drawn into the remote view without mirroring.
            userId?.let {
                (callLogicListener?.getVideoTrackMap() as? MutableMap<Int, QBRTCVideoTrack>)
                    ?.put(it, videoTrack!!)
                videoTrack?.let { track ->
                    fillVideoView(binding.remoteVideoView, track, true)
                    updateVideoView(binding.remoteVideoView, false)
                }
            }

    }

    /**
     * Registers on whichever session BIDWebRtcSessionManager holds now. Without a current session
     * nothing is registered, and later tracks reach this fragment only through restoreSession.
     */
    private fun addVideoTrackListener(callbackListener : QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.addVideoTrackCallbacksListener(callbackListener)

    }

    /**
     * Unregisters from the session that is current at destroy time.
     */
    private fun removeVideoTrackListener(callbackListener : QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        val currentSession = BIDWebRtcSessionManager.getCurrentSession()
        currentSession?.removeVideoTrackCallbacksListener(callbackListener)
    }

    private fun showAlerter(errorName: String)
    {
    }
}
