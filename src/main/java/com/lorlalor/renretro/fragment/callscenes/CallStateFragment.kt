package com.lorlalor.renretro.fragment.callscenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.RxBus
import com.lorlalor.renretro.utils.RxEvent

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CallStateFragment : BaseFragment() {
    override fun getIndex() = 2
    override fun isTabFragment() = true
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_call_state, container, false)

    }
    override fun getRootView(): ViewGroup = LinearLayout(baseContext)
    override fun name() = "CallStateFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener only logs, and a new one is added every time the view is created.
        findNavController().addOnDestinationChangedListener(NavController.OnDestinationChangedListener { controller, destination, arguments ->
            Log.printCallNavigation("${controller.currentDestination?.label} ${controller.currentDestination?.label == "CallStateFragment"}")

        })
        // Subscription work runs on the io scheduler and delivery happens on the main thread. Each
        // state is only logged.
        RxBus.listen(RxEvent.EventCallState::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object: Observer<RxEvent.EventCallState>{
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: RxEvent.EventCallState) {
                        Log.printLua("CallFragment: ${t.state}")

                    }

                    override fun onComplete() {

                    }

                    // Errors are swallowed, and after an error the stream delivers no further
                    // events.
                    override fun onError(e: Throwable) {

                    }
                })
    }
}
