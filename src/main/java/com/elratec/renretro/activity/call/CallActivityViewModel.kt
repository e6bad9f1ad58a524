/*
 * Turns call events from QBCallManager into LiveData for the call screen. Friend-call show and
 * cancel share one stream as success and error resources, and random incoming calls use a second
 * stream. Nothing is received until initCallListener registers the listeners.
 */
package com.elratec.renretro.activity.call

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.qbimp.QBCallManager
import com.elratec.renretro.utils.Log
import com.elratec.renretro.utils.Resource
import io.reactivex.disposables.CompositeDisposable

class CallActivityViewModel : ViewModel() {

    private val _friendCall = MutableLiveData<Resource<String?>>()
    private val _randomCall = MutableLiveData<Resource<String>>()
    fun observeFriendCall(): MutableLiveData<Resource<String?>> = _friendCall
    fun observeRandomCall(): MutableLiveData<Resource<String>> = _randomCall

    var compositeDisposable = CompositeDisposable()


    fun initCallListener() {
        QBCallManager.setOnCallFriendService(object : QBCallManager.OnCallFriendCallReceive {
            override fun showFriendCall() {
                Log.v("LogCall", "Hello show friendCall " + _friendCall.hasActiveObservers())
                // setting value delivers synchronously, and LiveData allows that only on the main
                // thread; the random-call path uses postValue instead, which any thread may call.
                _friendCall.value = Resource.success("showFriendCall")

            }

            override fun cancelFriendCall() {
                Log.v("LogCall", "Hello cancel friendCall " + _friendCall.hasActiveObservers())
                // Cancellation is an error resource with null data, so observers tell it apart
                // from showFriendCall by its status.
                _friendCall.value = Resource.error("cancelFriendCall", null)
            }
        })

        QBCallManager.setOnCallService(object : QBCallManager.OnCallReceive {
            override fun receive() {
                _randomCall.postValue(Resource.success("receive"))
            }
        })
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
        compositeDisposable.clear()
    }
}
