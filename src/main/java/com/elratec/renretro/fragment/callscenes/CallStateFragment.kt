/*
 * Hosts the call tab by inflating its layout, and while the view exists it logs navigation changes
 * and call states. onViewCreated attaches a destination listener and an RxBus subscription, and
 * onDestroyView detaches both, so the two methods must stay paired.
 */
package com.elratec.renretro.fragment.callscenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.RxBus
import com.elratec.renretro.utils.RxEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The call tab: hosts the call_states graph (waiting, outgoing, connecting, in call).
 */
class CallStateFragment : BaseFragment() {
    private var callStateDisposable: Disposable? = null
    /**
     * Held as a field so the same instance can be removed in onDestroyView; it logs the current
     * label and whether it equals "CallStateFragment".
     */
    private val destinationListener = NavController.OnDestinationChangedListener { controller, _, _ ->
        Log.v("CallStateFragment", "${controller.currentDestination?.label} ${controller.currentDestination?.label == "CallStateFragment"}")
    }

    override fun isTabFragment() = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_call_state, container, false)

    }
    override fun name() = "CallStateFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the listener and the subscription live as long as this view; states are only logged.
        findNavController().addOnDestinationChangedListener(destinationListener)
        // Events are delivered on the main thread, and the empty error handler ends the
        // subscription silently on an error.
        callStateDisposable = RxBus.listen(RxEvent.EventCallState::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ Log.printLua("CallFragment: ${it.state}") }, {})
    }

    /**
     * Undoes both registrations made in onViewCreated before the base teardown runs.
     */
    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(destinationListener)
        callStateDisposable?.dispose()
        super.onDestroyView()
    }
}
