/*
 * Shows the connecting-call screen while a call is being set up. When the view is created it loads
 * the "outgoing" user and shows that user's channel name and colour, queries the call manager's
 * sessions, and starts a 10-second countdown. If the countdown runs out, it asks the call logic
 * listener to switch to the everyone-busy screen. Pausing cancels the countdown, and stopping
 * cancels it again if it is still running. Stopping also disposes the Rx timer if one is set.
 */
package com.elratec.renretro.fragment.callfragments.connecting

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.renretro.biduilibrary.models.user.Channel
import com.renretro.biduilibrary.models.user.User
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentConnectingCallBinding
import com.elratec.renretro.extentions.setLatoBold
import com.elratec.renretro.extentions.setMarginTop
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.user.UserViewModel
import com.elratec.renretro.user.UserViewModelFactory
import com.elratec.renretro.utils.LogKT
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.autoCleared
import io.reactivex.disposables.Disposable

class ConnectingFragment : BaseFragment() {

    /**
     * Assigned only in startTimer, so resetTimer must not run before startTimer has.
     */
    lateinit var countdown_timer: CountDownTimer
    private var disposableTimer: Disposable? = null
    /**
     * Is true from startTimer until resetTimer, which lets onStop skip a second cancel after
     * onPause has already cancelled.
     */
    private var isRunning: Boolean = false

    private var isTimerActive = false

    companion object {
        const val TAG = "ConnectingCallFragment"

        fun newInstance(): BaseFragment {
            return ConnectingFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private var binding: FragmentConnectingCallBinding by autoCleared()
    private var timerConnectingWait: CountDownTimer? = null
    lateinit var userViewModel: UserViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentConnectingCallBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 48 dp to pixels; at a density of 2.0 this gives a top margin of 96 px.
        binding.channelLyt.setMarginTop((48 * this.resources.displayMetrics.density).toInt())

        userViewModel = ViewModelProvider(
                this,
                UserViewModelFactory(
                        this.getApi(),
                        baseContext.persistanceLayer
                )
        ).get(UserViewModel::class.java)
        // The channel is filled in from the callback once the "outgoing" user is returned.
        userViewModel.getUserSync("outgoing", object : UserViewModel.UserCallBack {
            override fun get(user: User) {
                setChannelInfo(user.channel)
            }
        })
        QBCallManager.getActiveSession()
        QBCallManager.getPendingSession()
        isTimerActive = true
        startTimer()
    }

    fun setChannelInfo(channel: Channel) {
        // The displayed name is chosen by the language code held in the R.string.lang resource.
        binding.channelName.text = channel.getName(this.baseContext.resources.getString(R.string.lang))
        binding.channelName.setLatoBold(requireActivity())
        binding.channelName.isSelected = true
        binding.channelName.startScroll()
        // The channel colour is stored without a leading '#', so "FF8800" becomes "#FF8800" before
        // parsing.
        binding.channelLyt.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#${channel.color}"))
    }

    override fun onStop() {
        super.onStop()
        if (isRunning) {
            resetTimer()
        }

        // Disposes only a timer that exists and has not already been disposed.
        if (disposableTimer != null && !disposableTimer!!.isDisposed) {
            disposableTimer!!.dispose()
        }
    }

    private fun startTimer() {
        // Runs for 10000 ms with a tick every 1000 ms; each tick only logs the remaining time.
        countdown_timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.v("ConnectingFragment", "Time: $millisUntilFinished")
            }

            override fun onFinish() {
                Log.v("ConnectingFragment", "Time is finish change screen")
                // Runs only if the countdown was not cancelled, meaning ten seconds passed while
                // the screen stayed in front.
                changeScreen()
            }

        }
        countdown_timer.start()
        isRunning = true
    }

    private fun resetTimer() {
        Log.v("ConnectingFragment", "ResetAndContinue")
        // Cancelling stops onFinish from firing, so the screen cannot change after the fragment
        // has left the foreground.
        countdown_timer.cancel()
        isRunning = false
    }

    internal fun changeScreen() {
        // If callLogicListener is null, nothing happens.
        callLogicListener?.setScreenEveryoneBusy()
    }

    override fun onPause() {
        super.onPause()
        LogKT.printCallFlow("Conncting Screen Pause")
        isTimerActive = false
        // This resets the timer even when it is not running; onStop then finds isRunning false and
        // does not cancel again.
        resetTimer()
    }
}
