/*
 * Validates sign-up input and, once it passes, builds a UserSignUpRequest and emits it through
 * openGDPR. The network call happens separately in sendSignUpRequest, using an ApiRepository
 * supplied by the caller. Local validation and the server both report problems as integer codes on
 * the same error stream, and success emits 100 on the sign-up stream. Only read-only LiveData
 * views of the streams are exposed.
 */
package com.lorlalor.renretro.startflow.fragment.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlalor.renretro.model.request.UserSignUpRequest
import com.lorlalor.renretro.model.response.UserResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter

class SignupViewModel : ViewModel() {
    private var _error = MutableLiveData<Int>()
    private var _onSignup = MutableLiveData<Int>()
    /**
     * Set only when fetchSignUp passes validation; after a failed check it keeps whatever value it
     * held before.
     */
    var userSignUpRequest: UserSignUpRequest? = null

    private var _gdpr = MutableLiveData<UserSignUpRequest>()

    fun getErrorObserver(): LiveData<Int> = _error
    fun getSignupObserver(): LiveData<Int> = _onSignup

    fun openGDPR(): LiveData<UserSignUpRequest> {
        return _gdpr
    }

    fun fetchSignUp(email: String, password: String, passwordComfirm: String, lang: String) {
        when {
            email.isEmpty() -> {
                _error.value = -100
                return
            }
            password.isEmpty() -> {
                _error.value = -101
                return
            }
            passwordComfirm.isEmpty() -> {
                _error.value = -101
                return
            }
            password != passwordComfirm -> {
                _error.value = -102
                return
            }

            else -> {
                userSignUpRequest = UserSignUpRequest()
                    .setUsername(email)
                    .setPassword(password)
                    .setLanguage(lang)

                // Emitting the request does not send it; sending needs a later sendSignUpRequest
                // call.
                _gdpr.value = userSignUpRequest
            }
        }

    }

    fun sendSignUpRequest(api: ApiRepository, request: UserSignUpRequest) {
        api.signUp(request, object : ResponseListener<UserResponse> {
            override fun onResponseSuccess(response: UserResponse?) {
                BIDAppReporter.getInstance().reportSignup(response?.user?.username)
                _onSignup.value = 100
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                // The server's errorCode reaches the same observer as the local negative codes, so
                // that observer has to tell them apart by value.
                _error.value = errorCode
            }

            override fun loading(isLoading: Boolean) {
            }
        })
    }


}
