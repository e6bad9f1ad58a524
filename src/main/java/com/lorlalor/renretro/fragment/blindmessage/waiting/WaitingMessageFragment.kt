/*
 * Shows the waiting-for-message screen, which tints the status bar and message icon purple, plays
 * a ripple animation and displays the user's channel and score. Tapping the call-center card hides
 * the host navigation and navigates to ConnectingMessageFragment. Toggling the switch records Call
 * as WaitingCallFragment's last status and navigates to WaitingCallFragment. onResume shows the
 * navigation again under the same "MessageFragment" tag, so returning to this screen reverses the
 * hide done before navigating away.
 */
package com.lorlalor.renretro.fragment.blindmessage.waiting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.satXColor
import com.lorlalor.renretro.fragment.callscenes.waitingcall.WaitingCallFragment
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.UserObject
import com.skyfishjy.library.RippleBackground

class WaitingMessageFragment : BaseFragment() {

    /**
     * Nullable, unlike ConnectingMessageFragment's lateinit field, so every use goes through a
     * safe call.
     */
    var navigationViewController: NavigationViewController? = null
    lateinit var viewModel: WaitingMessageViewModel

    lateinit var userViewModel: UserViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
                R.layout.fragment_waiting_message,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        viewModel = ViewModelProviders.of(this).get(WaitingMessageViewModel::class.java)

        // baseContext is cast to AppCompatActivity, so a host of any other type throws
        // ClassCastException here.
        BIDUtil.changeStatusBarColor(R.color.purple_message, baseContext as AppCompatActivity)

        // Passes the hex colour string #723CEF to satXColor on the message icon.
        this.requireView().findViewById<ImageView>(R.id.img_message)
                .satXColor("#723CEF")

        this.requireView().findViewById<CardView>(R.id.viewCallCenter)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The hide happens before navigating; onResume calls show with the same
                        // tag when this fragment is resumed again.
                        navigationViewController?.hide("MessageFragment")
                        findNavController().navigate(R.id.action_waitingMessageFragment2_to_connectingMessageFragment)
                    }
                })

        this.requireView().findViewById<SwitchCompat>(R.id.switchCall).setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener {
            // isChecked is ignored, so switching either on or off records Call and navigates; the
            // status is set before navigate is called.
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                WaitingCallFragment.setLastStatus(WaitingCallFragment.Page.Call)
                findNavController().navigate(R.id.action_waitingMessageFragment2_to_waitingCallFragment)
            }
        })

        // Registered before the getUser call below so that its result reaches the channel view.
        userViewModel.getUserLiveData().observe(
                viewLifecycleOwner,
                Observer {
                    updateUserOnView(it)
                })

        UserObject.getScore()?.let {
            this.requireView().findViewById<BIDProgressBar>(R.id.viewProgressBar).setData(it)
        }

        // Passes a fixed string rather than name(), which this class does not override.
        userViewModel.getUser("WaitingMessageFragment")

        this.requireView().findViewById<RippleBackground>(R.id.content).startRippleAnimation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from either destination above.
        navigationViewController?.show("MessageFragment")
    }

    private fun updateUserOnView(it: User) {
        this.requireView().findViewById<BIDMainChannelView>(R.id.channel_view).setChannel(it.channel)
    }

    /**
     * Returns a new empty LinearLayout built from baseContext rather than the inflated layout.
     */
    override fun getRootView(): ViewGroup = LinearLayout(baseContext)

    override fun getIndex(): Int = 294812

    override fun isTabFragment(): Boolean = false
}
