/*
 * Runs the voice call screen from the session that QBCallManager.getActiveSession returns.
 * onViewCreated builds two view models, wires the buttons in initView, subscribes to in-call
 * socket events on RxBus, then registers a listener on the shared countdown and starts it. Each
 * tick stores the remaining seconds and recolours the screen through checkCheckpoints. Extension,
 * gold, heart and add-friend actions call the API and refresh the user with fetchUser. onDestroy
 * ends the subscription and the listener, and onDestroyView drops the binding.
 */
package com.elratec.renretro.fragment.callfragments.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.JsonObject
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.InAppPurchaseType
import com.elratec.renretro.R
import com.elratec.renretro.activity.PermissionUtil
import com.elratec.renretro.activity.call.CallActivity
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentInCallBinding
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.service.CountDownListener
import com.elratec.renretro.service.CountDownService
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.ActionInCallAddFriend
import com.elratec.renretro.utils.BIDAddFriendManager
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.Constants
import com.elratec.renretro.utils.CountDownObject
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent
import com.elratec.renretro.utils.UserObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The voice call screen of CallActivity: remaining time, extend, heart, gold, add friend, speaker
 * and hang up.
 */
class InCallFragment : BaseFragment() {

    companion object {
        /**
         * The Bundle is empty, and nothing in this class reads arguments.
         */
        fun newInstance(): BaseFragment {
            val fragment = InCallFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through safe calls, so
     * timer ticks, socket events and API responses that arrive after the view is gone leave the UI
     * alone.
     */
    private var binding: FragmentInCallBinding? = null
    /**
     * Assigned in onViewCreated. Any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var userViewModel: UserViewModel
    private var inCallViewModel: InCallViewModel? = null
    /**
     * One counter instance from CountDownObject. Its status decides whether inCallTimerStart
     * starts a new countdown.
     */
    private val counter: CountDownService = CountDownObject.getIntance()
    private var countDownListener: CountDownListener? = null
    var eventInCallSocket: Disposable? = null
    /**
     * Written by onTick and reset to 0 in hangUpCall. Nothing else in this class reads it.
     */
    private var continueTime: Int = 0
    /**
     * The seconds left at the last tick, 0 before the first one. addDoubleTime and the hang-up
     * report both read it.
     */
    private var remaingTime: Int = 0
    // Set by the timer's end, so the hang-up reports a completed call.
    private var isCallCompleted = false

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentInCallBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to this fragment through ViewModelProvider(this, ...).
        userViewModel = ViewModelProvider(this, UserViewModelFactory(api, baseContext.persistanceLayer))
            .get(UserViewModel::class.java)
        inCallViewModel = ViewModelProvider(this, InCallViewModelFactory(api, baseContext.persistanceLayer))
            .get(InCallViewModel::class.java)
        // initView runs before the subscription and the timer, so the buttons and texts are wired
        // before any event or tick can reach them.
        initView()
        UserObject.setCurrentStateX(Constants.FragmentState.IN_CALL)

        // Socket events received while the fragment is not live are only logged and dropped. The
        // disposable is kept so onDestroy can end this subscription.
        eventInCallSocket = RxBus.listen(RxEvent.EventSocketInCall::class.java).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { eventSocketInCall ->
                    if (isFragmentLive) {
                        // Any other event type is ignored. A "doubleCall" event extends the timer
                        // and the progress ring, and "sendGold" only refreshes the user.
                        when (eventSocketInCall.type) {
                            "heartCall" -> Toast.makeText(requireContext(), getString(R.string.likedTxt), Toast.LENGTH_SHORT).show()
                            "doubleCall" -> this@InCallFragment.addDoubleTime()
                            "sendGold" -> userViewModel.fetchUser()
                            "friendshipRequest" -> QBCallManager.getActiveSession()?.let {
                                // The dialog opens only when an active session exists.
                                BIDAddFriendManager.socketOpenDialog(it.callID, layoutInflater, requireActivity(), baseContext, it)
                            }
                        }
                    } else {
                        Log.printSocketLog("Biz geldik ama fragment aşağı da")
                    }
                }
        // finishClick performs a click on the finish button, so an expiring timer goes through the
        // same hang-up path as a user tap.
        counter.setListener(object : CountDownListener {
            override fun finishClick() {
                isCallCompleted = true
                // The click is posted with runOnUiThread. If the binding is already null, no click
                // happens and hangUpCall does not run.
                baseContext.runOnUiThread { binding?.btnFinishCall?.performClick() }
            }

            // Left empty; extensions go through this fragment's addDoubleTime instead.
            override fun addDoubleTime(remainTime: Int) {}

            override fun onTick(remainTime: Long, continueTime: Long) {
                this@InCallFragment.remaingTime = remainTime.toInt()
                this@InCallFragment.continueTime = continueTime.toInt()
                // Both Long values are truncated to Int before they are stored.
                baseContext.runOnUiThread { checkCheckpoints(remaingTime) }
            }
        }.also { countDownListener = it })
        inCallTimerStart()
    }

    fun inCallTimerStart() {
        Log.v("Timer", "inCallTimerStart")
        QBCallManager.getActiveSession()?.let { callSession ->
            if (counter.status == CountDownService.CountDownStatus.START) {
                counter.startNewTime(callSession.callDuration.toLong())
                startProgressAnimation(callSession.callDuration)
            }
        }
    }

    fun startProgressAnimation(time: Int) {
        // Animates the ring to 100 over the given seconds, for example 90 gives 90000 ms. Each
        // call from addDoubleTime starts a new animation over the new total.
        binding?.circularProgressView?.setProgressWithAnimation(100f, time * 1000L)
    }

    /**
     * Reports the hang-up, sends the call status (completed when the timer ended it) and hangs up
     * through CallActivity, which shows the rating screen once the session is closed.
     */
    private fun hangUpCall() {
        // With no active session the tap does nothing: no report and no hang-up.
        val callSession = QBCallManager.getActiveSession() ?: return
        val callId = callSession.callID
        BIDAppReporter.getInstance().reportCallHungup(callId, remaingTime)
        BIDReporter.reportHangUpInACall("onHangupBy")
        inCallViewModel?.onHangupBy(callId, isCallCompleted)
        // If callLogicListener is null, the status is still sent but no hang-up is requested.
        callLogicListener?.hangupCall()
        continueTime = 0
        // Reset so that a later manual hang-up is not reported as completed.
        isCallCompleted = false
    }

    /**
     * The new total is the seconds left plus one more call duration. For example, a 90 second call
     * with 30 seconds remaining passes 120 to the counter.
     */
    fun addDoubleTime() {
        Log.printCallScene("CallPresenter - addDoubleTime " + remaingTime)
        QBCallManager.getActiveSession()?.let { callSession ->
            val addedTime = callSession.callDuration + remaingTime
            // With no active session the counter and the ring stay unchanged.
            counter.addDoubletime(addedTime.toLong())
            startProgressAnimation(addedTime)
        }
    }

    /**
     * A free extension while the user has one left and this call has not used it; otherwise the
     * extension is paid with gold (error 3000: not enough gold, the gold page opens).
     */
    private fun sendDoubleTime() {
        userViewModel.getUserSync("doubleTime", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                val session = QBCallManager.getActiveSession() ?: return
                // Any non-zero availableDoubleCall counts as a free extension left, as long as
                // this session has not used one yet.
                if (user.limits.availableDoubleCall != 0 && !session.isUseDoubleTime) {
                    api.sendDouble(session.callID, object : ResponseListener<String> {
                        override fun onResponseSuccess(response: String) {
                            // The flag is set only on success, so after a failed free request the
                            // next tap tries the free path again.
                            session.isUseDoubleTime = true
                            userViewModel.fetchUser()
                        }

                        // Failures of the free request are dropped without any message.
                        override fun onResponseFailed(errorCode: Int, error: Throwable) {}

                        override fun loading(isLoading: Boolean) {}
                    })
                } else {
                    api.getDTByGold(session.callID, object : ResponseListener<JsonObject> {
                        override fun onResponseSuccess(response: JsonObject?) {
                            BIDReporter.reportSpentCoins("double_time_from_call")
                            userViewModel.fetchUser()
                        }

                        override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                            // Other error codes are ignored.
                            if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) noGold()
                        }

                        override fun loading(isLoading: Boolean) {}
                    })
                }
            }
        })
    }

    private fun sendGold() {
        val callID = QBCallManager.getActiveSession()?.callID ?: return
        // On success the spend is reported and the user is fetched again, so the gold balance
        // shown elsewhere is up to date.
        api.goldSend(callID, object : ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean?) {
                BIDReporter.reportSpentCoins("coin_share_from_call")
                userViewModel.fetchUser()
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                if (errorCode == Constants.ErrorCodes.UNSUFFICIENT_GOLD_CREDIT) noGold()
            }

            override fun loading(isLoading: Boolean) {}
        })
    }

    private fun noGold() {
        BIDReporter.reportShowCoins("inCall")
        // Both the extension path and the gold path end here when there is too little gold.
        baseContext.goToInAppPurchase(InAppPurchaseType.GOLD_PURCHASE)
    }

    private fun sendAddFriend() {
        // The user comes from getUserSync under the "addFriend" tag. The dialog then opens only if
        // a session is still active.
        userViewModel.getUserSync("addFriend", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                QBCallManager.getActiveSession()?.let { callSessionX ->
                    val callID = callSessionX.callID
                    BIDAddFriendManager.inCallAddFriend(
                        layoutInflater,
                        callID,
                        requireActivity(),
                        baseContext,
                        user,
                        callSessionX,
                        object : ActionInCallAddFriend {
                            // The location argument is ignored, and the gold purchase page opens.
                            override fun openGetTokenPage(location: String) = noGold()

                            override fun successResponse() {
                                callSessionX.isFriendRequestSended = true
                                // After a successful request the session records it and the card
                                // is disabled, so a second request cannot be sent from this
                                // screen.
                                binding?.addFriendCard?.isEnabled = false
                            }

                            override fun errrorResponse() {
                                Toast.makeText(requireContext(), "error", Toast.LENGTH_SHORT).show()
                            }
                        }
                    )
                }
            }
        })
    }

    /**
     * Elapsed time is callDuration minus the remaining seconds: the background turns green after a
     * third of the call and orange after two thirds.
     */
    fun checkCheckpoints(remaingTime: Int) {
        val callSession = QBCallManager.getActiveSession() ?: return
        if (binding == null) return
        // Integer division: a 90 s call gives checkpoint1 60 and checkpoint2 30, and a 100 s call
        // gives 66 and 33.
        val checkpoint1 = callSession.callDuration * 2 / 3
        val checkpoint2 = callSession.callDuration * 1 / 3

        // The ending effects start at 5 seconds or less and are stopped on every other tick.
        if (remaingTime <= 5) {
            bidAudioManagerX.startCallEndingEffects(baseContext, PermissionUtil.getIsSpeakerActive(baseContext))
        } else {
            bidAudioManagerX.stopCallEndingEffects()
        }
        binding?.txRemainingTime?.text = remaingTime.toString()

        // Elapsed time with 90 s: 50 left means 40 elapsed, which is over 30, so green; 20 left
        // means 70 elapsed, so orange. With 70 left nothing changes. After an extension the
        // remaining time can exceed callDuration, and the colour is never reset to blue.
        if ((callSession.callDuration - remaingTime) > checkpoint1) {
            checkpointReached(R.color.renretro_orange_off)
        } else if ((callSession.callDuration - remaingTime) > checkpoint2) {
            checkpointReached(R.color.green)
        }
    }

    private fun checkpointReached(color: Int) {
        // One resource serves as both background and text colour.
        binding?.lytRoot?.setBackgroundResource(color)
        binding?.txRemainingTime?.setTextColor(ContextCompat.getColor(baseContext, color))
    }

    private fun initView() {
        binding?.lytRoot?.setBackgroundResource(R.color.dodger_blue)
        QBCallManager.getActiveSession()?.let { session ->
            binding?.friendName?.text = UserObject.getProfile()?.nickname ?: session.userNickname
        }
        val parentActivity = activity as? CallActivity
        // Shows the current output first, then follows every change reported by CallActivity.
        parentActivity?.selectedAudioOutput?.let { binding?.speakerView?.setIcon(it) }
        parentActivity?.listenAudioOutput { _, selectedAudioDevice ->
            selectedAudioDevice?.let { binding?.speakerView?.setIcon(it) }
        }
        binding?.speakerView?.setOnClickListener { parentActivity?.switchAudioOutput() }

        binding?.doubleBtnLyt?.setOnClickListener {
            BIDReporter.reportDoubleTime()
            sendDoubleTime()
        }
        binding?.heartCardView?.setOnClickListener {
            QBCallManager.getActiveSession()?.let { session ->
                BIDReporter.reportSendLike()
                inCallViewModel?.sendHeartRequest(session.callID, api)
                // The flag is set and the card disabled right away, whatever the request's
                // outcome.
                session.isUserHeart = true
                binding?.heartCardView?.isEnabled = false
            }
        }
        binding?.sencCoinLyt?.setOnClickListener { sendGold() }
        binding?.addFriendCard?.setOnClickListener { sendAddFriend() }
        binding?.btnFinishCall?.setOnClickListener { hangUpCall() }
    }

    /**
     * The socket subscription is disposed and the counter's listener is removed here, unless a
     * newer screen has set its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Disposing twice is avoided by checking isDisposed first.
        eventInCallSocket?.let { if (!it.isDisposed) it.dispose() }
        countDownListener?.let { counter.removeListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point, so the binding is released. Later safe calls on it then
        // do nothing.
        binding = null
    }
}
