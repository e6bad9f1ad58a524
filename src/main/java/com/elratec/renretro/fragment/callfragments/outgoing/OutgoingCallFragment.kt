/*
 * Drives the outgoing-call waiting screen. It fills in the caller's channel, plays a dial tone,
 * and gives the call 20 seconds to connect before asking the call-logic listener to show the
 * everyone-busy screen. onViewCreated loads the user, hides the channel strip for friend calls and
 * starts the dial tone, and then initView starts the wait timer. A shared live flag is raised in
 * onResume and cleared in onPause, onStop and onDestroy, and it gates the user callback, setUser
 * and the timer's finish. onPause stops the tone and cancels the timer, and the next onResume
 * restarts both.
 */
package com.elratec.renretro.fragment.callfragments.outgoing

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.renretro.biduilibrary.models.user.Channel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentOutgoingcallBinding
import com.elratec.renretro.extentions.gone
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.extentions.show
import com.elratec.renretro.model.response.BannerData
import com.elratec.renretro.model.response.BannerResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.Log
import com.elratec.renretro.voip.CallType

class OutgoingCallFragment : BaseFragment() {

    companion object {
        const val TAG = "OutgoingCallFragment"
        const val ALMOST_CONNECTED = "com.elratec.renretro.fragment.callfragments.outgoing.ALMOST_CONNECTED"
        const val CLICK_AT_WAIT_CALL = "com.elratec.renretro.fragment.callfragments.outgoing.CLICK_AT_WAIT_CALL"
        /**
         * Stores both flags, each false by default, in the arguments bundle, and initView reads
         * them back under the same keys.
         */
        fun newInstance(isAlmostConnected: Boolean = false, clickAtWaitCall: Boolean = false): BaseFragment {
            return OutgoingCallFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ALMOST_CONNECTED, isAlmostConnected)
                    putBoolean(CLICK_AT_WAIT_CALL, clickAtWaitCall)
                }
            }
        }

        /**
         * Held in the companion object, so it is one value shared by every instance of this
         * fragment, not one per instance.
         */
        private var liveFlag = false
        fun isFragmentLive(): Boolean {
            return liveFlag
        }

        fun setFragmentLive(isLive: Boolean) {
            liveFlag = isLive
        }
    }

    private val outgoingViewModel: OutgoingViewModel by viewModels()

    lateinit var userViewModel: UserViewModel
    private lateinit var binding: FragmentOutgoingcallBinding

    /**
     * Assigned by startWaitCallTimer, which replaces it with a new timer on each call, and onPause
     * checks isInitialized before cancelling it.
     */
    lateinit var countDownTimer: CountDownTimer

    /**
     * Set in onPause once a timer exists and consumed in onResume, which then restarts the dial
     * tone and a full wait.
     */
    private var pausedDuringWait = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOutgoingcallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 48 dp to pixels, so a density of 2.0 gives a 96 px top margin.
        binding.channelLyt.setMarginTop((resources.displayMetrics.density * 48).toInt())
        val restApi = api
        val persistantStorage = baseContext.persistanceLayer
        userViewModel = ViewModelProvider(
            this,
            UserViewModelFactory(restApi, persistantStorage)
        ).get(UserViewModel::class.java)

        // The user is applied only while the shared live flag is set, and otherwise the result is
        // dropped.
        userViewModel.getUserSync("outgoing", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                if (isFragmentLive()) {
                    setUser(user)
                }
            }
        })

        // Both the active and the pending session are checked. If either is a FRIEND or
        // VIDEOFRIEND call, the channel strip is made INVISIBLE, which, unlike gone, keeps its
        // space in the layout.
        QBCallManager.getActiveSession()?.let {
            if (it.callType == CallType.FRIEND || it.callType == CallType.VIDEOFRIEND) {
                binding.channelLyt.visibility = View.INVISIBLE
            }
        }
        QBCallManager.getPendingSession()?.let {
            if (it.callType == CallType.FRIEND || it.callType == CallType.VIDEOFRIEND) {
                binding.channelLyt.visibility = View.INVISIBLE
            }
        }

        // Because of the safe call, no dial tone starts when no listener is attached.
        callLogicListener?.startOnDialtone()

        initView()
    }

    /**
     * Repeats the live-flag check so nothing is bound or requested while the fragment is not live.
     */
    private fun setUser(user: User) {
        if (isFragmentLive()) {
            setChannelInfo(user.channel)
            // Requests a boost banner for the user's channel id. A successful response with status
            // true shows the boost layout in Lato Bold and hides the connecting text, while a null
            // response or a false status changes nothing.
            api.boostBanner(
                BannerData(
                    channel = user.channel._id
                ),
                object : ResponseListener<BannerResponse?> {
                    override fun onResponseSuccess(response: BannerResponse?) {
                        if (response != null) {
                            if (response.status) {

                                val boostLyts =
                                    Typeface.createFromAsset(
                                        baseContext.assets,
                                        "fonts/Lato-Bold.ttf"
                                    )
                                if (binding.boostTxt != null) {
                                    binding.boostTxt.setTypeface(boostLyts)
                                }
                                if (binding.boostLyt != null) {
                                    binding.boostLyt.show()
                                }
                                if (binding.outgoingcallTexts != null)
                                    binding.outgoingcallTexts.gone()

                            }
                        }
                    }

                    override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                        // Returns without a toast when the fragment is no longer attached to a
                        // context.
                        val ctx = context ?: return
                        Toast.makeText(
                            ctx,
                            error?.message.toString(),
                            Toast.LENGTH_LONG
                        ).show()

                    }

                    override fun loading(isLoading: Boolean) {

                    }
                }
            )
        }
    }


    /**
     * The name is picked using the app's lang string resource, and the strip is tinted with the
     * channel color prefixed by "#", so a color of "FF0000" becomes "#FF0000"; Color.parseColor
     * throws IllegalArgumentException if the result is not a valid color string.
     */
    fun setChannelInfo(channel: Channel) {
        binding.channelName.text =
            channel.getName(baseContext.resources.getString(R.string.lang))
        binding.channelName.setLatoBold(requireActivity())
        binding.channelName.isSelected = true
        binding.channelName.startScroll()
        val color = channel.color
        binding.channelLyt.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor("#$color"))
    }

    private fun initView() {
        // Shows the connecting text at once, and a successful boost banner response later hides it
        // again.
        binding.outgoingcallTexts.show()
        binding.outgoingcallTexts.text = BIDUtil.getConnectingText(baseContext)
        userViewModel.getUser("Outgoing")
        arguments?.let { args ->
            val isAlmostConnected = args.getBoolean(ALMOST_CONNECTED, false)
            val clickAtWaitCall = args.getBoolean(CLICK_AT_WAIT_CALL, false)
        }

        // Starts the 20-second wait that ends in the everyone-busy check.
        startWaitCallTimer()
    }


    private fun startWaitCallTimer() {
        // 20,000 ms with a 1,000 ms interval gives about 20 ticks, which are ignored, so only
        // onFinish acts.
        val waitTime = 20000L
        Log.v(
            "LUASERVICE-Timer",
            "startWaitCallTimer"
        )
        countDownTimer = object : CountDownTimer(
            waitTime,
            1000L
        ) {

            /**
             * @param millisUntilFinished The amount of time until finished.
             */
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                Log.v(
                    "LUASERVICE-Timer",
                    "outgoing: startWaitCallTimer call waiting time is up()"
                )
                // Only a live fragment with no active session switches to the everyone-busy
                // screen, and a pending session alone does not prevent it.
                if (isFragmentLive()) {
                    if (QBCallManager.getActiveSession() == null) {
                        callLogicListener?.setScreenEveryoneBusy()
                    }
                }
            }
        }

        countDownTimer.start()
    }


    override fun onResume() {
        super.onResume()
        // Raises the flag that this fragment's callbacks check, and the lifecycle methods below
        // clear it again.
        setFragmentLive(true)
        // A pause during the wait restarts it from the full 20 seconds, not from the time that was
        // left.
        if (pausedDuringWait) {
            pausedDuringWait = false
            callLogicListener?.startOnDialtone()
            startWaitCallTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared in onStop and onDestroy as well as in onPause, so every exit path leaves the
        // shared flag false.
        setFragmentLive(false)
    }


    override fun onDestroy() {
        super.onDestroy()
        setFragmentLive(false)
    }

    override fun onPause() {
        super.onPause()
        callLogicListener?.stopOnDialtone()
        setFragmentLive(false)
        // The guard avoids UninitializedPropertyAccessException if the timer was never started.
        // The timer is cancelled here and started again, with the dial tone, in onResume.
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
            // Set whenever a timer exists, even one that has already finished, so each resume
            // after a pause starts a new tone and wait.
            pausedDuringWait = true
        }
    }
}
