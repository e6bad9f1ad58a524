/*
 * Sends a password change through ApiRepository and exposes the outcome as LiveData of Resource.
 * changePassword posts SUCCESS only for a non-null response whose success flag is true. Any other
 * response, and any failed call, posts ERROR.
 */
package com.elratec.renretro.fragment.renewpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.model.response.SuccessResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.Resource

class ChangePasswordViewModel (val api: ApiRepository) : ViewModel() {

    /**
     * Written with postValue, which delivers the value on the main thread whichever thread runs
     * the callback.
     */
    private val _viewChangePassword = MutableLiveData<Resource<SuccessResponse>>()
    fun changePassword(
        password: String
    ){
        api.changePassword(password, object : ResponseListener<SuccessResponse> {
            override fun onResponseSuccess(response: SuccessResponse?) {
                if (response != null && response.success) {
                    _viewChangePassword.postValue(Resource.success(response))
                } else {
                    // A null response or one with success false reaches the observer as an error.
                    _viewChangePassword.postValue(Resource.error("Password change failed", response))
                }
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                // The message is just the error code as text, with no response data.
                _viewChangePassword.postValue(Resource.error(errorCode.toString(), null))
            }

            // Loading changes are ignored, so no loading Resource is ever posted.
            override fun loading(isLoading: Boolean) {
            }
        })
    }
    fun observeChangePassword(): MutableLiveData<Resource<SuccessResponse>> {
        return _viewChangePassword
    }
}
