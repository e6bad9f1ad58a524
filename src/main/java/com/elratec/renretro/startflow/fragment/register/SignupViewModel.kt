/*
 * Validates sign-up input, holds the resulting request until the user passes a GDPR step, then
 * submits it to the API. fetchSignUp checks the fields in order. It either posts an error code to
 * errorObserver or stores userSignUpRequest and emits it through openGDPR. The caller later passes
 * a request to sendSignUpRequest, whose subscription is kept in compositeDisposable until
 * onCleared. A successful sign-up emits 100 once through signupObserver.
 */
package com.elratec.renretro.startflow.fragment.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.fragment.message.messagedetail.SingleLiveEvent
import com.elratec.renretro.model.request.UserSignUpRequest
import com.elratec.renretro.model.response.UserResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import io.reactivex.disposables.CompositeDisposable

class SignupViewModel : ViewModel() {
    private val _error: MutableLiveData<Int> = MutableLiveData<Int>()
    private val _onSignup: SingleLiveEvent<Int> = SingleLiveEvent()
    private val _onDetectError: SingleLiveEvent<String> = SingleLiveEvent()

    val errorObserver: LiveData<Int>
        get() = _error

    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()


    val signupObserver: LiveData<Int>
        get() = _onSignup

    val onDetectApiError: LiveData<String>
        get() = _onDetectError

    private val _gdpr: MutableLiveData<UserSignUpRequest> = MutableLiveData()

    fun openGDPR(): LiveData<UserSignUpRequest> {
        return _gdpr
    }

    var userSignUpRequest: UserSignUpRequest? = null

    /**
     * Checks stop at the first failure: an empty email gives -100, an empty password or
     * confirmation gives -101, and differing passwords give -102. Only the email is trimmed, so
     * passwords are compared exactly as typed.
     */
    fun fetchSignUp(
        email: String,
        password: String,
        passwordComfirm: String,
        lang: String
    ) {

        if (email.isEmpty()) {
            _error.value = -100
            return
        }

        if (password.isEmpty()) {
            _error.value = -101
            return
        }

        if (passwordComfirm.isEmpty()) {
            _error.value = -101
            return
        }

        if (password != passwordComfirm) {
            _error.value = -102
            return
        }

        userSignUpRequest = UserSignUpRequest(email.trim(), password, lang, "")

        _gdpr.value = userSignUpRequest
    }

    fun sendSignUpRequest(
        api: ApiRepository,
        request: UserSignUpRequest,
        userDetectToken: String
    ) {

        // Once onCleared has set compositeDisposable to null, this call sends nothing.
        compositeDisposable?.let { disposable ->
            disposable.add(api.signUp(request, userDetectToken, object : ResponseListener<UserResponse> {
                override fun onResponseSuccess(response: UserResponse?) {

                    BIDAppReporter.getInstance().reportSignup(response?.user?.username)

                    _onSignup.value = 100
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable?) {
                    // Server error codes go to the same errorObserver as the local validation
                    // codes set in fetchSignUp.
                    _error.value = errorCode
                }

                override fun loading(loading: Boolean) {

                }

            }))
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable?.let {
            it?.clear()
            compositeDisposable = null
        }
    }

    fun detectapiError() {
        _onDetectError.call("Hello")
    }

}
