/*
 * Validates login input and sends it to the server through an ApiRepository, exposing the outcome
 * as LiveData. registerApi must run before signIn. signIn checks the form, then postSignin builds
 * the request and passes a listener. On success the listener reports analytics and posts true to
 * loginEvent; on failure it posts an error text to errorListener.
 */
package com.elratec.renretro.startflow.fragment.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elratec.renretro.extentions.isEmailValid
import com.elratec.renretro.model.request.UserSignInRequest
import com.elratec.renretro.model.response.UserResponse
import com.elratec.renretro.network.ApiRepository
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.Log

class LoginViewModel : ViewModel() {

    private val _loginEvent = MutableLiveData<Boolean>()
    private val _errorListener = MutableLiveData<String>()
    private var api: ApiRepository? = null

    val errorListener: MutableLiveData<String>
        get() = _errorListener

    val loginEvent: MutableLiveData<Boolean>
        get() = _loginEvent

    /**
     * Any form failure posts the same fixed message, including a non-empty email with a bad
     * format, and no request is sent.
     */
    fun signIn(email: String, password: String, userDetect: String) {
        if (validateForm(email, password)) {
            postSignin(email, password, userDetect)
        } else {
            _errorListener.value = "Email veya şifre boş olamaz!"
        }
    }

    private fun validateForm(email: String, password: String): Boolean {
        if (email.isEmpty() || password.isEmpty()) return false
        if (!email.isEmailValid()) {
            return false
        }
        return true
    }

    /**
     * If api is still null, the call returns without sending a request and without posting to
     * either LiveData.
     */
    fun postSignin(email: String, password: String, userDetect: String) {

        var userReuest = UserSignInRequest(email, password)

        api?.let {
            it.signIn(userReuest, userDetect, object : ResponseListener<UserResponse> {
                override fun onResponseSuccess(response: UserResponse) {
                    Log.v("LOGIN", response.toString())

                    BIDAppReporter.getInstance()
                        .reportSignin(BIDAppReporter.BIDRegisterMethod.mail, true)
                    BIDAppReporter.getInstance().reportLoginEmail(response.user.username)

                    _loginEvent.value = true

                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    Log.v("LOGIN", errorCode.toString() + " - " + error.localizedMessage)
                    // The text joins the numeric code and the throwable's message; for example,
                    // code 401 gives "401 - " followed by that message.
                    _errorListener.value = (errorCode.toString() + " - " + error.localizedMessage)
                }

                override fun loading(status: Boolean) {

                }

            })
        }
    }

    fun registerApi(api: ApiRepository) {
        this.api = api
    }


}
