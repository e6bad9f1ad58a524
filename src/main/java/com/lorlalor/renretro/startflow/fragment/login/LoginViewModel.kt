/*
 * Holds the sign-in logic behind the login screen. signIn checks the credentials locally and
 * either posts a message to errorListener or sends a request through the registered ApiRepository.
 * The outcome is reported to BIDAppReporter and comes out either as true on loginEvent or as a
 * message on errorListener. registerApi has to run first, since postSignin does nothing while api
 * is null.
 */
package com.lorlalor.renretro.startflow.fragment.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorlalor.renretro.extentions.isEmailValid
import com.lorlalor.renretro.model.request.UserSignInRequest
import com.lorlalor.renretro.model.response.UserResponse
import com.lorlalor.renretro.network.ApiRepository
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.Log

class LoginViewModel : ViewModel() {
    private var api: ApiRepository? = null

    private val _errorListener = MutableLiveData<String>()
    /**
     * The public property is the same MutableLiveData object as the private field, so observers
     * can also write to it.
     */
    val errorListener: MutableLiveData<String> = _errorListener

    private val _loginEvent = MutableLiveData<Boolean>()
    val loginEvent: MutableLiveData<Boolean> = _loginEvent

    fun registerApi(api: ApiRepository) {
        this.api = api
    }

    fun signIn(email: String, password: String) {
        // Any failed check posts the same fixed message, whether a field is empty or the email
        // format check fails, and sends no request.
        if (validateForm(email, password)) {
            postSignin(email, password)
        } else {
            _errorListener.value = "Email veya şifre boş olamaz!"
        }
    }

    private fun validateForm(email: String, password: String): Boolean {
        return if (email.isNotEmpty() && password.isNotEmpty()) {
            if (!isEmailValid(email)) {
                return false
            }
            return true
        } else {
            return false
        }
    }

    fun postSignin(email: String, password: String) {
        val userSignInRequest = UserSignInRequest(
            email,
            password
        )
        // While api is null the safe call skips the request, and neither LiveData receives
        // anything.
        api?.signIn(userSignInRequest, object : ResponseListener<UserResponse> {
            override fun onResponseSuccess(response: UserResponse) {
                Log.v("LOGIN", "${response.toString()}")
                BIDAppReporter.getInstance()
                    .reportSignin(BIDAppReporter.BIDRegisterMethod.mail, true)
                BIDAppReporter.getInstance().reportLoginEmail(response.user.username)
                // Assigning value rather than posting it requires this callback to run on the main
                // thread.
                _loginEvent.value = true
            }

            // Failures are logged and passed to errorListener so the screen can show them.
            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                Log.v("LOGIN", "$errorCode - ${error.localizedMessage}")
                // When the throwable has no localized message, a fixed fallback text is posted
                // instead.
                _errorListener.value = error.localizedMessage ?: "Giriş yapılamadı!"
            }

            override fun loading(isLoading: Boolean) {}
        })
    }
}
