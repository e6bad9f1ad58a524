/*
 * Presenter for the outgoing-call screen. At construction it copies the current user from
 * UserObject and asks the view to set itself up. It then subscribes to the globals user stream,
 * doing the work on the io scheduler and delivering results on the Android main thread. Every
 * observer callback and fetchUser have empty bodies, so the stored user only ever holds the value
 * read at construction.
 */
package com.lorlalor.renretro.fragment.callscenes.outgoingcall

import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.BIDPersistanceLayer
import com.lorlalor.renretro.utils.GlobalsX
import com.lorlalor.renretro.utils.UserObject
import com.lorlalor.renretro.utils.pablo.LuaCallService
import com.lorlalor.renretro.voip.QBCallManagerKt

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OutgoingCallPresenter(
    private val view: OutgoingCallContractInterface.View,
    val persistanceLayer: BIDPersistanceLayer,
    val callServiceUtil: LuaCallService,
    val globals: GlobalsX,
    val callManager: QBCallManagerKt,
    val api: ApiRepository
) : OutgoingCallContractInterface.Presenter {


    private var user: User? = null

    init {
        this.user = UserObject.user
        view.initView()

        globals.userPublish.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<User>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: User) {
            }

            override fun onError(e: Throwable) {
            }

        })
    }


    override fun fetchUser() {
    }
}
