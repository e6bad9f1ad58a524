/*
 * Runs the e-mail sign-up screen as a chain through SignupViewModel. signUp passes the three
 * fields and the lang resource to fetchSignUp, and the model's openGDPR stream hands back a
 * checked request. The terms dialog must then be accepted; after that detectUser fetches a captcha
 * token and sendSignUpRequest sends the request with it. Field and server errors come back as
 * codes on errorObserver, token failures come back on onDetectApiError, and the result code
 * arrives on signupObserver. The spinner shows only from terms acceptance until one of those
 * answers arrives.
 */
package com.elratec.renretro.startflow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.databinding.SignUpActivityBinding
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.onSubmit
import com.elratec.renretro.startflow.fragment.register.SignupViewModel
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDReporter
import com.github.hariprasanths.bounceview.BounceView

/**
 * E-mail sign-up opened from the welcome screen: the model checks the fields, the terms are
 * accepted, then the request goes out with the captcha token. A created account opens the main
 * flow.
 */
class SignUpActivity : BaseActivity() {

    private lateinit var binding: SignUpActivityBinding
    private lateinit var model: SignupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignUpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.spnRltvID3.visibility = View.GONE

        // No api is registered with this model. The activity's api goes along with each
        // sendSignUpRequest call instead.
        model = ViewModelProvider(this).get(SignupViewModel::class.java)

        BounceView.addAnimTo(binding.btnSignUp)
        binding.btnSignUp.setOnClickListener {
            BIDReporter.reportSignUpEmail()
            signUp()
        }
        binding.etConfirmPassword.onSubmit {
            BIDReporter.reportSignUpEmail("onSubmit")
            signUp()
        }
        binding.btnSignIn.setOnClickListener {
            BIDReporter.reportClickLoginFromSignUp()
            startActivity(Intent(this, SignInActivity::class.java))
            // finish takes sign-up off the back stack, so pressing back from sign-in does not
            // return here.
            finish()
        }
        binding.termTextview.setOnClickListener {
            // Tapping the terms text only shows the terms. The empty callback means accepting from
            // this tap sends nothing.
            askTermsAccepted {}
        }
        togglePasswordOnClick(binding.showHideID1, binding.etPassword)
        togglePasswordOnClick(binding.showHideID2, binding.etConfirmPassword)

        model.errorObserver.observe(this) {
            hideSpinner()
            showError(signUpErrorText(it))
        }
        model.onDetectApiError.observe(this) {
            hideSpinner()
            // detectapiError feeds this stream when detectUser fails, so a token failure shows the
            // generic message rather than a coded error text.
            showError(getString(R.string.something_went_wrong))
        }
        // The checked request comes back here; it is sent once the terms are accepted.
        model.openGDPR().observe(this) { request ->
            askTermsAccepted {
                showSpinner()
                detectUser(
                    onToken = { token -> model.sendSignUpRequest(api, request, token) },
                    onError = { model.detectapiError() }
                )
            }
        }
        model.signupObserver.observe(this) {
            hideSpinner()
            // Only code 100 counts as a created account. Any other code just hides the spinner.
            if (it == 100) {
                initializeMainActivityFlow()
            }
        }
    }

    private fun signUp() {
        binding.etConfirmPassword.hideKeyboard()
        model.fetchSignUp(
            binding.etEmail.text.toString(),
            binding.etPassword.text.toString(),
            binding.etConfirmPassword.text.toString(),
            getString(R.string.lang)
        )
    }

    private fun showSpinner() {
        binding.spnRltvID3.visibility = View.VISIBLE
        binding.spinner3.start()
    }

    private fun hideSpinner() {
        binding.spnRltvID3.visibility = View.GONE
        binding.spinner3.stop()
    }

    private fun showError(message: String) {
        BIDDialogManager.showDialog(this, getString(R.string.renewpass_title_fail), message) {}
    }
}
