/*
 * Shows the sign-in screen and connects its controls to LoginViewModel. The login button and the
 * password field's submit action both go through signIn, which reads the fields, hides the
 * keyboard and calls detectUser before handing the credentials to the view model. Results come
 * back as two LiveData streams observed against the view lifecycle. Errors open a dialog, and a
 * true login event starts the main activity flow. The view model is created and given its API in
 * onViewCreated, before any listener set there can fire.
 */
package com.elratec.renretro.startflow.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.extentions.onSubmit
import com.elratec.renretro.startflow.detectUser
import com.elratec.renretro.ui.BIDTextView
import com.elratec.renretro.utils.BIDDialogManager
import com.elratec.renretro.utils.BIDReporter

/**
 * A simple [Fragment] subclass.
 */
class SignInFragment : BaseFragment() {

    /**
     * Null until onViewCreated assigns it, and every use goes through a safe call.
     */
    var model: LoginViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_signin, container, false)
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a view
        // rebuild, while registerApi runs again each time the view is recreated.
        model = ViewModelProvider(this).get(LoginViewModel::class.java)
        model?.registerApi(getApi())

        requireView().findViewById<BIDTextView>(R.id.btnForgotPassword)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportCredentialsForgotten()
                    findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordFragment)
                }
            })

        // The button and the password field's submit action both end in signIn, and only the
        // source reported to BIDReporter differs.
        requireView().findViewById<RelativeLayout>(R.id.btnLogin)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportLoginEmail()
                    signIn()
                }
            })

        val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
        etPassword.onSubmit {
            BIDReporter.reportLoginEmail("onSubmit")
            signIn()
        }

        // login via facebook
        baseContext.startFacebookLogin(requireView().findViewById(R.id.login_button))

        // Observers are bound to viewLifecycleOwner, so they are dropped with the view. A LiveData
        // hands its latest value to a new observer, so a recreated view receives the last error or
        // login event again.
        model?.errorListener?.observe(viewLifecycleOwner, Observer {
            showError(it)
        })

        model?.loginEvent?.observe(viewLifecycleOwner, Observer {
            // A false value is ignored, and only true starts the main activity flow.
            if (it) {
                baseContext.initializeMainActivityFlow()
            }
        })
    }

    /**
     * The trailing callback is empty, so nothing else happens on this screen after the dialog.
     */
    private fun showError(message: String) {
        BIDDialogManager.showDialog(
            baseContext,
            getString(R.string.renewpass_title_fail),
            message
        ) {}
    }

    /**
     * Reads the fields at call time, so edits made right before submit are included; the keyboard
     * is hidden before the request starts. The captcha token is fetched first and sent with the
     * request.
     */
    private fun signIn() {
        val email = requireView().findViewById<EditText>(R.id.etEmail).text.toString()
        val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
        requireView().findViewById<EditText>(R.id.etPassword).hideKeyboard()
        // If detectUser reports an error, only a generic string is shown and no sign-in is
        // attempted. A null model also drops the call without any message.
        baseContext.detectUser(
            onToken = { token -> model?.signIn(email, password, token) },
            onError = { showError(getString(R.string.something_went_wrong)) }
        )
    }

}
