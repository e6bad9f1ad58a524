/*
 * Runs the outgoing-call screen. onViewCreated reads the navigation arguments, builds the
 * presenter, hides the navigation view, observes user data and sets the global fragment state to
 * OUTGOING. initView then lays out the connecting UI, starts the dial tone for a new call and
 * subscribes to EventCallMoveOn on the RxBus. Those events move the screen to connecting, the
 * caller profile or everyone-busy, and each move happens only while this fragment is the current
 * destination. UserObject.currentStateX is shared global state, set to CONNECTING or WAITING_CALL
 * as the screen is left. onStop and onStart pause and resume the dial tone, and onDestroy drops
 * the bus subscription.
 */
package com.lorlalor.renretro.fragment.callscenes.outgoingcall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.renretro.biduilibrary.models.user.User
import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.extentions.setColor
import com.lorlalor.renretro.extentions.gone
import com.lorlalor.renretro.model.user.Score
import com.lorlalor.renretro.ui.BIDMainChannelView
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.ui.BIDSpeakerView
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.ConnectingView
import com.lorlalor.renretro.user.UserViewModel
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class OutgoingCallFragment: BaseFragment(), OutgoingCallContractInterface.View {

    /**
     * Only assigned when the fragment has arguments, and it is built with this fragment as its
     * view.
     */
    lateinit var presenter: OutgoingCallPresenter
    lateinit var userViewModel: UserViewModel
    /**
     * Set in onAttach from the host Activity and used for the dial tone, speaker, tab bar and
     * background color.
     */
    lateinit var callTabProtocol:CallTabFragmentProtocol
    private var navigationViewController: NavigationViewController? = null
    /**
     * Handle of the 18-second timer that shows the finish button again; assigned in initView.
     */
    lateinit var btnFinishBack : Disposable
    /**
     * Bus subscription captured in onSubscribe; it stays null until initView subscribes and is
     * disposed in onDestroy.
     */
    var outgoingCallListener : Disposable? = null
    /**
     * Comes from the navigation arguments. True means the call is already running, so no dial tone
     * is started, the finish button starts hidden, and a move-on event without a connected user
     * does not open the profile.
     */
    var isActiveCall = false
    /**
     * Set by onStop so that onStart knows the tone was paused; it is never reset to false.
     */
    private var dialToneStopped = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw ClassCastException unless the host Activity implements
        // CallTabFragmentProtocol and NavigationViewController.
        callTabProtocol = context as CallTabFragmentProtocol
        navigationViewController = context as NavigationViewController
    }

    override fun onCreateView(inflater: LayoutInflater , container: ViewGroup ? , savedInstanceState: Bundle ? ): View? {
        return inflater.inflate(R.layout.fragment_outgoingcall , container , false)
    }

    override fun onViewCreated(view: View , savedInstanceState: Bundle ? ) {
        super.onViewCreated(view , savedInstanceState)

        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        arguments?.let {
            // Uses the bundle checked by the enclosing let. Without arguments, no presenter, no
            // user observer and no state change is set up.
            val args = OutgoingCallFragmentArgs.fromBundle(arguments!!)
            isActiveCall = args.isActiveCall
            presenter = OutgoingCallPresenter(this , baseContext.persistanceLayer , getCallService() , baseContext.globalsX , qbCallManagerKt() , baseContext.api)

            // The same tag is passed to showTabLayout when the finish button is pressed.
            navigationViewController?.hide("outgoingCall")

            // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; each user
            // goes to setUserX.
            userViewModel.userLiveData.observe(viewLifecycleOwner , object : Observer<User>
            {
                override fun onChanged(it: User) {
                   setUserX(it)
                }
            })

            // Later exits overwrite this state with CONNECTING or WAITING_CALL.
            UserObject.changeState(Constants.FragmentState.OUTGOING)
        }
    }

    override fun onResume() {
        super.onResume()

        // Asks the view model for the user on every resume, not just once.
        userViewModel.getUser("OutgoingCall")

    }

    /**
     * The nullable lookups with ?. skip views the layout lacks. connecting_container and
     * btnFinishCall are looked up without a null check, so the layout must contain them.
     */
    override fun initView() {

        callTabProtocol.changeBackgroundColor(R.color.dodger_blue)
        requireView().findViewById<TextView?>(R.id.txConnecting)?.show()
        requireView().findViewById<TextView?>(R.id.txConnecting)?.setColor(R.color.dodger_blue)
        requireView().findViewById<LinearLayout?>(R.id.lytProgress)?.show()

        requireView().findViewById<ImageView?>(R.id.imgCall)?.show()
        requireView().findViewById<ImageView?>(R.id.imgCall)?.setImageResource(R.drawable.phone_blue_waiting_call)
        requireView().findViewById<ImageView?>(R.id.imgCall)?.rotation = 135f

        requireView().findViewById<CardView?>(R.id.btnFinishCall)?.show()
        requireView().findViewById<BIDSpeakerView?>(R.id.speakerView)?.show()
        requireView().findViewById<BIDSpeakerView?>(R.id.speakerView)?.setBidPersistanceLayer(baseContext.persistanceLayer)
        // Speaker toggles are forwarded to the host Activity.
        requireView().findViewById<BIDSpeakerView?>(R.id.speakerView)?.setOnClick(object : BIDSpeakerView.OnClick
        {
            override fun click(selected: Boolean)
            {
                callTabProtocol.toggleSpeaker(selected)
            }
        })

        requireView().findViewById<BIDTextView?>(R.id.outgoingcall_texts)?.show()
        requireView().findViewById<BIDTextView?>(R.id.outgoingcall_texts)?.text = BIDUtil.getConnectingText(baseContext)

        requireView().findViewById<BIDMainChannelView?>(R.id.channelView)?.show()
        requireView().findViewById<ImageView?>(R.id.imgCall)?.show()

        // An already active call gets no dial tone. The tone is stopped again on finish, on
        // everyone-busy and in onStop.
        if(!isActiveCall)
            callTabProtocol.startDialTone()

        requireView().findViewById<ConnectingView>(R.id.connecting_container).show()
        requireView().findViewById<ConnectingView>(R.id.connecting_container).startConnecting()

        // Finishing stops the tone, restores the tab bar, resets the global state to WAITING_CALL,
        // ends the call through the call service and pops this screen.
        requireView().findViewById<CardView>(R.id.btnFinishCall).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(v: View?)
            {
                callTabProtocol.stopDialTone()
                callTabProtocol.showTabLayout("outgoingCall")

                UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
                getCallService().finishCallClick(qbCallManagerKt())
                findNavController().popBackStack()
            }
        })

        if(isActiveCall)
            requireView().findViewById<CardView>(R.id.btnFinishCall).gone()

        // This subscription is not tied to the lifecycle, so the Disposable from onSubscribe is
        // kept for onDestroy to cancel.
        RxBus.listen(RxEvent.EventCallMoveOn::class.java).subscribe(object : BIDObserver<RxEvent.EventCallMoveOn>()
        {
            override fun onSubscribe(d: Disposable)
            {
                super.onSubscribe(d)
                outgoingCallListener = d
            }
            override fun onNext(it: RxEvent.EventCallMoveOn)
            {
                super.onNext(it)

                Log.printMOVE(it.location)

                // Events that arrive after the view is gone are ignored. Routing works like this:
                // isContinue false goes to everyone-busy; isContinue true with isConnectedUser
                // goes to connecting; isContinue true without it goes to the profile, unless the
                // call is already active, in which case nothing happens.
                if(isFragmentLive) {

                    if (it.isContinue) {
                        Log.printMOVE("isAlive " + isFragmentLive + " From: " + name() + " to Profile or Connecting " + it.isConnectedUser)
                        if (it.isConnectedUser)
                            goToConnecting()
                        else
                        {
                            if(!isActiveCall)
                                goToUserProfile()
                        }
                    } else
                        goToEveryoneBusy()
                }


            }
        })

        // A second user source: the room entity held in UserObject, shown through setUser.
        UserObject.userX.observe(viewLifecycleOwner , object : Observer<com.lorlalor.renretro.room.entity.User>
        {
            override fun onChanged(it: com.lorlalor.renretro.room.entity.User)
            {
                Log.printOutgoingLog("${name()} Observe user $it")
                setUser(it)
            }
        })

        // Show the finish button again after a delay, even for an already active call
        btnFinishBack = Observable.timer(18 * 1000L , TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                    // Checked because the timer can fire after the view is destroyed, when
                    // requireView would throw.
                    if (isFragmentLive) requireView().findViewById<CardView>(R.id.btnFinishCall).show()
                } , Consumer {
                    Log.print("ERrror")
                })


    }

    /**
     * Navigates only while this fragment is the current destination, so repeated events cannot
     * navigate twice. findNavController throws IllegalStateException when no NavController is
     * found, and that exception is caught and logged.
     */
    private fun goToEveryoneBusy()
    {
        try
        {
            findNavController().apply { if(currentDestination?.id == R.id.outgoingCallFragment){
                    callTabProtocol.stopDialTone()
                    UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
                    navigate(R.id.action_outgoingCallFragment_to_everyoneBusyFragment2)
                }
            }
        }
        catch (ex: IllegalStateException)
        {
            Log.printLua("EventOutgoingCallState to EveryoneBusy: ${ex.localizedMessage}")
        }
    }

    /**
     * Runs the work through runOnUiThread, so navigation happens on the main thread whatever
     * thread calls this. The state becomes CONNECTING before the destination check, so it changes
     * even if navigation is skipped.
     */
    private fun goToConnecting()
    {
        baseContext.runOnUiThread(object : Runnable
        {
            override fun run()
            {
                UserObject.currentStateX = Constants.FragmentState.CONNECTING

                try
                {
                    Log.printLua("EventOutgoingCallState")
                    findNavController().apply { if(currentDestination?.id == R.id.outgoingCallFragment){
                            Log.printLua("EventOutgoingCallState goto")
                            navigate(R.id.action_outgoingCallFragment_to_connectingCallFragment)
                        }
                    }
                }
                catch (ex : IllegalStateException)
                {
                    Log.printLua("EventOutgoingCallState to connecting ${ex.localizedMessage}")
                }


            }
        })

    }



    /**
     * Uses the same destination guard as the other exits, but failures go to BIDReporter instead
     * of the log. It leaves the dial tone and the global state unchanged.
     */
    fun goToUserProfile()
    {
        try
        {
            findNavController().apply { if(currentDestination?.id == R.id.outgoingCallFragment)
                navigate(R.id.action_outgoingCallFragment_to_callProfileFragment2) }
        }
        catch (ex: IllegalStateException)
        {
            BIDReporter.logingFragmentManager("FragmentManager","go_to_user_profile","${ex.localizedMessage}")
        }
    }

    /**
     * Does nothing once the fragment is no longer live. The progress bar is only updated when
     * UserObject.score is not null.
     */
    override fun setUser(user: com.lorlalor.renretro.room.entity.User) {
        if (isFragmentLive) {
            run {
                requireView().findViewById<BIDMainChannelView?>(R.id.channelView)
                        ?.setChannel(user.channel)
                UserObject.score?.let { score: Score ->
                    requireView()
                            .findViewById<BIDProgressBar>(R.id.viewProgressBar)
                            .setData(score)
                }
            }
        }
    }

    /**
     * Same update as setUser, but for the library User type delivered by userLiveData.
     */
    fun setUserX(user: User) {
        if (isFragmentLive) {
            run {
                requireView().findViewById<BIDMainChannelView?>(R.id.channelView)
                        ?.setChannel(user.channel)
                UserObject.score?.let { score: Score ->
                    requireView()
                            .findViewById<BIDProgressBar>(R.id.viewProgressBar)
                            .setData(score)
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // The tone stopped in onStop starts again when the screen comes back.
        if (dialToneStopped && !isActiveCall) callTabProtocol.startDialTone()
    }

    /**
     * Stopping on every onStop keeps the tone from playing while the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        callTabProtocol.stopDialTone()
        dialToneStopped = true
    }

    /**
     * Exposes the inherited isFragmentLive property through the View contract.
     */
    override fun isFragmentLive (): Boolean {
        return isFragmentLive
    }

    override fun getRootView(): ViewGroup {
        return LinearLayout(baseContext) as ViewGroup
    }

    /**
     * Throws ClassCastException if the host is not DemoActivity, and NullPointerException if
     * callServiceUtil is null.
     */
    private fun getCallService(): LuaCallService {
        val service = (baseContext as DemoActivity).callServiceUtil!!
        return service
    }

    /**
     * Cancels the bus subscription so move-on events no longer reach this fragment. The null check
     * covers the case where initView never ran.
     */
    override fun onDestroy()
    {
        super.onDestroy()

        if(outgoingCallListener != null && !outgoingCallListener!!.isDisposed)
            outgoingCallListener?.dispose()
    }

    override fun getIndex(): Int {
        return 102041
    }

    override fun isTabFragment(): Boolean {
        return false
    }
}
