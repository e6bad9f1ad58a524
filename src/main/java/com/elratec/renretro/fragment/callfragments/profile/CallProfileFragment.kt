/*
 * Shows the other party's profile while a call is pending, counts down a configured timeout and
 * accepts the call on its own when time runs out, unless the user rejects first. newInstance packs
 * the flags into arguments, onViewCreated reads the waiting flag and calls initView, and initView
 * wires the timer, profile fields, reject label and buttons. The countdown writes the remaining
 * time into timerTime, and the reject click reads it. A reject goes through
 * callProfileViewModel.reject and its rejectLiveData observer, or straight to rejectCall,
 * depending on AppConfigObj.rejectGoldAcceptSetting.
 */
package com.elratec.renretro.fragment.callfragments.profile

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renretro.biduilibrary.models.user.Channel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentProfileCallBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.isPassCallActive
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.extentions.setOnSingleClickListener
import com.elratec.renretro.extentions.show
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.AppConfigObj
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.GoldConstant
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.PiccassoUtil
import com.elratec.renretro.utils.UserObject

class CallProfileFragment : BaseFragment() {
    companion object {
        const val WAITING_CALL =
            "com.elratec.renretro.fragment.callfragments.profile.WAITING_CALL"
        const val CALL_ID = "com.elratec.renretro.fragment.callfragments.profile.CallID"
        const val STAGE = "com.elratec.renretro.fragment.callfragments.profile.STAGE"

        /**
         * The values go into the arguments bundle, so they survive fragment recreation.
         * WAITING_CALL is read in onViewCreated, and CALL_ID is read when a reject goes through
         * the view model.
         */
        fun newInstance(
            isWaitingCall: Boolean = false,
            callId: String,
            callStage: String,
        ): BaseFragment =
            CallProfileFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean(WAITING_CALL, isWaitingCall)
                bundle.putString(CALL_ID, callId)
                bundle.putString(STAGE, callStage)
                arguments = bundle
            }

        const val TAG = "CallProfileFragment"
    }

    /**
     * Passed to startCall on both the manual accept path and the automatic accept path.
     */
    var waitingCall = false
    private var binding: FragmentProfileCallBinding? = null
    private var timer: CountDownTimer? = null
    private var timerWaitTimer: CountDownTimer? = null
    /**
     * Starts at 2000, so the reject guard (more than 1000) passes until the first tick replaces it
     * with the remaining milliseconds.
     */
    private var timerTime: Long = 2000
    val callProfileViewModel: CallProfileViewModel by viewModels {
        CallProfileViewModelFactory(api)
    }

    lateinit var userViewModel: UserViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentProfileCallBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 48 dp to pixels, for example 96 px at density 2.0.
        binding?.channelLyt?.setMarginTop((48 * resources.displayMetrics.density).toInt())

        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(api, baseContext.persistanceLayer)
        )[UserViewModel::class.java]

        arguments?.let {
            waitingCall = it.getBoolean(WAITING_CALL, false)
        }

        LogKT.printCallFlow("CallProfile Screen")
        initView()
    }

    private fun initView() {
        // The total length is AppConfigObj.timeOut seconds, ticking once per second. For example,
        // timeOut 30 gives 30000 ms, and a tick at 29500 ms shows 29 because of integer division.
        timer = object : CountDownTimer((1000 * AppConfigObj.timeOut).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerTime = millisUntilFinished
                LogKT.printCallFlow("CallProfile - Tick - $millisUntilFinished")
                // Any IllegalStateException raised while updating the label is swallowed, so the
                // countdown keeps running.
                try {
                    binding?.connectingText?.let {
                        it.text = baseContext.getString(
                            R.string.remaing_time,
                            millisUntilFinished / 1000
                        )
                    }
                } catch (e: IllegalStateException) {
                }
            }

            override fun onFinish() {
                LogKT.printCallFlow("CallProfile OnFinished")
                // Acts only while the fragment is live. Clicking acceptCall runs the same path as
                // a manual accept, and startCall is called directly only when that button is
                // unavailable.
                if (isFragmentLive) {
                    BIDReporter.reportClickCallProfileAccept(true, true)
                    if (binding?.acceptCall != null) {
                        binding?.acceptCall?.performClick()
                    } else {
                        callLogicListener?.startCall(waitingCall)
                    }
                }
            }
        }
        binding?.acceptCall?.setOnClickListener {
            callLogicListener?.startCall(waitingCall)
        }
        // Fills the static fields from the cached profile and leaves them untouched when it is
        // null. An empty biography hides the bio view.
        UserObject.profile.let {
            Log.v("PROFILE-V", "profile: ${it?.totalLikeCount.toString()}")
            it?.let {
                try {
                    if (baseContext.isAttached) {
                        PiccassoUtil.showImage("PROFILE", it.avatar.getUrl(), binding?.avatarChange)
                    }
                } catch (e: IllegalArgumentException) {
                }
                binding?.profileTotalLikeCount?.text = it.totalLikeCount.toString()
                binding?.premiumImage?.show(it.premium)
                if (it.biography.isEmpty()) {
                    binding?.bio?.gone()
                } else {
                    binding?.bio?.text = it.biography
                }
                binding?.levelBar?.text = it.level.name
                binding?.nickname?.text = it.nickname
            }
        }

        // When the user loads, the channel is shown and the reject label is chosen. An active call
        // pass gives the unlimited text. A premium user with zero rejections left sees the gold
        // price. A premium user with rejections remaining keeps the layout's default text. Anyone
        // else sees the gold price, and updatePlus is also shown.
        userViewModel.getUserSync("callProfile", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                setChannelInfo(user.channel)
                if (user.pass != null && user.pass!!.isPassCallActive()) {
                    binding?.rejectCallText?.text =
                        baseContext.getString(R.string.unlimitedpass)
                } else if (user.isPremium) {
                    if (user.limits.availableRejectCall == 0) {
                        val msg = baseContext.getString(
                            R.string.profile_call_pass_gec_with_gold,
                            GoldConstant.rejectCall.toString()
                        )
                        binding?.rejectCallText?.text = msg
                    }
                } else {
                    val msg = baseContext.getString(
                        R.string.profile_call_pass_gec_with_gold,
                        GoldConstant.rejectCall.toString()
                    )
                    binding?.rejectCallText?.text = msg
                    binding?.updatePlus?.show()
                }
            }
        })
        binding?.rejectCall?.setOnSingleClickListener {
            // A reject is ignored once the last recorded tick is at or below 1000 ms, which leaves
            // the final second to the automatic accept in onFinish.
            if (timerTime > 1000) {
                // With the setting on, the reject goes through the view model using the ticket
                // from CALL_ID, or an empty string if it is absent. The outcome arrives in the
                // rejectLiveData observer below.
                if (AppConfigObj.rejectGoldAcceptSetting) {
                    val ticketID = arguments?.getString(CALL_ID) ?: ""
                    callProfileViewModel.reject(ticketID)
                } else {
                    rejectCall(timer)
                }
            }
        }
        timer?.start()

        // Only a true result refreshes the user and finishes the reject. A false or null result
        // leaves the screen and the timer as they are.
        callProfileViewModel.rejectLiveData.observe(viewLifecycleOwner) {
            it.data?.let { rejected ->
                if (rejected) {
                    // The trailing true is passed with this fetch. The returned user is then
                    // stored through setUserX and update.
                    userViewModel.getUserSync(
                        "profile",
                        object : UserViewModel.UserCallBack {
                            override fun get(user: User) {
                                UserViewModel.setUserX(user)
                                userViewModel.update(user)
                            }
                        }, true
                    )
                    rejectCall(timer)
                }
            }
        }
    }

    fun setChannelInfo(channel: Channel) {
        binding?.channelName?.let {
            it.text = channel.getName(baseContext.resources.getString(R.string.lang))
            it.setLatoBold(requireActivity())
            it.isSelected = true
            it.startScroll()
        }

        // The colour is stored without the hash sign, so "FF8800" becomes "#FF8800".
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        val colorInt = Color.parseColor("#${channel.color}")
        binding?.channelLyt?.backgroundTintList = ColorStateList.valueOf(colorInt)
    }

    /**
     * Clears the ticket ID and cancels the countdown so onFinish cannot accept afterwards. It then
     * tells the listener to end the call process and sends analytics.
     */
    private fun rejectCall(timer: CountDownTimer?) {
        QBCallManager.setTicketID("")
        timer?.cancel()
        callLogicListener?.finishCallProcess()
        reportUser()
    }

    /**
     * Chooses the analytics event from fresh user data. A premium user with rejections left gets
     * plusUseReject, and a premium user with none left gets plusUseRejectWithGold. Anyone else has
     * the spent coins reported to both reporters.
     */
    private fun reportUser() {
        userViewModel.getUserSync("rejectCall", object : UserViewModel.UserCallBack {
            override fun get(user: User) {

                if (user.isPremium) {
                    if (user.limits.availableRejectCall != 0) {
                        BIDReporter.plusUseReject()
                    } else {
                        BIDReporter.plusUseRejectWithGold()
                    }
                } else {
                    BIDAppReporter.getInstance().reportSpentCoins("reject_call_success")
                    BIDReporter.reportSpentCoins("reject_call_success")
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("CallProfile Screen Pause")
        // Only timerWaitTimer is cancelled here. The main countdown keeps running while the
        // fragment is paused and is stopped in onDestroyView.
        timerWaitTimer?.cancel()
    }

    override fun onDestroyView() {
        // Stopping the countdown here keeps onFinish from starting a call after the view has gone.
        timer?.cancel()
        super.onDestroyView()
    }
}
