/*
 * Runs the e-mail sign-in screen. The login button, or submitting the password field, reads both
 * fields, shows the spinner and asks detectUser for a captcha token; LoginViewModel then signs in
 * with that token. The model answers through two live data streams, errorListener with a message
 * and loginEvent with a success flag, and each handler hides the spinner first. If the token
 * request fails, the model is never called and this screen shows the generic error itself.
 */
package com.elratec.renretro.startflow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.databinding.SignActivityBinding
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.onSubmit
import com.elratec.renretro.startflow.fragment.login.LoginViewModel
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDReporter
import com.github.hariprasanths.bounceview.BounceView

/**
 * E-mail sign-in opened from the welcome screen. The request carries the captcha token; a signed-in
 * user goes on to the main flow.
 */
class SignInActivity : BaseActivity() {

    private lateinit var binding: SignActivityBinding
    private lateinit var model: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The spinner overlay starts hidden. Only showSpinner and hideSpinner change it after
        // this.
        binding.spnRltvID2.visibility = View.GONE

        model = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Gives the model the api it sends the sign-in request through. This must happen before
        // any click can reach signIn.
        model.registerApi(api)

        BounceView.addAnimTo(binding.btnLogin)
        binding.btnLogin.setOnClickListener {
            BIDReporter.reportLoginEmail()
            signIn()
        }
        binding.etPasswordSignIn.onSubmit {
            BIDReporter.reportLoginEmail("onSubmit")
            signIn()
        }
        binding.btnForgotPassword.setOnClickListener {
            BIDReporter.reportCredentialsForgotten()
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        togglePasswordOnClick(binding.showHideID, binding.etPasswordSignIn)

        model.errorListener.observe(this) {
            hideSpinner()
            showError(it)
        }
        model.loginEvent.observe(this) {
            hideSpinner()
            // A false loginEvent only hides the spinner and leaves the user on this screen.
            if (it) {
                initializeMainActivityFlow()
            }
        }
    }

    private fun signIn() {
        val email = binding.etEmail.text.toString()
        val password = binding.etPasswordSignIn.text.toString()
        // Both fields are read before the keyboard hides and the token request starts, so edits
        // made while waiting do not change this attempt.
        binding.etPasswordSignIn.hideKeyboard()
        showSpinner()
        detectUser(
            onToken = { token -> model.signIn(email, password, token) },
            onError = {
                hideSpinner()
                showError(getString(R.string.something_went_wrong))
            }
        )
    }

    private fun showSpinner() {
        binding.spnRltvID2.visibility = View.VISIBLE
        binding.spinner2.start()
    }

    private fun hideSpinner() {
        binding.spnRltvID2.visibility = View.GONE
        binding.spinner2.stop()
    }

    private fun showError(message: String) {
        BIDDialogManager.showDialog(this, getString(R.string.renewpass_title_fail), message) {}
    }
}
