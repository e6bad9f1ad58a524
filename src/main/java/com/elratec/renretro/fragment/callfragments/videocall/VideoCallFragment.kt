/*
 * Runs the in-call screen of a video call. It renders the session's local and remote video tracks,
 * and it mirrors the camera and mic toggles to CallActivity, to the call logic and, through
 * VideoCallViewModel, to the server. It listens on RxBus for call-action and socket events and
 * updates the local or opponent camera and mic UI. It also drives the remaining-time label and
 * progress bar from the shared CountDownService, and it handles sending coins and the paid or free
 * double-time extension. Order of use: onViewCreated wires everything, then calls restoreSession,
 * inCallTimerStart and initView; onPause turns the camera off and releases the surfaces;
 * onDestroyView detaches the track callbacks; onDestroy disposes both RxBus subscriptions and
 * removes the countdown listener.
 */
package com.elratec.renretro.fragment.callfragments.videocall

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renretro.biduilibrary.models.user.Limits
import com.renretro.biduilibrary.models.user.User
import com.bumptech.glide.Glide
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.activity.main.Prinerel
import com.elratec.renretro.activity.main.DemoActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentVideoConversationBinding
import com.elratec.renretro.extentions.color
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.show
import com.elratec.renretro.fragment.callfragments.incall.InCallViewModel
import com.elratec.renretro.fragment.callfragments.incall.InCallViewModelFactory
import com.elratec.renretro.model.UserFriend
import com.elratec.renretro.model.gold.UserGold
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.autoCleared
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.Dialog
import com.elratec.renretro.utils.FriendManager
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserAmount
import com.github.hariprasanths.bounceview.BounceView
import com.google.gson.JsonObject
import com.mackhartley.roundedprogressbar.ProgressTextFormatter
import com.quickblox.videochat.webrtc.AppRTCAudioManager
import com.quickblox.videochat.webrtc.QBRTCSession
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientVideoTracksCallbacks
import com.quickblox.videochat.webrtc.view.QBRTCSurfaceView
import com.quickblox.videochat.webrtc.view.QBRTCVideoTrack
import com.twilio.audioswitch.AudioDevice
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.webrtc.CameraVideoCapturer
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * The current session pushes local and remote video tracks into this fragment through the
 * QBRTCClientVideoTracksCallbacks methods. The callbacks are registered in onViewCreated and
 * removed in onDestroyView. The received tracks are also kept in the call logic's track map, so
 * restoreSession can reattach them later.
 */
class VideoCallFragment : BaseFragment(), QBRTCClientVideoTracksCallbacks<QBRTCSession> {

    /**
     * Assigned inside a coroutine launched by initView, so it may still be unset when the fragment
     * is destroyed; onDestroy checks isInitialized before disposing it.
     */
    lateinit var disposableEventSocketInCall: Disposable

    companion object {
        const val TAG = "VideoCallFragment"
        /**
         * The Bundle is empty; the fragment reads its call data from CallActivity and
         * QBCallManager, not from its arguments.
         */
        fun newInstance() = VideoCallFragment().apply {
            arguments = Bundle()
        }
    }
    private  var binding: FragmentVideoConversationBinding by autoCleared()

    private val logTag: String = "VideoCallFragment"
    private var localVideoTrack: QBRTCVideoTrack? = null

    private var viewModel: InCallViewModel? = null

    private var isCallCompleted = false
    /**
     * Chooses which surface toggleCameraInternal re-mirrors after a camera switch: the remote view
     * when true, the local view when false.
     */
    private var isLocalVideoFullScreen: Boolean = false
    private var isRemoteShown: Boolean = false

    /**
     * Used as the mirror flag for the local preview. onViewCreated sets it to true, and
     * cameraSwitchHandler updates it after each switch.
     */
    private var isCurrentCameraFront: Boolean = false

    /**
     * Seconds left, as last reported by the counter's onTick. checkCheckpoints compares it with
     * the ending thresholds, and it also feeds the progress denominator.
     */
    private var remaingTime= 0
    /**
     * Second value from the counter's onTick. updateRemainingTime adds it to remaingTime to size
     * the progress bar.
     */
    private var continueTime = 0

    private lateinit var videoCallViewModel: VideoCallViewModel

    lateinit var userViewModel: UserViewModel
    private var UserID: String = ""
    private var currentOpUser: UserFriend? = null
    /**
     * Rounded up to whole seconds by startTimer: for example, 1500 ms left gives 1 + 1 = 2.
     */
    var waitSeconds: Long = 0
    var isOk = true
    /**
     * Passed as the millisInFuture argument to every CountDownTimer in this class, so each
     * cool-down here lasts 200 milliseconds.
     */
    val timeDelayInSeconds: Long = 200
    var isActive: Boolean = true

    /**
     * A single process-wide counter instance. initView attaches this fragment's listener to it,
     * and onDestroy removes that listener again.
     */
    private var counter: CountDownService =
        CountDownObject.getIntance()
    private var countDownListener: CountDownListener? = null


    private var eventEventVideoCallActionsDisposable: Disposable? = null


    /**
     * Subscribes when the fragment object is constructed, not when its view is created, so the
     * subscription lasts until onDestroy disposes it. Every event is run on the UI thread.
     */
    init {
        eventEventVideoCallActionsDisposable = RxBus.listen(RxEvent.EventVideoCallActions::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ actions ->
                    baseContext.runOnUiThread {
                        // The event string selects the handler, and the userId is passed on so the
                        // handler can tell the local user from the opponent. Event strings not
                        // listed here are ignored.
                        when (actions.event) {
                            "callEvent_audioOn" -> {
                                showRemoteMic(true, actions.eventData.userId)
                            }
                            "callEvent_audioOff" -> {
                                showRemoteMic(false, actions.eventData.userId)
                            }
                            "callEvent_videoOn" -> {
                                handleViewUIs(true, actions.eventData.userId)
                            }
                            "callEvent_videoOff" -> {
                                handleViewUIs(false, actions.eventData.userId)
                            }
                        }
                    }
                }, { it.printStackTrace() })
    }

    /**
     * The first onResume is skipped because onViewCreated has already applied the camera state.
     * Later resumes re-apply the toggle's state after onPause turned the camera off.
     */
    var isFirstTimeOnResume = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=FragmentVideoConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three view models are scoped to this fragment. InCallViewModel supplies gold updates,
        // VideoCallViewModel reports camera and mic changes to the server, and UserViewModel
        // supplies the local user.
        viewModel = ViewModelProvider(this, InCallViewModelFactory(getApi(), baseContext.persistanceLayer)).get(InCallViewModel::class.java)
        videoCallViewModel = ViewModelProvider(this).get(VideoCallViewModel::class.java)
        userViewModel = ViewModelProvider(this, UserViewModelFactory(getApi(), baseContext.persistanceLayer)).get(UserViewModel::class.java)
        val callActivity = activity as CallActivity

        // Starts from the opponent stored on CallActivity. It is replaced by the FriendManager
        // entry with the same id when one exists; otherwise the activity's copy is kept.
        currentOpUser = CallActivity.userFriendData
        if(currentOpUser!=null) {
            val user = currentOpUser!!
            if (user.id != null) {
                val userX = FriendManager.findFriendById(user.id!!)
                if (userX != null) {
                    currentOpUser = userX
                }
            }
        }
        // Each user emission runs setUser. setUser also stores the user's id in
        // callActivity.myIDRandomVideo, which the event handlers compare against to tell local
        // events from remote ones.
        userViewModel.getUserSingleLiveData().observe(viewLifecycleOwner, Observer<User> { userX ->
            baseContext.runOnUiThread(Runnable {
                setUser(userX)
            })
        })
        binding.goldAmnt.setLatoBold(requireActivity())
        BIDReporter.reportVideoInCall()
        val user = UserViewModel.userX
        if (user != null) {
            UserID = user.get_id()
            UserID = user.getId()
        }
        // Shows the currently selected audio output right away. listenAudioOutput then keeps the
        // icon in step with later device changes.
        callActivity.getSelectedAudioOutput()?.let {
            baseContext.runOnUiThread {
                binding.speakerView.setIcon(it)
            }
        }
        callActivity.listenAudioOutput { availableDevices: List<AudioDevice>, selectedAudioDevice: AudioDevice? ->
            baseContext.runOnUiThread {
                selectedAudioDevice?.let {
                    binding.speakerView.setIcon(
                        it
                    )
                }
            }
        }
        binding.speakerView.setOnClickListener { callActivity.switchAudioOutput() }
        callActivity.switchAudioToSpeakerForGame()
        addVideoTrackListener(this)

        val user2 = UserViewModel.userX
        if (user2 != null) {
            UserID = user2.get_id()
            UserID = user2.getId()
        }
        isRemoteShown = false
        isCurrentCameraFront = true
        // Pushes the activity's previously stored camera and mic states into the call logic. This
        // happens before cameraEnable is forced to true on the next line, so the listener receives
        // the earlier camera value.
        callActivity.let {
            callLogicListener?.onSetVideoEnabled(it.cameraEnable)
            callLogicListener?.onSetAudioEnabled(it.micEnable)
        }
        callActivity.cameraEnable = true
        binding.toggleCamera.isChecked = callActivity.cameraEnable
        binding.toggleMic.isChecked = callActivity.micEnable
            // When the opponent's camera is off, the placeholder is shown and the remote surface
            // is tinted with titleColor. handleViewUIs undoes both when the camera comes back on.
            if (!callActivity.opponentCamera) {
                binding.videoOffView.visibility = View.VISIBLE
                binding.remoteVideoView.color(R.color.titleColor)
            }
            // myIDRandomVideo is filled in by setUser. While it is still empty, the server is not
            // told about the camera state; the same rule applies to the mic below.
            if (callActivity.myIDRandomVideo.isNotEmpty()) {
                QBCallManager.getActiveSession()?.let {
                    videoCallViewModel.toggleCamera(getApi(),
                        it.callID,
                        callActivity.cameraEnable
                    )
                }
            }
            if (!callActivity.opponentMic) {
                binding.micInfo.text = resources.getString(R.string.micInfo, currentOpUser?.nickname)
                binding.micInfo.visibility = View.VISIBLE
            }
            if (callActivity.myIDRandomVideo.isNotEmpty()) {
                QBCallManager.getActiveSession()?.let {
                    videoCallViewModel.toggleMic(getApi(),
                        it.callID, callActivity.micEnable)
                }
            }

        // Makes the local preview surface draw above the remote surface, which it overlaps.
        binding.localVideoView.setZOrderMediaOverlay(true)
        binding.doubleBtnLyt.setOnClickListener(View.OnClickListener {
            // The click only goes through while isOk is true, and it clears isOk on entry. In this
            // class the coin dialog's callback and the end of the cool-down set isOk back to true.
            if (isOk) {
                isOk = false
                BIDReporter.reportDoubleTime()
                sendDoubleTime()
                object : CountDownTimer(timeDelayInSeconds, 1000) {
                    override fun onFinish() {
                        isActive = true
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
                startTimer()
            }
        })
        binding.toggleCamera.visibility = View.VISIBLE
        // Applies the session's video flag through toggleCamera, which also sets the toggle's
        // checked state. This runs before the checked-change listener is attached below, so it
        // does not report anything to the server.
        QBCallManager.isVideoOn.apply {
            LogKT.printCallFlow("Video enable: $this")
            toggleCamera(this)
        }
        binding.toggleMic.visibility = View.VISIBLE
        // isCurrentCameraFront was set to true just above, so switchCamera is not called from
        // here.
        if (!isCurrentCameraFront) {
            switchCamera()
        }
        BounceView.addAnimTo(binding.toggleCamera)
        BounceView.addAnimTo(binding.toggleMic)
        BounceView.addAnimTo(binding.buttonFlipCamera)
        BounceView.addAnimTo(binding.btnFinishCall)
        // Runs on every change of the checked state, including programmatic ones. handleViewUIs,
        // toggleCamera and onPause all set isChecked, so each of them also updates cameraEnable
        // and reports the camera state to the server.
        binding.toggleCamera.setOnCheckedChangeListener { compoundButton, isNeedEnableCam ->
            callActivity.cameraEnable = isNeedEnableCam
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleCamera(getApi(),
                    it.callID,
                    isNeedEnableCam
                )
            }
            BIDReporter.reportClickEventsInVideoCall("toggle_camera_$isNeedEnableCam")
        }

        setUpCustomProgressTextExample()

        binding.linearProgress.setCustomFontPath("fonts/Lato-Bold.ttf")
        binding.linearProgress.setAnimationLength(800)


        Blurry.with(requireContext())
            .radius(25)
            .sampling(1)
            .color(Color.argb(66, 0, 255, 255))
            .async()
            .capture(binding.myImg)
            .into(binding.myImg)



        // Works like the camera toggle listener. showRemoteMic sets isChecked for local-user
        // events, so those events also reach this listener and the server.
        binding.toggleMic.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { compoundButton, isNeedEnableMic ->
            callActivity.micEnable = isNeedEnableMic
            QBCallManager.getActiveSession()?.let {
                videoCallViewModel.toggleMic(getApi(),
                    it.callID, isNeedEnableMic)
            }
            BIDReporter.reportClickEventsInVideoCall("toggle_mic_$isNeedEnableMic")
        })

        binding.buttonFlipCamera.setOnClickListener(View.OnClickListener {
            switchCamera()
            BIDReporter.reportClickEventsInVideoCall("flip_camera")
        })

        binding.txRemainingTime.setLatoBold(requireActivity())

        // Disables the camera toggle first; restoreSession enables it again unless the call logic
        // reports that it is not in call state.
        actionButtonsEnabled(false)

        restoreSession()

        // inCallTimerStart is called again at the end of initView. Both calls only start the
        // counter when its status is START.
        inCallTimerStart()





        initView()



    }

    /**
     * Makes the progress bar show the same text as txRemainingTime. When the fragment is not live
     * it returns an empty string, so the binding is not read.
     */
    private fun setUpCustomProgressTextExample() {
        val progressTextFormatter = object : ProgressTextFormatter {
            override fun getProgressText(progressValue: Float): String {
                return if(isFragmentLive){
                    binding.txRemainingTime.text.toString()
                }else{
                    ""
                }
            }
        }

        binding.linearProgress.progressTextFormatter = progressTextFormatter
    }

    private fun increaseProgress() {
        changeProgress(1f)
    }

    private fun decreaseProgress() {
        changeProgress(1f, isAddition = false)
    }

    /**
     * Adds or subtracts the amount from the current percentage. For example, 40 with isAddition
     * false and amount 1 gives 40 + (-1) = 39.
     */
    private fun changeProgress(amount: Float, isAddition: Boolean = true) {
        val progress = binding.linearProgress.progressPercentage
        val percentage = if (isAddition) amount else amount * -1
        binding.linearProgress.setProgressPercentage(progress + percentage)
    }

   private fun initView(){

        // The subscription is created from an IO coroutine, but events are observed on the main
        // thread. A new CallEventHandler is built for each socket event and handed this fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            disposableEventSocketInCall=RxBus.listen(RxEvent.EventSocketInCall::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        CallEventHandler(this@VideoCallFragment).invoke(it)
                    }
        }

        // Values from the counter are applied on the UI thread. Each tick updates both time fields
        // before checkCheckpoints reads remaingTime.
        counter.setListener(object : CountDownListener {
            override fun onTick(antime: Long, conTime: Long) {
                baseContext.runOnUiThread(Runnable {
                    remaingTime = antime.toInt()
                    continueTime = conTime.toInt()
                    checkCheckpoints(remaingTime)
                })
            }

            // Waits 600 ms on the main looper before marking the call complete and asking the call
            // logic to finish it.
            override fun finishClick() {
                Handler(Looper.getMainLooper()).postDelayed({
                    isCallCompleted = true
                    baseContext.runOnUiThread(Runnable {
                        BIDReporter.reportHangUpInACall("onHangupBy")
                        callLogicListener?.finishCallProcess()
                    })

                }, 600)
            }

            override fun addDoubleTime(antime: Int) {}
        }.also { countDownListener = it })


        // Shows the locally cached balance first; goldListener and getGoldAmount replace it with
        // later values.
        binding.goldAmnt.text = UserAmount.amount.toString()

        // With a balance of zero, only the dialog is shown, and its callback sets isOk back to
        // true, which re-arms the double-time button. With any other balance, the animation and
        // the send request start together.
        binding.sencCoinLyt.setOnClickListener(View.OnClickListener {
            if (UserAmount.amount == 0) {
                Dialog.insufficientGoldDialog(layoutInflater, requireActivity(),
                    getString(R.string.insufficientGoldforCoin), {
                        isOk = true
                    })
            } else {
                coinSentAnimation()
                sendGoldRequest()
            }
        })


        // setOnClickListener replaces the listener that onViewCreated set on doubleBtnLyt. This
        // one has the same behavior.
        binding.doubleBtnLyt.setOnClickListener(View.OnClickListener {
            if (isOk) {
                isOk = false
                BIDReporter.reportDoubleTime()
                sendDoubleTime()
                object : CountDownTimer(timeDelayInSeconds, 1000) {
                    override fun onFinish() {
                        isActive = true
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()
                startTimer()
            }
        })

        // For a friend call, sets DemoActivity.friendCall and prepares an interstitial.
        if(QBCallManager.getActiveSession() != null && QBCallManager.getActiveSession()?.isFriend == true) {
            DemoActivity.friendCall = true

            Prinerel.prinerelUtil?.initInterstitial()
        }

        if(binding.btnFinishCall != null) {
            binding.btnFinishCall.setOnClickListener {
                BIDReporter.reportHangUpInACall("onHangupBy")
                callLogicListener?.finishCallProcess()
            }
        }

        inCallTimerStart()


        goldListener()

        userViewModel.getUser("InCallInitView")


        QBCallManager.logSessions()
    }


    /**
     * The thresholds are checked against the remaingTime field, which onTick set to the same value
     * as time. At 10 or fewer seconds the ending effects start, at 1 or fewer allTimeUsed is set,
     * and above 10 the effects stop.
     */
    fun checkCheckpoints(time: Int) {
        var delay_time: Int = this.remaingTime

        // Requires an active session: when there is none, the !! throws a NullPointerException
        // before any UI update happens.
        val conversationAmount = QBCallManager.getActiveSession()?.callDuration!!.toInt()

        if (delay_time <= 10) {

            if (delay_time <= 1) {
                DemoActivity.allTimeUsed=true
            }

            startCallEndingEffects()
        } else {
            stopCallEndingEffects()
        }
        var result = String.format("%s", time.toString())
        updateRemainingTime(result)

        // The color change uses a strict limit. At time 10 the ending effects have already started
        // but the bar keeps its color; at 9 it switches to rejectCol.
        if (time < 10)
            binding.linearProgress.progressDrawableColor = ResourcesCompat.getColor(resources, R.color.rejectCol, null)

    }




    fun startCallEndingEffects() {
        bidAudioManagerX.startCallEndingEffects(baseContext, PermissionUtil.getIsSpeakerActive(requireActivity()))
    }


    fun stopCallEndingEffects() {
        bidAudioManagerX.stopCallEndingEffects()
    }


    /**
     * Fills the label and sets the bar to time * 100 / (remaingTime + continueTime - 1) using
     * integer division. For example, time 30, remaingTime 30 and continueTime 31 give 3000 / 60 =
     * 50. Only an IllegalStateException is caught; a zero denominator throws an
     * ArithmeticException instead.
     */
    private fun updateRemainingTime(time: String) {
        try {
            baseContext.runOnUiThread {
                if(binding.txRemainingTime!=null){
                   binding.txRemainingTime.setText(time + " " + getString(R.string.secondshort))
                }
                QBCallManager.getActiveSession()?.callDuration!!.toFloat()
                binding.linearProgress.setProgressPercentage(
                    (time.toInt() * 100 / (remaingTime + continueTime - 1)).toDouble(),
                    true
                )
            }
        } catch (e: java.lang.IllegalStateException) {
        }
    }

    /**
     * Refreshes the amount and restarts the coin sound. The sound goes through the speaker when
     * the stored device is SPEAKER_PHONE. Finally it reloads the balance from the server.
     */
    fun updateCoinWhenAppBackground() {
        baseContext.runOnUiThread(Runnable {
            getApi().setAmount()
            bidAudioManagerX.stopCoinSound()
            if (baseContext.persistanceLayer2.storedSpeaker() == AppRTCAudioManager.AudioDevice.SPEAKER_PHONE) {
                bidAudioManagerX.startCoinSound(baseContext, true)
            } else {
                bidAudioManagerX.startCoinSound(baseContext, false)
            }
            getGoldAmount()
        })
    }

    private fun goldListener() {
        // The listener must be started before the live data is observed; each emitted amount
        // replaces the gold label.
        viewModel?.initGoldListener()
        viewModel?.goldLimitLiveData?.observe(viewLifecycleOwner, Observer { goldAmount ->
            binding.goldAmnt.text = goldAmount.toString()
        })
    }

    /**
     * Results are observed on the main thread so onSuccess can write the label, and errors are
     * silently dropped. The toast appears only when the fragment is not live but is still added.
     */
    internal fun getGoldAmount() {
        baseContext.apiService.getUserAmount(baseContext.persistanceLayer.storedValue("USERID"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SingleObserver<UserGold> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onError(e: Throwable) {}

                    override fun onSuccess(t: UserGold) {
                        binding.goldAmnt.text = t.amount.toString()
                        userViewModel.fetchUser()
                        if(!isFragmentLive && isAdded)
                        Toast.makeText(context, getString(R.string.sentgoldtext, t.amount.toString()), Toast.LENGTH_LONG).show()
                    }
                })
    }

     /**
      * The new countdown length is the seconds left plus the session's callDuration. For example,
      * 12 left and a callDuration of 60 give 72, which is passed to counter.addDoubletime. The bar
      * turns greenSp and returns to dodger_blue after 3 seconds. The button cool-down restarts
      * only when the button is enabled.
      */
     fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime $remaingTime")
        QBCallManager.getActiveSession()?.let {
            val conversationAmount = it.callDuration
            val billableDuration = remaingTime + conversationAmount
            Log.printCallScene("CallPresenter - addDoubleTime remain: $billableDuration")
            if (!isFragmentLive)
            Toast.makeText(baseContext,
                getString(R.string.extendtm, billableDuration.toString())
                    , Toast.LENGTH_LONG).show()
            binding.linearProgress.progressDrawableColor = ResourcesCompat.getColor(resources, R.color.greenSp, null)
            counter.addDoubletime(billableDuration.toLong())

            if(binding.doubleBtnLyt.isEnabled)
                startTimer()




            Handler(Looper.getMainLooper()).postDelayed({
                binding.linearProgress.progressDrawableColor = ResourcesCompat.getColor(resources, R.color.dodger_blue, null)
            }, 3000)

            soundDoubleTime()
        }
    }

     fun soundDoubleTime(){
        bidAudioManagerX.startDoubleEffects(PermissionUtil.getIsSpeakerActive(requireActivity()))
    }


    internal fun testTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onFinish() {
                isActive = true
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * When the server reports insufficient gold, the dialog callback sends the same request again.
     * Other failures and the loading state are ignored.
     */
    private fun sendGoldRequest() {
        BIDAppReporter.getInstance().reportSpentCoins("coinShareFromCall")
        QBCallManager.getActiveSession()?.let {
            getApi().goldSend(it.callID,
                object : ResponseListener<Boolean?> {
                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                            Dialog.insufficientGoldDialog(layoutInflater, requireActivity(),
                               getString(R.string.insufficientGoldforCoin), {
                                    sendGoldRequest()
                            })
                        }
                    }

                    override fun onResponseSuccess(aBoolean: Boolean?) {
                        BIDReporter.reportSpentCoins("coin_share_from_call")
                    }

                    override fun loading(isLoading: Boolean) {}
                })
        }
    }

    /**
     * Disables the coin button until the animation ends. The listener removes itself at the end,
     * so repeated sends do not stack listeners on coinSentAnim.
     */
    private fun coinSentAnimation() {
        binding.sencCoinLyt.isEnabled = false
        binding.coinSentAnim.show()

        binding.coinSentAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                binding.coinSentAnim.removeAnimatorListener(this)
                binding.sencCoinLyt.isEnabled = true
                binding.coinSentAnim.gone()
            }

            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
        })
        binding.coinSentAnim.setRepeatCount(0)
        binding.coinSentAnim.setAnimation("animation_coin_in_button.json")
        binding.coinSentAnim.playAnimation()
    }

    fun showCoinAnimation() {
        baseContext.runOnUiThread(Runnable {
            getApi().setAmount()
            bidAudioManagerX.stopCoinSound()
        })
    }

    /**
     * Fetches fresh user data and uses the gold-paid path when no free double calls remain or the
     * session has already used double time. For example, availableDoubleCall 1 with
     * isUseDoubleTime false takes the free path. setLimits updates the button label from the same
     * data.
     */
    private fun sendDoubleTime() {
        userViewModel.getUserSync("doubleTime", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let {
                    BIDReporter.reportSpentCoins("double_time_from_call")
                    val callId = it.callID
                    setLimits(user.getLimits())
                    if (user.getLimits().getAvailableDoubleCall() == 0 || it.isUseDoubleTime) {
                        sendDoubleTime(callId, true)
                    } else {
                        sendDoubleTime(callId, false)
                    }
                }
            }
        })
    }

    /**
     * The gold path retries itself from the insufficient-gold dialog. The free path marks the
     * session's isUseDoubleTime on success, which sends every later request through the gold path.
     * Neither success handler changes the counter.
     */
    private fun sendDoubleTime(callId: String, isGold: Boolean) {
        if (isGold) {
            getApi().getDTByGold(callId,
                object : ResponseListener<JsonObject> {
                    override fun onResponseSuccess(response: JsonObject?) {
                        BIDReporter.reportSpentCoins("double_time_from_call")
                        userViewModel.fetchUser()

                        QBCallManager.getActiveSession()?.callDuration!!.toInt()
                        DemoActivity.doubleTimeUsed = true


                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                        if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) {
                            Dialog.insufficientGoldDialog(layoutInflater, requireActivity(),
                                getString(R.string.insufficientGoldforDouble), {
                                    sendDoubleTime(callId, true)
                                })
                        }
                    }

                    override fun loading(isLoading: Boolean) {}
                })
        } else {
            getApi().sendDouble(callId,
                object : ResponseListener<String> {
                    override fun onResponseSuccess(response: String) {
                        userViewModel.fetchUser()
                        QBCallManager.getActiveSession()?.isUseDoubleTime = true
                        QBCallManager.getActiveSession()?.callDuration!!.toInt()
                        DemoActivity.doubleTimeUsed = true

                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable) {
                        Log.v("CallTabFragment", "sendDoubleTime onResponseFailed:$errorCode")
                    }

                    override fun loading(isLoading: Boolean) {}
                })
        }
    }

    /**
     * Uses the negation of sendDoubleTime's test, so the label names the path the next request
     * will take: the free text, or the gold text filled with GoldConstant.extendCall.
     */
    private fun setLimits(limit: Limits) {
        if (limit.availableDoubleCall != 0 && QBCallManager.getActiveSession()?.isUseDoubleTime != true) {
            binding.doubleTxt.text = getString(R.string.txDoubleTime)
        } else {
            binding.doubleTxt.text = java.lang.String.format(getString(R.string.txDoubleTimeWithGold), GoldConstant.extendCall)
        }
    }

    /**
     * Disables the double-time button right away. When the 200 ms timer finishes, it enables the
     * button again and sets isOk back to true.
     */
    private fun startTimer() {
        object : CountDownTimer(timeDelayInSeconds, 1000) {
            override fun onFinish() {
                binding.doubleBtnLyt.isEnabled = true
                isOk = true
            }

            override fun onTick(millisUntilFinished: Long) {
                waitSeconds = millisUntilFinished / 1000 + 1
            }
        }.start()
        binding.doubleBtnLyt.isEnabled = false
    }

    /**
     * Besides filling in both profile cards, this stores the local user's id on CallActivity.
     * handleViewUIs and showRemoteMic compare event ids against it, and onViewCreated checks it
     * before reporting to the server.
     */
    private fun setUser(user: User) {
        val callActivity = activity as CallActivity
        callActivity.myIDRandomVideo=user.id

        Glide.with(requireActivity()).load(user.avatar.url).into(binding.avatarv2)
        if (user.isPremium) {
            binding.premiumImage.show()
        }
        else {
            binding.premiumImage.gone()
        }

            binding.levelBar.text = user.level.name
        binding.nickname.text = user.nickname
        Glide.with(requireActivity()).load(currentOpUser?.avatar?.url).into(binding.opponentAvatar)
        if (currentOpUser?.isPremium == true) {
            binding.opAvatarPremium.show()
        }
        else {
            binding.opAvatarPremium.gone()
        }
        binding.opLevelBar.text = currentOpUser?.level?.name
        binding.opponentNick.text = currentOpUser?.nickname
        setLimits(user.limits)
    }

    /**
     * An event for the local id drives this side's camera toggle and placeholder; any other id is
     * treated as the opponent's camera. Setting isChecked here fires the camera toggle listener,
     * which reports the state to the server. Video is enabled on the media stream only when the
     * stream manager exists.
     */
    private fun handleViewUIs(isNeedEnableCam: Boolean, socketID: String) {

        val callActivity = activity as CallActivity
        if (socketID == callActivity.myIDRandomVideo) {
            if (isNeedEnableCam) {
                callLogicListener?.let { listener ->
                    if (listener.isMediaStreamManagerExist()) {
                        listener.onSetVideoEnabled(isNeedEnableCam)
                    }
                }
                binding.toggleCamera.isChecked=true
                binding.videoOffViewLocal.visibility=View.GONE
            } else {
                binding.toggleCamera.isChecked=false
                binding.videoOffViewLocal.visibility=View.VISIBLE
                callLogicListener?.let {
                    if (it.isMediaStreamManagerExist()) {
                        it.onSetVideoEnabled(isNeedEnableCam)
                    }
                }
            }
        } else {
            if (isNeedEnableCam) {
                callActivity.opponentCamera=true
                binding.videoOffView.visibility=View.GONE
                binding.remoteVideoView.color(android.R.color.transparent)
            } else {
                callActivity.opponentCamera=false
                binding.videoOffView.visibility=View.VISIBLE
                binding.remoteVideoView.color(R.color.titleColor)
            }
        }
    }

    /**
     * For the local id, the mic toggle and audio are set directly. For any other id, the
     * opponent's mic flag on CallActivity is updated and the micInfo notice, which uses
     * opponentNickName, is shown or hidden.
     */
    private fun showRemoteMic(isNeedEnableCam: Boolean, socketID: String) {
        val callActivity = activity as CallActivity
        if (socketID == callActivity.myIDRandomVideo) {
            binding.toggleMic.isChecked = isNeedEnableCam
            callLogicListener?.onSetAudioEnabled(isNeedEnableCam)
        } else {
            if (isNeedEnableCam) {
                callActivity.opponentMic=true
                binding.micInfo.visibility=View.GONE
            } else {
                callActivity.opponentMic=false
                binding.micInfo.text = resources.getString(R.string.micInfo, callActivity.opponentNickName)
                binding.micInfo.visibility=View.VISIBLE
            }
        }
    }

    private fun toggleMic(isNeedMuteMic: Boolean) {
        callLogicListener?.onSetAudioEnabled(isNeedMuteMic)
    }


     fun finishCall(){
    }

    /**
     * Only the camera toggle is affected; the mic and flip buttons stay as they are.
     */
    fun actionButtonsEnabled(isEnable: Boolean) {
        binding.toggleCamera.isEnabled = isEnable
        binding.toggleCamera.isActivated = isEnable
    }

    override fun onStart() {
        super.onStart()
        Log.i(logTag, "onStart")
    }

    /**
     * Returns early only when the call logic explicitly reports that it is not in call state; a
     * null listener does not stop it. In the track map, key 0 is the local track and every other
     * key is a remote track. All remote tracks render into the single remote view, so the last one
     * iterated stays attached.
     */
    private fun restoreSession() {
        Log.d(logTag, "restoreSession ")

        if (callLogicListener?.isCallState() == false) {
            return
        }
        actionButtonsEnabled(true)
        callLogicListener?.getVideoTrackMap()?.let {
            Log.v(logTag, it.toString())
            if (it.isNotEmpty()) {
                for ((key, value) in it) {
                    Log.d(logTag, "check ability to restoreSession for user:$key")
                    if (key == 0) {
                        localVideoTrack = value
                        localVideoTrack?.let {
                            Log.v(logTag, "localVideoTrack != null")
                            fillVideoView(binding.localVideoView, it, false)
                        }
                        continue
                    }
                    if (binding.remoteVideoView != null) {
                        Log.v(logTag, "remoteFullScreenVideoView != null")
                        fillVideoView(binding.remoteVideoView, value, true)
                        updateVideoView(binding.remoteVideoView, false)
                    }
                }
            }
        }
    }

    /**
     * On resumes after the first one, whatever the camera toggle currently shows is applied again.
     */
    override fun onResume() {
        super.onResume()

        Log.d(logTag, "onResume")
        if (!isFirstTimeOnResume) {
            toggleCamera(binding.toggleCamera.isChecked)
        } else {
            isFirstTimeOnResume = false
        }
    }

    /**
     * Turns the camera off before the surfaces are released. Because this sets the toggle
     * unchecked, the toggle listener also sets cameraEnable to false and reports the camera as off
     * to the server.
     */
    override fun onPause() {
        toggleCamera(false)
        releaseViews()
        super.onPause()
    }

    private fun releaseViews() {
        binding.localVideoView.release()
        if(binding.remoteVideoView != null)
        binding.remoteVideoView.release()
    }


    private fun switchCamera() {
        Log.v(logTag, "Swithc Camera")
        callLogicListener?.onSwitchCamera(cameraSwitchHandler);
    }

    /**
     * After a successful switch, the new facing is recorded, the preview is re-mirrored and video
     * is enabled again. After an error, a toast is shown and the camera toggle is enabled again.
     */
    var cameraSwitchHandler: CameraVideoCapturer.CameraSwitchHandler = object : CameraVideoCapturer.CameraSwitchHandler {
        override fun onCameraSwitchDone(isFrontCamera: Boolean) {
            Log.d(logTag, "camera switched, bool = $isFrontCamera")
            isCurrentCameraFront = isFrontCamera
            toggleCameraInternal();
        }

        override fun onCameraSwitchError(s: String) {
            Log.d(logTag, "camera switch error $s")
            Toast.makeText(baseContext, "Camera Fail $s", Toast.LENGTH_SHORT).show()
            binding.toggleCamera.isEnabled = true
        }

    }

    private fun toggleCameraInternal() {
        Log.d(logTag, "Camera was switched!")
        if (binding.remoteVideoView == null) {
            return
        }
        updateVideoView((if (isLocalVideoFullScreen) binding.remoteVideoView else binding.localVideoView), isCurrentCameraFront)
        toggleCamera(true)
    }

    // Should be called from UI thread
    private fun toggleCamera(isNeedEnableCam: Boolean) {
        // The media stream is changed only when its manager exists, but the checkbox is updated
        // every time, which fires its listener whenever the value changes.
        callLogicListener?.let {
            if (it.isMediaStreamManagerExist()) {
                it.onSetVideoEnabled(isNeedEnableCam)
            }
        }
        binding.toggleCamera.isChecked = isNeedEnableCam
    }

     /**
      * Starts a new countdown from the active session's callDuration, but only when the counter's
      * status is START. When there is no active session, nothing happens.
      */
     fun inCallTimerStart() {
        Log.printFriendy("inCallTimerStart")
        QBCallManager.getActiveSession()?.let {
                if (counter.status==CountDownService.CountDownStatus.START) {
                    Log.v("VideoCallFragment",it.toString())
                    counter.startNewTime(it.callDuration.toLong())
                }
        }

    }


    /**
     * Ignores clicks that come less than 1000 ms after the last accepted one. For example, an
     * accepted click at 5000 followed by one at 5600 is dropped, while one at 6100 is accepted.
     */
    inner class LocalViewOnClickListener : View.OnClickListener {
        private var lastFullScreenClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.uptimeMillis() - lastFullScreenClickTime < 1000) {
                return
            }
            lastFullScreenClickTime = SystemClock.uptimeMillis()
        }
    }

    /**
     * Removes the track's current renderer before adding the new one, so a track attached again by
     * restoreSession is not drawn twice. Only local tracks are mirrored here, according to the
     * camera facing; callers set the remote view's mirroring themselves.
     */
    private fun fillVideoView(videoView: QBRTCSurfaceView, videoTrack: QBRTCVideoTrack, remoteRenderer: Boolean) {
        videoTrack.removeRenderer(videoTrack.renderer)
        videoTrack.addRenderer(videoView)
        if (!remoteRenderer) {
            updateVideoView(videoView, isCurrentCameraFront)
        }
        Log.d(logTag, (if (remoteRenderer) "remote" else "local") + " Track is rendering")
    }

    /**
     * Every view uses SCALE_ASPECT_FILL, and requestLayout applies the new mirror and scaling
     * settings.
     */
    private fun updateVideoView(videoView: SurfaceViewRenderer, mirror: Boolean) {
        val scalingType: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
        Log.i(logTag, "updateVideoView mirror:$mirror, scalingType = $scalingType")
        videoView.setScalingType(scalingType)
        videoView.setMirror(mirror)
        videoView.requestLayout()
    }

    /**
     * Stores the local track under key 0 so restoreSession can find it again. The put happens only
     * when the map is actually a MutableMap, and in that case a null track makes the !! throw.
     */
    override fun onLocalVideoTrackReceive(session: QBRTCSession?, videoTrack: QBRTCVideoTrack?) {
        Toast.makeText(requireActivity(), "VideoTrack: ${session?.mediaStreamManager == null}", Toast.LENGTH_SHORT).show()
        (callLogicListener?.getVideoTrackMap() as? MutableMap<Int, QBRTCVideoTrack>)?.put(0, videoTrack!!)
        localVideoTrack = videoTrack
        videoTrack?.let { fillVideoView(binding.localVideoView, it, false) }
    }

    /**
     * Remote tracks are stored under the opponent's userId; a null userId drops the track without
     * rendering it.
     */
    override fun onRemoteVideoTrackReceive(p0: QBRTCSession?, videoTrack: QBRTCVideoTrack?, userId: Int?) {
        userId?.let {
            (callLogicListener?.getVideoTrackMap() as? MutableMap<Int, QBRTCVideoTrack>)?.put(it, videoTrack!!)
            videoTrack?.let { track ->
                fillVideoView(binding.remoteVideoView, track, true)
                updateVideoView(binding.remoteVideoView, false)
            }
        }
    }

    private fun addVideoTrackListener(callback: QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        BIDWebRtcSessionManager.getCurrentSession()?.addVideoTrackCallbacksListener(callback)
    }

    private fun removeVideoTrackListener(callback: QBRTCClientVideoTracksCallbacks<QBRTCSession>) {
        BIDWebRtcSessionManager.getCurrentSession()?.removeVideoTrackCallbacksListener(callback)
    }


    /**
     * Detaches the track callbacks before the view goes away, so the session stops passing tracks
     * to this fragment's surfaces.
     */
    override fun onDestroyView() {
        removeVideoTrackListener(this)
        super.onDestroyView()
    }

    /**
     * Disposes both RxBus subscriptions and removes the countdown listener, so the shared counter
     * no longer calls into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        eventEventVideoCallActionsDisposable?.let {
            if (!it.isDisposed){
                it.apply {  dispose() }
            }
        }

        if (::disposableEventSocketInCall.isInitialized && !disposableEventSocketInCall.isDisposed) {
            disposableEventSocketInCall.dispose()
        }
        countDownListener?.let { counter.removeListener(it) }




    }
}
