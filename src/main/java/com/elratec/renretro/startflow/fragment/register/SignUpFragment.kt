/*
 * Navigation-graph form of sign-up. Views are looked up by id in the inflated layout, and the
 * other links navigate to the sign-in, forgot-password and terms pages. fetchSignUp checks the
 * fields and openGDPR hands back the request. The terms dialog on the host activity must then be
 * accepted, detectUser gets the captcha token, and sendSignUpRequest sends the request with the
 * fragment's api. No spinner shows while the request runs, so errors and the result code arrive
 * without any visible waiting state.
 */
package com.elratec.renretro.startflow.fragment.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.onSubmit
import com.elratec.renretro.startflow.askTermsAccepted
import com.elratec.renretro.startflow.detectUser
import com.elratec.renretro.startflow.signUpErrorText
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDReporter

/**
 * Sign-up with e-mail and password: the model checks the fields, the terms are accepted, then the
 * request goes out with the captcha token. A created account opens the main flow.
 */
class SignUpFragment : BaseFragment() {

    private lateinit var model: SignupViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_up, container, false)
    }

    override fun isTabFragment(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to this fragment, not to the host activity, so another screen of the
        // same activity gets a separate model.
        model = ViewModelProvider(this).get(SignupViewModel::class.java)

        view.findViewById<RelativeLayout>(R.id.btnSignUp).setOnClickListener {
            BIDReporter.reportSignUpEmail()
            signUp()
        }
        view.findViewById<EditText>(R.id.etConfirmPassword).onSubmit {
            BIDReporter.reportSignUpEmail("onSubmit")
            signUp()
        }
        view.findViewById<BIDTextView>(R.id.btnSignIn).setOnClickListener {
            BIDReporter.reportClickLoginFromSignUp()
            findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToSignInFragment())
        }
        view.findViewById<BIDTextView>(R.id.btnForgotPassword).setOnClickListener {
            BIDReporter.reportCredentialsForgotten()
            findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToForgotPasswordFragment())
        }
        view.findViewById<BIDTextView>(R.id.term_textview).setOnClickListener {
            // This link opens the terms as a navigation page, not the accept dialog. Accepting
            // happens only in the dialog shown after the fields pass their checks.
            findNavController().navigate(SignUpFragmentDirections.actionSignUpFragmentToTermFragment())
        }

        // Each observer uses viewLifecycleOwner. It stops when the view is destroyed and is added
        // again when the view is recreated, so observers do not pile up.
        model.errorObserver.observe(viewLifecycleOwner) { showError(baseContext.signUpErrorText(it)) }
        model.onDetectApiError.observe(viewLifecycleOwner) {
            showError(getString(R.string.something_went_wrong))
        }
        // The checked request comes back here; it is sent once the terms are accepted.
        model.openGDPR().observe(viewLifecycleOwner) { request ->
            baseContext.askTermsAccepted {
                // The dialog and the token request run on the host activity through baseContext,
                // because askTermsAccepted and detectUser are BaseActivity extensions.
                baseContext.detectUser(
                    onToken = { token -> model.sendSignUpRequest(api, request, token) },
                    onError = { model.detectapiError() }
                )
            }
        }
        model.signupObserver.observe(viewLifecycleOwner) {
            // Only result code 100 opens the main flow. Other codes are ignored here.
            if (it == 100) {
                baseContext.initializeMainActivityFlow()
            }
        }
    }

    private fun signUp() {
        // requireView throws if the view is gone. signUp is only reached from listeners attached
        // to that view.
        val view = requireView()
        view.findViewById<EditText>(R.id.etConfirmPassword).hideKeyboard()
        model.fetchSignUp(
            view.findViewById<EditText>(R.id.etEmail).text.toString(),
            view.findViewById<EditText>(R.id.etPassword).text.toString(),
            view.findViewById<EditText>(R.id.etConfirmPassword).text.toString(),
            getString(R.string.lang)
        )
    }

    private fun showError(message: String) {
        BIDDialogManager.showDialog(
            baseContext,
            getString(R.string.renewpass_title_fail),
            message
        ) {}
    }
}
