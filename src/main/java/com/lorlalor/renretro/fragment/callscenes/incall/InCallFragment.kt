package com.lorlalor.renretro.fragment.callscenes.incall

import android.animation.Animator
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.airbnb.lottie.LottieAnimationView
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallStateAction
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.IChangeTab
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.bus.event.AddedFriendEvents
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.model.UserFriend
import com.lorlalor.renretro.model.request.CallStatusResponse
import com.lorlalor.renretro.model.request.CallStatusResponseWithCancelledBy
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.service.CountDownListener
import com.lorlalor.renretro.service.CountDownService
import com.lorlalor.renretro.subscription.SubscribeActivityKT
import com.lorlalor.renretro.ui.BIDAddedFriendDialog
import com.lorlalor.renretro.ui.BIDFriendAddedRequestDialog
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.ui.BIDSpeakerView
import com.lorlalor.renretro.ui.CircularProgressBar
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar
import com.lorlalor.renretro.ui.newdesign.custom.CallActionButton
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenFreeDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.AddFriendTokenPreDialog
import com.lorlalor.renretro.ui.newdesign.dialogs.NoGoldDialog
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.ActionInCallAddFriend
import com.lorlalor.renretro.utils.BIDAddFriendManager
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.CountDownObject
import com.lorlalor.renretro.utils.FriendManager
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserAmount
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.lorlalor.renretro.voip.CallSessionX
import com.lorlalor.renretro.voip.QBCallManagerKt
import com.lorlalor.renretro.sound.BIDAudioManagerX
import com.lorlalor.renretro.model.response.CallWrapperResponse
import com.quickblox.videochat.webrtc.AppRTCAudioManager

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Stack

class InCallFragment : BaseFragment(), InCallContractInterface.View {

    companion object

    lateinit var userViewModel: UserViewModel
    private var callstateActions: CallStateAction? = null
    private var navigationViewController: NavigationViewController? = null
    private val counter: CountDownService
    var eventInCallSocket: Disposable? = null
    private var continueTime: Int = 0
    private var remaingTime: Int = 0
    lateinit var presenter: InCallPresenter
    lateinit var protocol: CallTabFragmentProtocol
    lateinit var iChangeTab: IChangeTab
    lateinit var inCallListener: Disposable
    /**
     * Holds the names of events ("callrate", "friendCallEnd") that arrived while the fragment was
     * not live. onResume pops only the most recent entry, so at most one deferred event is
     * replayed per resume and older ones stay queued.
     */
    private var stack = Stack<String>()
    /**
     * Flipped by every showLimits call, so its value depends on how many 5-second marks have
     * passed.
     */
    private var isShowInCAllLimits = true


    init {
        this.counter = CountDownObject.getIntance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast throws ClassCastException unless the host activity implements all four
        // interfaces.
        protocol = context as CallTabFragmentProtocol
        callstateActions = context as CallStateAction
        navigationViewController = context as NavigationViewController
        iChangeTab = context as IChangeTab
    }

    override fun getIndex(): Int {
        return 129408129
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_in_call, container, false)
    }


    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The presenter must exist before onResume, which calls presenter.fetchScore through
        // setUserX. It must also exist before the button listeners in initView fire.
        presenter = InCallPresenter(this, baseContext.getPersistanceLayer(), getCallService(), baseContext.getGlobalsX(), qbCallManagerKt(), baseContext.getApi())
        initView()
        presenter.fetchUser()
        UserObject.setCurrentStateX(Constants.FragmentState.IN_CALL)

        // No schedulers are set here, so onNext runs on the emitting thread. A "friendCallEnd"
        // that arrives while the fragment is not live is pushed onto the stack and replayed in
        // onResume.
        RxBus.listen(RxEvent.EventInCall::class.java).subscribe(object : Observer<RxEvent.EventInCall> {
            override fun onSubscribe(disposable: Disposable) {
                inCallListener = disposable
            }

            override fun onNext(eventInCall: RxEvent.EventInCall) {
                if (eventInCall.hello == "friendCallEnd") {
                    if (isFragmentLive) {
                        iChangeTab.changeTabAt(4)
                    } else {
                        stack.push("friendCallEnd")
                    }
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })

        // Delivered on the main thread because openCallEvaulate navigates. If the fragment is not
        // live, the request is deferred through the stack.
        RxBus.listen(RxEvent.OpenCallRate::class.java).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RxEvent.OpenCallRate> {
                    override fun onNext(openCallRate: RxEvent.OpenCallRate) {
                        if (isFragmentLive) {
                            Log.printFragmentLife(name() + " live:true :callrate")
                            openCallEvaulate(openCallRate)
                        } else {
                            Log.printFragmentLife(name() + " live:false :callrate")
                            stack.push("callrate")
                        }
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })

        // Socket events received while the fragment is not live are only logged and dropped.
        // Unlike the two streams above, they are not queued for onResume. The disposable is kept
        // so onDestroy can end this subscription.
        RxBus.listen(RxEvent.EventSocketInCall::class.java).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BIDObserver<RxEvent.EventSocketInCall>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        eventInCallSocket = d
                    }

                    override fun onNext(eventSocketInCall: RxEvent.EventSocketInCall) {
                        super.onNext(eventSocketInCall)
                        if (isFragmentLive) {

                            when (eventSocketInCall.getType()) {
                                "heartCall" -> showHeart()
                                "doubleCall" -> this@InCallFragment.addDoubleTime()
                                "sendGold" -> showCoinAnimation()
                            }

                        } else {
                            Log.printSocketLog("Biz geldik ama fragment aşağı da")
                        }

                    }
                })
        // finishClick performs a click on the finish button, so an expiring timer goes through the
        // same hang-up path as a user tap. Ticks are ignored while the fragment is not live, which
        // leaves remaingTime and continueTime at their last live values.
        counter.setListener(object : CountDownListener {
            override fun finishClick() {
                if (isFragmentLive) {
                    clickFinishButton()
                }
            }

            override fun addDoubleTime(doubletime: Int) {
                this@InCallFragment.startProgressAnimation(doubletime)
            }

            override fun onTick(remainTimeService: Long, continueTimeService: Long) {
                if (isFragmentLive) {
                    this@InCallFragment.remaingTime = remainTimeService.toInt()
                    this@InCallFragment.continueTime = continueTimeService.toInt()
                    // The Long values from the service are narrowed to Int before the checkpoint
                    // logic runs.
                    this@InCallFragment.checkCheckCheckpoints(remaingTime)
                }
            }
        })
        // The listener is installed before the timer starts, so ticks of the new timer reach this
        // fragment.
        inCallTimerStart()
        if (navigationViewController != null) {

            navigationViewController!!.hide("incallfragment")
        }
    }

    /**
     * Uses lastCallSession rather than activeCallSession, because this can run after the call has
     * ended. Navigation happens only while the current destination is this fragment, so a repeated
     * rate event cannot navigate twice. The IllegalArgumentException that NavController throws for
     * an action it cannot resolve is logged instead of crashing.
     */
    private fun openCallEvaulate(openCallRate: RxEvent.OpenCallRate) {

        val callSession: CallSessionX? = qbCallManagerKt().lastCallSession
        if (callSession != null && fragmentManager != null) {
            val fragmentDirections: InCallFragmentDirections.ActionInCallFragmentToCallEvaluateFragment = InCallFragmentDirections.actionInCallFragmentToCallEvaluateFragment()
            fragmentDirections.setAVATARURL(callSession.userAvatarUrl)
            fragmentDirections.setBIO(callSession.userBio)
            fragmentDirections.setCALLEDID(callSession.calledUserId)
            fragmentDirections.setCALLID(callSession.callID)
            fragmentDirections.setNICKNAME(callSession.userNickname)
            fragmentDirections.setLEVEL(callSession.userScore)
            fragmentDirections.setUSERPREM(callSession.userPremium)
            try {
                val navController = findNavController()
                val currentDestination = navController.currentDestination
                if (currentDestination != null && currentDestination!!.id == R.id.inCallFragment) {
                    navController.navigate(fragmentDirections)
                }
            } catch (e: IllegalArgumentException) {
                Log.printLua(e.localizedMessage.toString())
            }

        }

    }

    /**
     * The name line shows only the nickname. When the bio is non-empty, it is replaced by
     * "nickname", a line break, then the bio.
     */
    override fun hideChannelAndShowUser(userNickname: String, userBio: String, userAvatarUrl: String, isPremium: Boolean, userScore: String) {
        Log.v("REMOTEUSER", "showRemoteUser")
        val channelView = requireView().findViewById<BIDMainChannelView>(R.id.channelView)
        channelView.gone()

        val lytFriendRoot = requireView().findViewById<RelativeLayout>(R.id.friend_call_container)
        lytFriendRoot?.show()

        val txFriendName = requireView().findViewById<TextView>(R.id.friend_name)

        if (txFriendName != null) {
            txFriendName!!.setText(userNickname)
        }
        if (userBio!!.length != 0) {
            val txFriendName = requireView().findViewById<TextView>(R.id.friend_name)
            if (txFriendName != null) {
                txFriendName!!.setText("$userNickname \n $userBio")
            }
        }
        val imgFriendAvatar = requireView().findViewById<BIDAvatar>(R.id.friend_avatar)

        imgFriendAvatar?.data(userAvatarUrl, isPremium)

        val imgFriendAvatar2 = requireView().findViewById<BIDAvatar>(R.id.friend_avatar)

        imgFriendAvatar2?.showLevelBadge(userScore)


    }

    override fun onResume() {
        super.onResume()
        setUserX()


        baseContext.getGlobalsX().getUserX().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<User> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(user: User) {
                setUser(user)

            }

            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        })

        // Only the top entry is replayed. The call-rate replay builds a new OpenCallRate because
        // the stack keeps only the event name.
        if (!stack.empty()) {
            Log.printFragmentLife(name() + ": " + stack)
            val item = stack.pop()

            if (item != null) {


                if ("callrate".equals(item)) {

                    openCallEvaulate(RxEvent.OpenCallRate(""))

                } else if ("friendCallEnd".equals(item)) {

                    iChangeTab.changeTabAt(4)
                }
            }
        }

    }


    /**
     * The session's callDuration is used for both the countdown and the progress sweep. Without an
     * active session, neither starts.
     */
    fun inCallTimerStart() {
        Log.v("Timer", "inCallTimerStart")

        val callSession = qbCallManagerKt().activeCallSession
        if (callSession != null) {


            counter.startNewTime(callSession!!.callDuration)

            startProgressAnimation(callSession!!.callDuration)

        }
    }


    fun inCallTimerCancel() {
        Log.v("Timer", "Cancel")
        counter.stopTime()
    }

    /**
     * time is in seconds, and the animation takes milliseconds. For example, 60 gives a 60000 ms
     * sweep to 100.
     */
    fun startProgressAnimation(time: Int) {
        if (requireView().findViewById<CircularProgressBar>(R.id.circularProgressView) != null) {
            val progressView = requireView().findViewById<CircularProgressBar>(R.id.circularProgressView)

            progressView.setProgressWithAnimation(100f, time * 1000)
        }
    }

    /**
     * Clicking the card runs the hang-up listener set in initView. The ending effects are then
     * stopped again through the audio handler.
     */
    fun clickFinishButton() {
        val cardFinishButton = requireView().findViewById<CardView>(R.id.btnFinishCall)

        if (cardFinishButton != null) {
            cardFinishButton!!.performClick()
        }
        baseContext.getAudioHandler().stopCallEndingEffects(baseContext as Activity)
    }

    override fun doubleTimeNoGold() {
        val msg = getString(R.string.coin_insufficient_alert_double_time_message)
        showNoGoldDialog(msg)

    }

    override fun soundDoubleTime() {
        baseContext.getAudioHandler().startDoubletimeEffects(baseContext as Activity)
    }

    override fun showAlreadyFriend() {
        AlertDialog.Builder(baseContext)
                .setMessage(getString(R.string.already_friend))
                .setPositiveButton(baseContext.getString(R.string.gotit), DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() })
                .create().show()
    }

    internal fun sendHeart(callid: String) {
        getApi().sendHeart(callid, object : ResponseListener<String> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: String) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                Log.v("CallTabFragment", "sendHeart onResponseFailed:" + errorCode)
            }
        })
    }




    /**
     * With gold, premium users get the premium token dialog and others get the free-token dialog
     * with a subscribe option. If no user is stored, no dialog is shown. Without gold, a plain
     * request dialog is shown, and dismissing it re-enables the add-friend button.
     */
    override fun openAddFriendDialog(callSession: CallSessionX, isWithGold: Boolean) {

        if (isWithGold) {

            val user = UserObject.getUser() ?: return
            if (user.isPremium) {
                BIDTokenDialogManager.showInCallAddFriendWithTokenPrem(baseContext,
                        callSession.userNickname,
                        callSession.userScore,
                        callSession.userAvatarUrl,
                        callSession.userPremium.equals("1"),
                        object : AddFriendTokenPreDialog.Listener {
                            override fun okey() {
                                // The button is disabled before the gold check, so the no-gold
                                // path also leaves it disabled.
                                val addFriendButton = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
                                if (addFriendButton != null) {

                                    addFriendButton.setIsEnable(false)
                                }
                                if (UserAmount.getAmount() < GoldConstant.addFriend) {
                                    val place = getString(R.string.coin_insufficient_alert_message)

                                    showNoGoldDialog(place)

                                } else {
                                    val callsession = qbCallManagerKt().activeCallSession
                                    if (callsession != null) {
                                        // Marking the session makes initView keep the add-friend
                                        // button disabled if the view is recreated during the same
                                        // call.
                                        callsession!!.isUseAddFriend = true
                                    }
                                    presenter.addFriendRequest(callSession, isWithGold)

                                }
                            }

                            override fun dismiss() {

                            }
                        })
            } else {
                BIDTokenDialogManager.showInCallAddFriendWithTokenFree(baseContext, object : AddFriendTokenFreeDialog.AddFriendTokenListener {
                    override fun onClickSubs() {
                        baseContext.openPurchaseKTPage("InCall-AddFriend", SubscribeActivityKT.subs)

                    }

                    override fun onClickTakeGold() {
                        val addFriendButton = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
                        if (addFriendButton != null) {

                            addFriendButton.setIsEnable(false)
                        }
                        if (UserAmount.getAmount() < GoldConstant.addFriend) {
                            val place = getString(R.string.coin_insufficient_alert_message)
                            showNoGoldDialog(place)
                        } else {
                            val callsession = qbCallManagerKt().activeCallSession
                            if (callsession != null) {
                                callsession!!.isUseAddFriend = true
                            }
                            presenter.addFriendRequest(callSession, isWithGold)

                        }
                    }

                    override fun dismiss() {

                    }
                })
            }
        } else {

            val addFriendDialog = BIDFriendAddedRequestDialog(baseContext)
            addFriendDialog.setUser(callSession.userNickname, callSession.getUserScore(), callSession.getUserAvatarUrl(), callSession.getPremium())
            addFriendDialog.setTitle(baseContext.getString(R.string.send_friend_request))
            addFriendDialog.setPositiveButton(getString(R.string.add))
            addFriendDialog.setOnClick(object : BIDFriendAddedRequestDialog.OnClickButton {
                override fun addFriend() {
                    presenter.addFriendRequest(callSession, isWithGold)

                }

                override fun onDissmis() {
                    if (requireView().findViewById<CallActionButton>(R.id.button_addfriend) != null) {

                        val addFriendButton = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
                        addFriendButton.setIsEnable(true)
                    }
                }
            })
            addFriendDialog.show()
        }

    }

    override val rootView: ViewGroup
        get() = LinearLayout(baseContext)

    override fun showAddedDialog(callSession: CallSessionX) {
        val dialog = BIDAddedFriendDialog(this.baseContext, callSession.userNickname, callSession.userAvatarUrl, callSession.userScore, object : BIDAddedFriendDialog.NextListener {
            override fun next() {

            }
        })
        dialog.setTitleX(getString(R.string.sended_friend_request))
        dialog.setDescriptionVisible(false)
        dialog.show()
    }

    override fun openAddFriendLimitDialog() {
        BIDDialogManager.getInstance().showFriendCallLimit(baseContext)
    }

    /**
     * Under 5 seconds of talk counts as a cancel, and anything longer counts as a hang-up. The
     * server status is sent before the local call is hung up and the timer stopped. continueTime
     * is reset so a later session starts from zero. Without an active session nothing happens.
     */
    private fun hangUpCall() {
        val callSession = qbCallManagerKt().activeCallSession

        if (callSession != null) {
            val callId = callSession!!.callID
            BIDAppReporter.getInstance().reportCallHungup(callId, remaingTime)
            if (continueTime < 5) {
                BIDReporter.reportHangUpInACall("onCancelBy")
                onCancelBy(callId)
            } else {
                BIDReporter.reportHangUpInACall("onHangupBy")
                onHangupBy(callId)
            }
            qbCallManagerKt().hangUpCall()
            inCallTimerCancel()
            continueTime = 0
            if (callstateActions != null) {
                this.callstateActions!!.finishCall()
            }
        }
    }

    /**
     * The user id comes from the stored "USERID" value and is sent with status 50. Failures are
     * ignored.
     */
    private fun onCancelBy(callId: String) {
        val api = getApi()
        val userId = baseContext.getPersistanceLayer().storedValue("USERID")
        api.updateCallWithCancelledBy(CallStatusResponseWithCancelledBy(50, userId), callId, object : ResponseListener<CallWrapperResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: CallWrapperResponse) {

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {}
        })
    }

    /**
     * The status is 60, or 20 when fewer than 5 seconds were left.
     */
    private fun onHangupBy(callid: String) {

        var callStatus = 60
        if (remaingTime < 5) {
            callStatus = 20
        }

        getApi().updateCall(CallStatusResponse(callStatus), callid, object : ResponseListener<CallWrapperResponse> {
            override fun loading(isLoading: Boolean) {}

            override fun onResponseSuccess(response: CallWrapperResponse) {
                Log.print("callStatus: " + callStatus + " update Call" + response)

            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {}
        })
    }

    override fun startCallEndingEffects() {
        baseContext.getAudioHandler().startCallEndingEffects(baseContext as Activity)
    }

    override fun stopCallEndingEffects() {
        baseContext.getAudioHandler().stopCallEndingEffects(baseContext as Activity)
    }

    override fun openDoubleTimeDialog(user: User) {
        BIDDialogManager.getInstance().showDoubleTimeDialog(user.isPremium, baseContext)
    }


    /**
     * The new total is the session's callDuration plus the seconds left. For example, a 90 second
     * call with 30 seconds remaining passes 120 to the counter. The value relies on remaingTime
     * from the last live tick.
     */
    fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime " + remaingTime)
        val callSession = qbCallManagerKt().activeCallSession
        callSession?.let {

            val oldtime = callSession!!.callDuration
            val addedTime = oldtime + remaingTime
            Log.printCallScene("CallPresenter - addDoubleTime remain: " + addedTime)
            // Once the session has already used double time, the button switches to its gold flow
            // with the current gold amount.
            if (callSession!!.isUseDoubleTime) {
                if (requireView().findViewById<CallActionButton>(R.id.button_doubletime) != null) {

                    val doubletimeBtn = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
                    doubletimeBtn.doubletimeFlowWithGold(UserAmount.getAmount())
                }
            }
            counter.addDoubletime(addedTime)
            soundDoubleTime()
        }
    }

    override fun activeGoldButton() {
        requireView().findViewById<CallActionButton>(R.id.button_gold).setIsEnable(true)
    }

    override fun showNoGoldDialog(s: String) {
        BIDTokenDialogManager.noGold(baseContext, s, object : NoGoldDialog.Listener {
            override fun buyGold() {
                noGoldLocation(s)
                baseContext.openPurchaseKTPage("InCallFragment", SubscribeActivityKT.token)
            }

            override fun dismiss() {

            }
        })
    }

    /**
     * Picks the report label by comparing the message text against the two resource strings. The
     * empty message comes from the gold button when the balance is zero. Callers must pass these
     * exact strings for the right label to be reported.
     */
    fun noGoldLocation(string: String) {
        if (string == baseContext.getString(R.string.coin_insufficient_alert_double_time_message)) {
            /// Double Time
            BIDAppReporter.getInstance().reportShowCoins("doubleTimeFromCall")
        } else if (string == baseContext.getString(R.string.coin_insufficient_alert_message)) {
            /// AddFriend
            BIDAppReporter.getInstance().reportShowCoins("friendFromCall")
        } else if (string == "") {
            BIDAppReporter.getInstance().reportShowCoins("noSendGold")
            /// No Message //Send Gold
        }
    }

    /**
     * Elapsed time is callDuration minus the remaining seconds. With integer division, a 90 second
     * call gives checkpoint1 = 60 and checkpoint2 = 30. Past 60 elapsed seconds the orange state
     * applies, and past 30 the green one does, so the colour changes twice as the call runs down.
     * The method runs on every live tick.
     */
    fun checkCheckCheckpoints(remaingTime: Int) {
        val callDuration = qbCallManagerKt().activeCallSession
        if (callDuration != null) {
            val checkpoint1 = callDuration.callDuration * 2 / 3
            val checkpoint2 = callDuration.callDuration * 1 / 3

            // Reads the field, which onTick set to the same value it passed in. The ending effects
            // start at 5 seconds or less and are stopped on every other tick.
            if (this.remaingTime <= 5) {
                startCallEndingEffects()
            } else {
                stopCallEndingEffects()
            }

            if (continueTime >= 20) {
                showHeartButton()
            }

            val duration = String.format("%s", remaingTime.toString())
            updateRemainingTime(duration)

            // Runs at every elapsed multiple of 5, including 0. Each run flips isShowInCAllLimits,
            // so the limit display on the three action buttons alternates every 5 seconds.
            if ((callDuration.callDuration - remaingTime) % 5 == 0) {
                showLimits(true)

            }
            // The larger threshold must be tested first. Otherwise the green branch would also
            // catch every tick past 2/3, and the orange state would never be applied.
            if ((callDuration.callDuration - remaingTime) > checkpoint1) {
                checkpoint2Reached()
            } else if ((callDuration.callDuration - remaingTime) > checkpoint2) {
                checkpoint1Reached()
            }

        }

    }

    /**
     * Only the socket subscription is disposed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (eventInCallSocket != null) {
            if (!eventInCallSocket!!.isDisposed) {
                eventInCallSocket!!.dispose()
            }
        }
    }

    fun checkpoint1Reached() {

        val background = requireView().findViewById<RelativeLayout>(R.id.lytRoot)
        if (background != null) {
            background.setBackgroundResource(R.color.green)

        }

        protocol.changeBackgroundColor(R.color.green)
        val remainTime = requireView().findViewById<TextView>(R.id.txRemainingTime)

        if (remainTime != null) {

            remainTime!!.setTextColor(ContextCompat.getColor(baseContext, R.color.green))
        }
    }


    fun checkpoint2Reached() {
        val background = requireView().findViewById<RelativeLayout>(R.id.lytRoot)
        if (background != null) {
            background.setBackgroundResource(R.color.renretro_orange_off)

        }

        protocol.changeBackgroundColor(R.color.renretro_orange_off)
        val remainTime = requireView().findViewById<TextView>(R.id.txRemainingTime)

        if (remainTime != null) {

            remainTime!!.setTextColor(ContextCompat.getColor(baseContext, R.color.renretro_orange_off))
        }

    }

    private fun showLimits(first: Boolean) {
        val btnadd = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
        btnadd?.setLimits(isShowInCAllLimits)
        val btndt = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
        btndt?.setLimits(isShowInCAllLimits)
        val btngold = requireView().findViewById<CallActionButton>(R.id.button_gold)
        btngold?.setLimits(isShowInCAllLimits)

        isShowInCAllLimits = !isShowInCAllLimits
    }

    fun setLimits(limit: User.Limit) {

        val btnDoubletime = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
        btnDoubletime?.setData(baseContext, R.drawable.icon_double_time, limit.availableDoubleCall, baseContext.getString(R.string.txDoubleTime))

        val btnAddFriend = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
        btnAddFriend?.setData(baseContext, R.drawable.ic_add, limit.availableFriendRequest, baseContext.getString(R.string.add_friend))
    }

    /**
     * Posted to the UI thread, so it can be called from a timer thread.
     */
    fun updateRemainingTime(tick: String) {
        baseContext.runOnUiThread(Runnable {
            val remainTime = requireView().findViewById<TextView>(R.id.txRemainingTime)
            if (remainTime != null) {


                remainTime.setText(tick)
            }
        })
    }

    private fun showHeartButton() {
        val btnHeart = requireView().findViewById<CallActionButton>(R.id.button_heart)
        btnHeart?.show()
    }

    /**
     * Throws if the host is not a DemoActivity or has no call service util.
     */
    private fun getCallService(): LuaCallService {
        val activity = baseContext as DemoActivity? ?: throw TypeCastException("null cannot be cast to non-null type com.lorlalor.renretro.activity.DemoActivity")
        return activity.getCallServiceUtil() ?: throw NullPointerException()
    }

    /**
     * Resets the view to its starting state: a dodger_blue background and all call controls
     * visible. Button enable states are rebuilt from the active session's flags (isUseAddFriend,
     * isUseDoubleTime, isUserHeart), so a recreated view matches what was already used in this
     * call. Without an active session, only the visibility reset applies.
     */
    override fun initView() {

        val background = requireView().findViewById<RelativeLayout>(R.id.lytRoot)
        if (background != null) {
            background.setBackgroundResource(R.color.dodger_blue)

        }

        val remainTime = requireView().findViewById<TextView>(R.id.txRemainingTime)

        remainTime?.show()

        val finishButton = requireView().findViewById<CardView>(R.id.btnFinishCall)

        finishButton?.show()

        val buttons = requireView().findViewById<LinearLayout>(R.id.lytButtons)

        buttons?.show()



        val addFriendButton = requireView().findViewById<CallActionButton>(R.id.button_addfriend)

        addFriendButton?.show()



        val doubletimeBtn = requireView().findViewById<CallActionButton>(R.id.button_doubletime)

        doubletimeBtn?.show()



        val lytProgress = requireView().findViewById<LinearLayout>(R.id.lytProgress)

        lytProgress?.show()



        val progressView = requireView().findViewById<CircularProgressBar>(R.id.circularProgressView)

        progressView?.show()



        val speakerView = requireView().findViewById<BIDSpeakerView>(R.id.speakerView)

        speakerView?.show()

        val speakerView1 = requireView().findViewById<BIDSpeakerView>(R.id.speakerView)

        speakerView1?.setBidPersistanceLayer(baseContext.getPersistanceLayer())

        val speakerView2 = requireView().findViewById<BIDSpeakerView>(R.id.speakerView)

        // Speaker on routes audio to SPEAKER_PHONE, and off routes it to EARPIECE.
        speakerView2?.setOnClick(object : BIDSpeakerView.OnClick {
            override fun click(on: Boolean) {
                if (!on) {

                    val callSession = qbCallManagerKt()
                    callSession?.appRTCAudioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)


                } else {
                    val callSession = qbCallManagerKt()
                    callSession?.appRTCAudioManager?.selectAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
                }
            }
        })


        val channelView = requireView().findViewById<BIDMainChannelView>(R.id.channelView)

        channelView?.show()


        val callSession = qbCallManagerKt().activeCallSession
        if (callSession != null) {

            val enable = !callSession.isUseAddFriend
            val btnaddFriend = requireView().findViewById<CallActionButton>(R.id.button_addfriend)

            btnaddFriend?.setIsEnable(enable)

            val btnaddFriend0 = requireView().findViewById<CallActionButton>(R.id.button_addfriend)

            btnaddFriend0?.setData(baseContext, R.drawable.ic_add, 0, baseContext.getString(R.string.add_friend))

            val btnaddFriend1 = requireView().findViewById<CallActionButton>(R.id.button_addfriend)
            btnaddFriend1?.setListener(object : CallActionButton.NextListener {
                override fun next() {

                    if (requireView().findViewById<CallActionButton>(R.id.button_addfriend) != null) {

                        val user = UserObject.getUser() ?: return
                        BIDReporter.reportAddFriendInacall()
                        BIDAddFriendManager.inCallAddFriend(baseContext, user, callSession, object : ActionInCallAddFriend {
                            override fun openGetTokenPage(location: String) {
                                BIDReporter.reportShowCoins("inCall-AddFriend")
                                baseContext.openPurchaseKTPage(location, SubscribeActivityKT.token)
                            }

                            override fun successResponse() {

                                if (requireView().findViewById<CallActionButton>(R.id.button_addfriend) != null) {

                                    requireView().findViewById<CallActionButton>(R.id.button_addfriend).setIsEnable(false)
                                }
                                BIDAddFriendManager.friendAddedDialog(baseContext, AddedFriendEvents(callSession.userNickname, callSession.userAvatarUrl, callSession.userScore, callSession.callID, callSession.premium, true))

                            }

                            override fun errrorResponse() {

                            }
                        })

                    }

                }
            })
            val btnDoubletime = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
            btnDoubletime?.setData(baseContext, R.drawable.icon_double_time, 0, baseContext.getString(R.string.txDoubleTime))
            val doubletime = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
            doubletime?.setListener(object : CallActionButton.NextListener {
                override fun next() {

                    if (requireView().findViewById<CallActionButton>(R.id.button_doubletime) != null) {
                        BIDReporter.reportDoubleTime()
                        doubleTime(requireView().findViewById<CallActionButton>(R.id.button_doubletime))
                    }

                }
            })
            val doubletime2 = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
            doubletime2?.setIsEnable(!callSession.isUseDoubleTime)

            val btnHeart = requireView().findViewById<CallActionButton>(R.id.button_heart)
            btnHeart?.setData(baseContext, R.drawable.ic_icon_heart, 0, baseContext.getString(R.string.send_heart))

            // Setting isUserHeart on the session keeps the heart button disabled if initView runs
            // again in this call.
            requireView().findViewById<CallActionButton>(R.id.button_heart).setListener(object : CallActionButton.NextListener {
                override fun next() {
                    BIDReporter.reportSendLike()
                    val callid = callSession.callID
                    this@InCallFragment.sendHeart(callid)
                    callSession.isUserHeart = true
                    requireView().findViewById<CallActionButton>(R.id.button_heart).setIsEnable(false)

                }
            })

            val heartEnable = !callSession.isUserHeart

            requireView().findViewById<CallActionButton>(R.id.button_heart).setIsEnable(heartEnable)

            val btnGold = requireView().findViewById<CallActionButton>(R.id.button_gold)

            btnGold?.setIsEnable(true)

            val btnGold1 = requireView().findViewById<CallActionButton>(R.id.button_gold)
            btnGold1?.setData(baseContext, R.drawable.single_gold, UserAmount.getAmount(), baseContext.getString(R.string.send_coin))

            val btnGold2 = requireView().findViewById<CallActionButton>(R.id.button_gold)

            // A zero balance opens the no-gold dialog with an empty message, which noGoldLocation
            // reports as "noSendGold".
            btnGold2?.setListener(object : CallActionButton.NextListener {
                override fun next() {
                    val amount = UserAmount.getAmount()
                    if (amount != 0) {
                        requireView().findViewById<CallActionButton>(R.id.button_gold).showCoinAnimation()
                        presenter.sendGold()
                    } else {

                        showNoGoldDialog("")
                    }
                }
            })

            goldListener()
            val btnhangUp = requireView().findViewById<CardView>(R.id.btnFinishCall)

            // Stops the ending sound before hanging up, so it does not keep playing after the call
            // ends.
            btnhangUp?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    stopCallEndingEffects()
                    hangUpCall()
                }
            })
            // Friend calls hide add-friend and show heart. Other calls hide heart and show
            // add-friend. Double time is shown in both cases.
            if (callSession.isFriend) {
                Log.v("INCALL", "FRIEND")
                val button_addfriend = requireView().findViewById<CallActionButton>(R.id.button_addfriend)

                button_addfriend.gone()

                val doubletimeBtn = requireView().findViewById<CallActionButton>(R.id.button_doubletime)

                doubletimeBtn.show()

                val btnHeart = requireView().findViewById<CallActionButton>(R.id.button_heart)

                btnHeart.show()
            } else {
                Log.v("INCALL", "NO FRIEND")
                val btnHeart = requireView().findViewById<CallActionButton>(R.id.button_heart)

                btnHeart?.gone()
                val button_addfriend = requireView().findViewById<CallActionButton>(R.id.button_addfriend)

                button_addfriend.show()
                val doubletimeBtn = requireView().findViewById<CallActionButton>(R.id.button_doubletime)

                doubletimeBtn.show()
            }

            val lytFriendRoot = requireView().findViewById<RelativeLayout>(R.id.friend_call_container)
            lytFriendRoot?.show()
            val txFriendName = requireView().findViewById<TextView>(R.id.friend_name)

            if (txFriendName != null) {
                txFriendName!!.setText(callSession!!.userNickname)
            }
            // For friend calls, the nickname from FriendManager replaces the session nickname set
            // just above.
            if (qbCallManagerKt().callTypeX == QBCallManagerKt.CallTypeX.FRIEND_CALL) {
                if (requireView().findViewById<TextView>(R.id.friend_name) != null) {
                    val txFriendName = requireView().findViewById<TextView>(R.id.friend_name)
                    val friend: UserFriend? = FriendManager.findFriendById(callSession!!.userID)
                    txFriendName.setText(friend?.getNickname().toString())
                }

            }

            val imgFriendAvatar = requireView().findViewById<BIDAvatar>(R.id.friend_avatar)


            imgFriendAvatar?.data(callSession.userAvatarUrl, callSession.premium)

            val imgFriendAvatar2 = requireView().findViewById<BIDAvatar>(R.id.friend_avatar)
            imgFriendAvatar2?.showLevelBadge(callSession.userScore)

        }
    }

    /**
     * Every gold balance change updates the gold button's count. The double-time button is updated
     * only while it is in gold mode. A NullPointerException during subscribing is swallowed.
     */
    private fun goldListener() {
        try {

            UserAmount.observeGold().subscribe(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: Int) {
                    if (requireView().findViewById<CallActionButton>(R.id.button_gold) != null) {

                        val btn = requireView().findViewById<CallActionButton>(R.id.button_gold)
                        btn.setLimit(t)
                    }
                    if (requireView().findViewById<CallActionButton>(R.id.button_doubletime) != null) {
                        val btn2 = requireView().findViewById<CallActionButton>(R.id.button_doubletime)

                        if (btn2!!.isGold) {
                            val btn3 = requireView().findViewById<CallActionButton>(R.id.button_doubletime)
                            btn3.setLimit(t)
                        }

                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
        } catch (e: NullPointerException) {

        }


    }

    /**
     * After the presenter's flow completes, the button is updated with the current gold amount.
     */
    private fun doubleTime(button_doubletime: CallActionButton?) {

        presenter.addDoubleTime(button_doubletime, object : BIDDialogManager.NextListener {
            override fun next() {
                if (button_doubletime != null) {

                    button_doubletime!!.doubletimeFlowWithGold(UserAmount.getAmount())

                }
            }
        })


    }

    fun clickAddFriend() {

    }

    /**
     * Applied only while the fragment is live. The user's limits must be non-null, or the !!
     * throws.
     */
    override fun setUser(user: User) {

        if (isFragmentLive) {

            setUserX()

            val channelView = requireView().findViewById<BIDMainChannelView>(R.id.channelView)
            channelView.setChannel(user!!.channel)
            val limits = user!!.limits
            setLimits(limits!!)
        }


    }

    /**
     * The channel is set here only for friend sessions. fetchScore is requested even when no user
     * is stored.
     */
    fun setUserX() {

        val user = UserObject.getUser();
        if (user != null) {
            Log.printInCall("UserSet: " + user)
            val session = qbCallManagerKt().activeCallSession
            if (session != null) {

                if (session.isFriend) {
                    val channel = requireView().findViewById<BIDMainChannelView>(R.id.channelView)
                    channel.setChannel(user!!.channel)
                }
            }

            val limits = user!!.limits
            setLimits(limits!!)
        }

        presenter.fetchScore()
    }

    /**
     * Posted to the UI thread. The live check runs when the post executes, not when it was
     * scheduled.
     */
    override fun setScore(t: Score) {
        baseContext.runOnUiThread(Runnable {
            if (isFragmentLive) {
                val progressBar = requireView().findViewById<BIDProgressBar>(R.id.viewProgressBar)
                progressBar.setData(t)

            }
        })


    }

    /**
     * The animation is hidden when it ends, and also by a 2000 ms delayed fallback. The like sound
     * plays only if a speaker status was stored, and String.toBoolean treats anything but "true"
     * (any case) as false.
     */
    fun showHeart() {
        if (requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
            val mDisplayAnimation = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
            mDisplayAnimation.show()

        }
        if (requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
            val mDisplayAnimation = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
            mDisplayAnimation.playAnimation()
        }
        if (requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
            val mDisplayAnimation = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
            mDisplayAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    Log.v("animationSound", "start")

                    val s = baseContext.getPersistanceLayer().storedValue("USER_SPEAKER_STATUS")
                    s?.let {

                        val status = s.toBoolean()
                        baseContext.getAudioHandler().startLikeEffects(baseContext as Activity, status)
                    }
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
                        val mDisplayAnimation = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                        mDisplayAnimation.gone()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
        Handler().postDelayed(Runnable {
            if (requireView().findViewById<LottieAnimationView>(R.id.animation_view) != null) {
                val mDisplayAnimation = requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                mDisplayAnimation.gone()
            }
        }, 2000)
    }

    /**
     * Any running coin sound is stopped before the animation restarts it. The amount refresh is
     * posted 200 ms later.
     */
    fun showCoinAnimation() {
        baseContext.runOnUiThread(Runnable {

            Handler().postDelayed(Runnable {
                getApi().setAmount()
            }, 200)
            BIDAudioManagerX.stopCoinSound()
            if (requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
                val mDisplayAnimationCoin = requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)

                mDisplayAnimationCoin!!.show()
            }
            if (requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
                val mDisplayAnimationCoin = requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)
                mDisplayAnimationCoin!!.playAnimation()
            }
            if (requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
                val mDisplayAnimationCoin = requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)
                mDisplayAnimationCoin!!.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        val s = baseContext.getPersistanceLayer().storedValue("USER_SPEAKER_STATUS")
                        s?.let {

                            val oo = it.toBoolean()
                            BIDAudioManagerX.startCoinSound(baseContext, oo)
                        }
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        BIDAudioManagerX.stopCoinSound()
                        if (requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin) != null) {
                            val mDisplayAnimationCoin = requireView().findViewById<LottieAnimationView>(R.id.animation_view_coin)

                            mDisplayAnimationCoin!!.gone()
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }
        })
    }

}
