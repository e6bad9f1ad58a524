/*
 * Shows a three-stage connecting screen in which a ripple animation plays while only the
 * call-center card is visible. After five seconds it switches to a profile panel with accept and
 * reject buttons. Accept moves to a "user connecting" panel, and reject pops the back stack.
 * showConnecting, showProfile and showUserConnecting each set the same group of views to one of
 * these three visibility states. Separately, the user's channel arrives through UserViewModel's
 * live data, and the score from UserObject fills the progress bar.
 */
package com.lorlalor.renretro.fragment.blindmessage.connecting

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.UserObject
import com.skyfishjy.library.RippleBackground

class ConnectingMessageFragment : BaseFragment() {

    /**
     * Assigned in onAttach by casting the host context, so a host that does not implement
     * NavigationViewController throws ClassCastException there.
     */
    lateinit var navigationViewController: NavigationViewController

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
        return inflater.inflate(
                R.layout.fragment_connection_message, container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so it is a separate instance from the one
        // WaitingMessageFragment obtains.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        // Registered before getUser is called below so that the result is delivered to updateUser;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        userViewModel.getUserLiveData().observe(
                viewLifecycleOwner,
                Observer {
                    updateUser(it)
                })

        // When no score is available the progress bar is left untouched.
        UserObject.getScore()?.let {
            this.requireView().findViewById<BIDProgressBar>(R.id.viewProgressBar).setData(it)
        }

        // Fires once, 5000 ms after the view is created, moving from the connecting panel to the
        // profile panel.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // The view is gone if the user left within the delay
                if (this@ConnectingMessageFragment.view != null) showProfile()
            }
        }, 5000)

        // Runs synchronously, so the connecting state is in place well before the delayed switch
        // to showProfile.
        showConnecting()
        // Passes this fragment's name() string; the loaded user comes back through the observer
        // registered above, not as a return value.
        userViewModel.getUser(name())

        // The ripple plays during the connecting stage, is stopped in showProfile and restarted in
        // showUserConnecting.
        this.requireView().findViewById<RippleBackground>(R.id.content).startRippleAnimation()
        navigationViewController.hide("ConnectionMessage")
    }

    /**
     * Only the user's channel is pushed to the view; no other User field is shown here.
     */
    private fun updateUser(it: User) {
        this.requireView().findViewById<BIDMainChannelView>(R.id.channel_view).setChannel(it.channel)
    }

    /**
     * Click listeners are attached only at this stage, so the accept and reject buttons have no
     * handlers before the delayed switch.
     */
    private fun showProfile() {
        this.requireView().findViewById<RippleBackground>(R.id.content).stopRippleAnimation()

        this.requireView().findViewById<CardView>(R.id.viewCallCenter)?.gone()
        this.requireView().findViewById<CardView>(R.id.viewConnectingCenter)?.gone()
        this.requireView().findViewById<AppCompatTextView>(R.id.starting_text)?.gone()

        this.requireView().findViewById<RelativeLayout>(R.id.containerAvatar).show()
        this.requireView().findViewById<TextView>(R.id.nickname).show()
        this.requireView().findViewById<TextView>(R.id.connectingText).show()

        this.requireView().findViewById<LinearLayout>(R.id.accept_or_reject_container).show()

        this.requireView().findViewById<AppCompatImageButton>(R.id.reject_chat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Leaves this screen by returning to the previous back-stack destination.
                findNavController().popBackStack()
            }
        })

        this.requireView().findViewById<AppCompatImageButton>(R.id.accept_chat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showUserConnecting()
            }
        })
    }

    /**
     * Initial state, in which every view in the group is hidden except the call-center card.
     */
    private fun showConnecting() {

        this.requireView().findViewById<CardView>(R.id.viewCallCenter)?.show()

        this.requireView().findViewById<CardView>(R.id.viewConnectingCenter).gone()
        this.requireView().findViewById<AppCompatTextView>(R.id.starting_text).gone()

        this.requireView().findViewById<RelativeLayout>(R.id.containerAvatar).gone()
        this.requireView().findViewById<TextView>(R.id.nickname).gone()
        this.requireView().findViewById<TextView>(R.id.connectingText).gone()

        this.requireView().findViewById<LinearLayout>(R.id.accept_or_reject_container).gone()
    }

    /**
     * Also hides the accept/reject row, so the buttons cannot be pressed again once accepted.
     */
    private fun showUserConnecting() {
        this.requireView().findViewById<RippleBackground>(R.id.content).startRippleAnimation()

        this.requireView().findViewById<CardView>(R.id.viewConnectingCenter).show()
        this.requireView().findViewById<AppCompatTextView>(R.id.starting_text).show()

        this.requireView().findViewById<CardView>(R.id.viewCallCenter).gone()

        this.requireView().findViewById<RelativeLayout>(R.id.containerAvatar).gone()
        this.requireView().findViewById<TextView>(R.id.nickname).gone()
        this.requireView().findViewById<TextView>(R.id.connectingText).gone()

        this.requireView().findViewById<LinearLayout>(R.id.accept_or_reject_container).gone()
    }

    /**
     * Returns a new empty LinearLayout built from baseContext rather than the inflated layout.
     */
    override fun getRootView(): ViewGroup = LinearLayout(baseContext)

    override fun getIndex(): Int = 142112

    override fun isTabFragment(): Boolean = false

    /**
     * Also used as the argument to userViewModel.getUser in onViewCreated.
     */
    override fun name(): String = "ConnectingMessage"

}
