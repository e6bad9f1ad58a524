/*
 * Sends a user's verdict on a finished call to the server. updateCall wraps the Call.UserResponse
 * in a CallResponse and passes it, with the call ID, to ApiRepository.updateCall along with an
 * anonymous listener for the outcome.
 */
package com.elratec.renretro.fragment.callfragments.evaluate

import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.Call
import com.elratec.renretro.model.response.CallResponse
import com.elratec.renretro.model.response.CallWrapperResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Log

class CallEvalutaViewModel : ViewModel() {

    fun updateCall(api: ApiRepository, userResponse: Call.UserResponse, callID: String) {
        api.updateCall(
            CallResponse(userResponse),
            callID,
            object : ResponseListener<CallWrapperResponse> {
            // Only the success path does anything: it logs the updated call carried in the
            // returned wrapper.
            override fun onResponseSuccess(response: CallWrapperResponse) {
                Log.v("Hello Updated Call", response.call.toString())
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }
}
