/*
 * Sends a reject for a call id through the repository and publishes the outcome as LiveData.
 * Observers get either a success carrying the server's boolean or an error whose message is the
 * error code; loading updates are ignored.
 */
package com.elratec.renretro.fragment.callfragments.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Resource

class CallProfileViewModel(
        val api : ApiRepository
): ViewModel() {
    private val _rejectLiveData = MutableLiveData<Resource<Boolean>>()
    val rejectLiveData: LiveData<Resource<Boolean>> get() = _rejectLiveData

    fun reject(callId : String) {
        api.reject(callId , object  : ResponseListener<Boolean> {
            override fun onResponseSuccess(response: Boolean) {
                // Called before the success is posted, so the amount refresh is always requested
                // first on a successful reject.
                api.setAmount()
                _rejectLiveData.postValue(Resource.success(response))
            }
            override fun loading(isLoading: Boolean) {
            }
            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                _rejectLiveData.postValue(Resource.error(errorCode.toString() , null))
            }

        })
    }
}
