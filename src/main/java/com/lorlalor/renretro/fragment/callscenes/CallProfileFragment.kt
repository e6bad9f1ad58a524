/*
 * Shows the caller's profile before a call starts, and a countdown moves on to the outgoing-call
 * screen when it runs out. Views are filled from the shared UserObject fields, which also receive
 * the next call state. The user can accept, or can reject through api.reject. Events on RxBus pick
 * between the connecting, outgoing and everyone-busy screens. Each navigation helper first checks
 * the current NavController destination, so a second trigger does nothing. callProtocol must be
 * set in onAttach before any handler that stops the dial tone runs.
 */
package com.lorlalor.renretro.fragment.callscenes

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.hide
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.utils.AppConfigObj
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDTokenDialogManager
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.GoldConstant
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.PiccassoUtil
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.network.ResponseListener

class CallProfileFragment : BaseFragment() {

    /**
     * Set by casting the host context in onAttach, which throws if the host does not implement
     * CallTabFragmentProtocol. The reject success path and goToEveryoneBusy use it to stop the
     * dial tone.
     */
    lateinit var callProtocol: CallTabFragmentProtocol

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callProtocol = context as CallTabFragmentProtocol
    }

    var premium: Boolean = false
    /**
     * Keeps the countdown so onDestroyView can cancel it. It is assigned only after start(), at
     * the end of onViewCreated.
     */
    private var timer: CountDownTimer? = null

    override fun getIndex() = 1241215

    override fun isTabFragment() = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_call, container, false)
    }

    override fun getRootView(): ViewGroup = LinearLayout(baseContext)

    /**
     * Each UserObject block is skipped when its value is null. In that case the views keep their
     * layout defaults, and the nickname stays "Hello" if there is no profile.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.nickname).text = "Hello"
        UserObject.user?.let {
            requireView().findViewById<BIDMainChannelView>(R.id.channelView).setChannel(it.channel)
            // Premium users get no upgrade prompt and a decline label without a price. Other users
            // see the GoldConstant.rejectCall cost in the label.
            if(it.isPremium) {
                requireView().findViewById<AppCompatTextView>(R.id.update_plus).hide()
                requireView().findViewById<AppCompatTextView>(R.id.reject_call_text).text = baseContext.getString(R.string.fragment_call_decline)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.reject_call_text).text = baseContext.getString(R.string.fragment_call_decline_withGold, GoldConstant.rejectCall.toString())
            }
        }

        UserObject.score?.let {
            requireView().findViewById<BIDProgressBar>(R.id.progressBar).setData(it)
        }
        UserObject.profile?.let{
            requireView().findViewById<TextView>(R.id.nickname).text = it.nickname
            requireView().findViewById<TextView>(R.id.level_bar).text = it.level.name
            PiccassoUtil.showImage("CallProfile", it.avatar.url,
                    requireView().findViewById(R.id.avatar_change))
            if (it.premium) {
                requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).show()
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.avatar_premium).gone()
            }
        }

        // AppConfigObj.timeOut is multiplied by 1000 as a number of seconds, and the product is
        // widened to Long afterwards. For example, 15 becomes 15000 ms with one tick per second.
        val timeOut = (AppConfigObj.timeOut * 1000)
        // Counts down the remaining time and accepts the call automatically when it runs out
        val profileTimer = object : CountDownTimer(timeOut.toLong(), 1000) {

            // Ticks can still arrive when the view is no longer live, so isFragmentLive guards
            // requireView. The shown value rounds up: 14500 ms gives 14 + 1 = 15 seconds. If
            // connectingText is missing, the event is logged and an empty string is written.
            override fun onTick(millis: Long) {
                if (isFragmentLive) {

                    val text = (requireView().findViewById(R.id.connectingText) as TextView?)?.let {
                        baseContext.getString(R.string.remaing_time, (millis / 1000 + 1) )
                    } ?: run {
                        BIDReporter.logingFragmentManager("onTickError", "callprofile", "connection text is null?")
                        ""
                    }

                    (requireView().findViewById(R.id.connectingText) as TextView?)?.text = text
                }
            }

            // Reported as an automatic accept. goToOutgoing then navigates only if this screen is
            // still the current destination.
            override fun onFinish() {
                if (isFragmentLive) {
                    BIDReporter.reportClickCallProfileAccept(isAutoClick = true, accept = true)
                    goToOutgoing()
                }
            }
        }

        // Rejection depends on the server reply; nothing changes locally until it succeeds. On
        // success the dial tone stops and the spend is reported by premium status. The timer is
        // also cancelled so it cannot auto-accept afterward. The state returns to WAITING_CALL and
        // the call is hung up. Navigation goes back only if this fragment is still live and is
        // still the current destination.
        requireView().findViewById<AppCompatImageButton>(R.id.reject_call).setOnClickListener {
            BIDReporter.reportClickCallProfileAccept(false)

            api.reject(object:ResponseListener<Boolean> {
                override fun onResponseSuccess(response: Boolean?) {
                    callProtocol.stopDialTone()
                    qbCallManagerKt().pabloSetToken("a", "a")
                    UserObject.user?.let {
                        if (it.isPremium) {
                            BIDReporter.plusUseReject()
                        } else {
                            BIDAppReporter.getInstance().reportSpentCoins("reject_call_success")
                            BIDReporter.reportSpentCoins("reject_call_success")
                        }
                    }
                    profileTimer.cancel()
                    UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
                    qbCallManagerKt().hangUpCall()
                    if (isFragmentLive && findNavController().currentDestination?.id == R.id.callProfileFragment) {
                        findNavController().navigateUp()
                    }

                }

                override fun onResponseFailed(errorcode: Int, throwable: Throwable?) {
                    // Only code 3000 shows the no-gold dialog. Every other failure is ignored, and
                    // the countdown keeps running, so the call can still auto-accept.
                    if (errorcode == 3000) {
                        BIDTokenDialogManager.noGoldInfo(baseContext)
                        BIDReporter.reportSpentCoins("reject_call_fail")
                    }
                }

                override fun loading(loading: Boolean) {

                }
            })
        }
        // The timer is cancelled first so onFinish cannot fire a second goToOutgoing after this
        // manual accept.
        requireView().findViewById<AppCompatImageButton>(R.id.accept_call).setOnClickListener {
            profileTimer.cancel()
            goToOutgoing()
            BIDReporter.reportClickCallProfileAccept(true)
        }

        // The routing is: continue and connected goes to connecting, continue and not connected
        // goes to outgoing, and anything else goes to everyone-busy. Events are ignored once the
        // fragment is no longer live.
        RxBus.listen(RxEvent.EventCallMoveOn::class.java).subscribe(object: BIDObserver<RxEvent.EventCallMoveOn>(){
            override fun onNext(t: RxEvent.EventCallMoveOn) {
                super.onNext(t)

                Log.printMOVE("${t.location} ==== isAlive $isFragmentLive From: ${name()} to goToInCall or Busy")
                if(isFragmentLive) {
                    if (t.isContinue()) {
                        if (t.isConnectedUser()) {
                            goToConnecting()
                        } else {
                            goToOutgoing()
                        }
                    } else {
                        goToEveryoneBusy()
                    }
                }
            }
        })
        // Started only after every handler that cancels profileTimer has been set up.
        profileTimer.start()
        timer = profileTimer
    }

    /**
     * Cancelling before super stops further ticks or finish callbacks for a view that is being
     * torn down.
     */
    override fun onDestroyView() {
        timer?.cancel()
        super.onDestroyView()
    }


    /**
     * Navigates only when the current destination is the outgoing-call screen; otherwise the only
     * effect is the stopped dial tone. An IllegalStateException from the nav lookup is logged
     * instead of crashing.
     */
    private fun goToEveryoneBusy() {
        try {
            callProtocol.stopDialTone()
            val navController = findNavController()
            val current = navController.currentDestination
            if (current?.id == R.id.outgoingCallFragment) {
                UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
                navController.navigate(R.id.action_outgoingCallFragment_to_everyoneBusyFragment2)

            }
        } catch (e: IllegalStateException) {
            Log.printLua("EventOutgoingCallState to EveryoneBusy: ${e.localizedMessage}")
        }

    }

    /**
     * The timer, the accept button and the bus can all call this. The destination check means only
     * the first call navigates, and it passes isActiveCall = true to the outgoing screen.
     */
    internal fun goToOutgoing() {
        try {
            val navController = findNavController()
            val current = navController.currentDestination
            if (current?.id == R.id.callProfileFragment) {

                Log.printLua("EventCallProfileCallState goto")
                navController.navigate(CallProfileFragmentDirections.actionCallProfileFragmentToOutgoingCallFragment().apply {
                    isActiveCall = true
                })
            }

        } catch (e: IllegalStateException) {
            BIDReporter.logingFragmentManager("FragmentManager", "goToOutgoing", "${e.localizedMessage}")
        }
    }

    /**
     * Posted to the UI thread because bus events may arrive on another thread. currentStateX
     * becomes CONNECTING before the destination check, so the state changes even when navigation
     * is skipped.
     */
    private fun goToConnecting() {
        baseContext.runOnUiThread {

            UserObject.currentStateX = Constants.FragmentState.CONNECTING
            try {
                Log.printLua("EventCallProfileCallState")
                val navController = findNavController()
                val current = navController.currentDestination
                if (current?.id == R.id.callProfileFragment) {

                    Log.printLua("EventCallProfileCallState goto")
                    navController.navigate(R.id.action_callProfileFragment_to_connectingCallFragment)

                }
            } catch (e: IllegalStateException) {
                Log.printLua("EventOutgoingCallState to connecting ${e.localizedMessage}")
            }
        }
    }
}
