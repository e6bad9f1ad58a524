/*
 * Shows the connecting screen of a call and, when an RxBus move-on event arrives, navigates to the
 * in-call screen or the everyone-busy screen. onAttach takes the host as CallTabFragmentProtocol
 * and NavigationViewController, and onViewCreated uses both to set up the views and the speaker
 * toggle, stop the dial tone and subscribe to bus events. Each stored subscription's disposable
 * goes into a field, so a later subscription ends the earlier one and onDestroy ends the rest. A
 * move-on event that arrives while the fragment is not live is pushed onto a stack, and onResume
 * handles it.
 */
package com.lorlalor.renretro.fragment.callscenes.connecting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.activity.CallTabFragmentProtocol
import com.lorlalor.renretro.activity.DemoActivity
import com.lorlalor.renretro.activity.NavigationViewController
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.show
import com.lorlalor.renretro.ui.BIDProgressBar
import com.lorlalor.renretro.ui.BIDSpeakerView
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.ui.ConnectingView
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDUtil
import com.lorlalor.renretro.utils.Constants
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Stack
import java.util.concurrent.TimeUnit

class ConnectingCallFragment : BaseFragment() {
    /**
     * Holds the isContinue flags of move-on events received while isFragmentLive was false;
     * onResume pops only the top flag per resume, and onDestroy swaps in a fresh Stack.
     */
    var stack: Stack<Boolean> = Stack()
    lateinit var protocol: CallTabFragmentProtocol
    lateinit var contexter: NavigationViewController
    var eventMoveOn: Disposable? = null
    private fun getCallService(): LuaCallService {
        // Throws if baseContext is not a DemoActivity or if its callServiceUtil is null.
        return (baseContext as DemoActivity).callServiceUtil!!
    }

    /**
     * Must be assigned by onViewCreated before onStop runs, since onStop reads it without a check.
     */
    lateinit var resetting: Disposable
    var eventConnectingCallState: Disposable? = null
    var eventConnectingCallStatePop: Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both interfaces, otherwise these casts throw
        // ClassCastException during attach.
        protocol = (context as CallTabFragmentProtocol)
        contexter = context as NavigationViewController
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_connecting_call, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        protocol.changeBackgroundColor(R.color.green)
        view.findViewById<ConnectingView>(R.id.connecting_container).show()
        view.findViewById<ConnectingView>(R.id.connecting_container).startConnecting()
        // Gives the speaker view the host's persistence layer before its click handler is set;
        // baseContext!! throws if the fragment has no base context yet.
        view.findViewById<BIDSpeakerView>(R.id.speakerView)?.bidPersistanceLayer = baseContext!!.persistanceLayer
        protocol.stopDialTone()
        view.findViewById<BIDSpeakerView>(R.id.speakerView)?.setOnClick(object : BIDSpeakerView.OnClick {
            override fun click(boolean: Boolean) {
                protocol.toggleSpeaker(boolean)
            }
        })
        contexter.hide("Connecting")
        RxBus
                .listen(RxEvent.EventCallMoveOn::class.java)
                .subscribe(object : BIDObserver<RxEvent.EventCallMoveOn>() {
                    // The disposable is kept so onDestroy can end this subscription. A view re-created
                    // from the back stack subscribes again, so the earlier subscription ends here.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        eventMoveOn?.let { disposing(it) }
                        eventMoveOn = d
                    }

                    override fun onNext(value: RxEvent.EventCallMoveOn) {
                        super.onNext(value)
                        Log.printMOVE("${value.location} ==== isAlive $isFragmentLive From: ${this@ConnectingCallFragment.name()} to goToInCall or Busy")
                        // When not live, navigating here could fail, so the flag is kept for
                        // onResume instead.
                        if (isFragmentLive) {
                            if (value.isContinue) {
                                goToInCall()
                            } else {
                                goToEveryoneBusy()
                            }
                        } else {
                            stack.push(value.isContinue)
                        }
                    }

                })


        // Only the disposable of this subscription is kept; onSubscribe ends any earlier
        // subscription held in the same field, and onDestroy ends this one.
        RxBus.listen(RxEvent.EventConnectingCallState::class.java).subscribe(
                object : Observer<RxEvent.EventConnectingCallState> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        eventConnectingCallState?.let { disposing(it) }
                        eventConnectingCallState = d
                    }

                    override fun onNext(t: RxEvent.EventConnectingCallState) {
                    }


                    override fun onError(e: Throwable) {
                    }

                }
        )


        RxBus.listen(RxEvent.EventConnectingCallStatePop::class.java).subscribe(
                object : Observer<RxEvent.EventConnectingCallStatePop> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                        eventConnectingCallStatePop?.let { disposing(it) }
                        eventConnectingCallStatePop = d
                    }

                    override fun onNext(t: RxEvent.EventConnectingCallStatePop) {
                    }

                    override fun onError(e: Throwable) {
                    }

                }
        )

        // Events of this type are delivered on the main thread through observeOn.
        RxBus.listen(RxEvent.EventShowBusyFragmentFromConnecting::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<RxEvent.EventShowBusyFragmentFromConnecting> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: RxEvent.EventShowBusyFragmentFromConnecting) {
                    }

                    override fun onError(e: Throwable) {
                    }

                })

        // Draws the progress layout above its sibling views.
        view.findViewById<LinearLayout>(com.elratec.renretro.R.id.lytProgress).bringToFront()
        view.findViewById<BIDTextView>(R.id.connecting_texts).text = BIDUtil.getConnectingText(baseContext)
        // Emits once after 18000 ms (18 s) on the main thread; onStop disposes it, so it cannot
        // fire after the fragment stops.
        resetting = Observable.timer(18000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            if (isFragmentLive) {
                            }
                        }, {
                    Log.print("ERrror")
                }
                )

        protocol.hideTabLayout()
    }

    private fun goToInCall() {
        Log.printLua("EventConnectingCallState")
        try {
            val navHostFragment = findNavController()
            val destination = navHostFragment.currentDestination
            // Navigates only while the current destination is this fragment, so a second move-on
            // event that arrives after the in-call screen is shown does not try this action from
            // another destination.
            if (destination != null && destination.id == R.id.connectingCallFragment) {
                Log.printLua("EventConnectingCallState goto")
                navHostFragment
                        .navigate(R.id.action_connectingCallFragment_to_inCallFragment)
            }
        } catch (e: IllegalStateException) {
            Log.printLua("Connecting: ${e.localizedMessage}")
        }
    }

    /**
     * Unlike goToInCall, this does not check the current destination; it stops the dial tone and
     * sets the state to WAITING_CALL before navigating, so both happen even if navigation then
     * throws.
     */
    private fun goToEveryoneBusy() {
        try {
            protocol.stopDialTone()
            UserObject.currentStateX = Constants.FragmentState.WAITING_CALL
            val navHostFragment = findNavController()
            navHostFragment
                    .navigate(R.id.action_connectingCallFragment_to_everyoneBusyFragment2)
        } catch (e: IllegalStateException) {
            Log.printLua("EventConnectingCallState: ${e.localizedMessage}")
        }
    }


    override fun onResume() {
        super.onResume()
        fetchScore()

        // Replay a move-on event that arrived while the fragment was not live
        if (stack.isNotEmpty()) {
            val isMove = stack.pop()
            // qbCallManagerKt comes from BaseFragment; a null session means there is no call to
            // continue, so the screen is left instead.
            if (qbCallManagerKt().activeCallSession != null) {
                if (isMove) {
                    goToInCall()
                }
            } else {
                findNavController().navigateUp()
            }
        }

    }


    /**
     * Only runs while the fragment is live, so view!! has a view to use; when UserObject.score is
     * null the progress bar is left as it is.
     */
    fun fetchScore() {
        if (isFragmentLive) {
            UserObject.score?.let {
                view!!.findViewById<BIDProgressBar>(R.id.viewProgressBar).setData(it)
            }
        }
    }
    override fun onStop() {
        super.onStop()

        // Ends the 18 s timer when the fragment stops.
        if (!resetting.isDisposed) {
            resetting.dispose()
        }
    }


    /**
     * Fixed index handed to BaseFragment.
     */
    override fun getIndex() = 1242

    override fun getRootView(): ViewGroup? {
        // Returns a new, empty LinearLayout built on baseContext each time it is called.
        return LinearLayout(baseContext)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stack.empty() only reports whether the stack is empty; the pending flags are dropped by
        // assigning a new Stack below.
        stack.empty()
        Log.printMOVE("Stack: $stack")

        stack = Stack()
        Log.printMOVE("Stack: $stack")

        // Ends the three stored subscriptions; the busy-event subscription and the timer are not
        // among them.
        eventMoveOn?.let { disposing(it) }
        eventConnectingCallState?.let { disposing(it) }
        eventConnectingCallStatePop?.let { disposing(it) }

    }

    override fun isTabFragment(): Boolean {
        return false
    }

    /**
     * Disposes only when not already disposed, so calling it twice on the same Disposable does
     * nothing the second time.
     */
    fun disposing(it: Disposable) {
        if (!it.isDisposed) {
            it.dispose()
        }
    }
}
