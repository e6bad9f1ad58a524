/*
 * Drives the waiting-call screen. On construction it seeds the user from globals.userSync,
 * initialises the view and subscribes to globals.userPublish. That subscription keeps the last
 * emitted user and pushes it, along with the score, only when the stream completes. fecthUser
 * opens a second subscription, switched to io and observed on the main thread, that pushes each
 * new user while the fragment is live. destroyFragment disposes both subscriptions. Score and
 * level data are read from UserObject, not from the stream.
 */
package com.lorlalor.renretro.fragment.callscenes.waitingcall

import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDObserver
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.Log
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.lorlalor.renretro.voip.QBCallManagerKt

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WaitingCallPresenter(
    private val view: WaitingCallContractInterface.View,
    val persistanceLayer: BIDPersistanceLayer,
    val callServiceUtil: LuaCallService,
    val globals: GlobalsX,
    val callManager: QBCallManagerKt,
    val api: ApiRepository
) : WaitingCallContractInterface.Presenter {

    private var user: User? = null
    private var userDisposable: Disposable? = null
    private var initUserDisposable: Disposable? = null

    init {
        this.user = globals.userSync
        view.initView()


        globals.userPublish.subscribe(object : Observer<User>{
            override fun onComplete() {

                // If the stream completes without emitting anything and userSync was null, this
                // assertion throws.
                view.setUser(user!!)

                fetchScore()
            }

            override fun onSubscribe(d: Disposable) {
                initUserDisposable = d
            }

            override fun onNext(t: User) {
                user = t
            }

            override fun onError(e: Throwable) {

            }

        })
    }


    override fun fecthUser() {
        fetchScore()

        globals.userPublish.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BIDObserver<User>(){

            override fun onSubscribe(d: Disposable) {
                userDisposable = d
            }

            override fun onNext(t: User) {
                user = t

                if (view.isFragmentLive()) {
                    view.setUser(user!!)
                }
            }

        })

    }

    override fun centerViewClicked() {

        // When checkPermission returns true, the dialog is shown and no call starts. Otherwise the
        // call is reported twice, the view moves to the outgoing screen and the call service
        // starts.
        if (view.checkPermission() == true) {
            view.showPermissonDialog()
        } else {
            BIDReporter.reportCallInitiated("withRandom")
            view.goToOutgoing()
            callServiceUtil.initCall()
            BIDAppReporter.getInstance().reportCallInitiated(persistanceLayer.storedValue("USERID"))
        }
    }

    override fun showLevelFragment() {

        // Nothing opens when UserObject has no user.
        UserObject.user?.let {
            view.openLevelFragment(it.level.name, it.id)
        }

    }

    override fun fetchScore() {

        UserObject.score?.let {
            view.setScore(it)
        }

    }

    override fun clickChannelView() {

        view.clickChannel()

        Log.printDesign("Channel Click on WaitCall")
    }

    override fun destroyFragment() {
        // Either disposable is still null if its subscription never reached onSubscribe, so both
        // are null-guarded.
        userDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        initUserDisposable?.dispose()
    }
}
