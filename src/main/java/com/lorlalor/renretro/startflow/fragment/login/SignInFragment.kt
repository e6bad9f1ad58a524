package com.lorlalor.renretro.startflow.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.hideKeyboard
import com.lorlalor.renretro.extentions.onSubmit
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.utils.BIDReporter

/**
 * A simple [Fragment] subclass.
 */
class SignInFragment : BaseFragment() {

    var model: LoginViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_signin, container, false)
    }

    override fun getRootView(): ViewGroup {
        // This returns a new, empty layout unrelated to the inflated fragment_signin view.
        return LinearLayout(requireContext())
    }

    override fun getIndex(): Int {
        return 4
    }

    override fun isTabFragment(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the model outlives view recreation; the API is registered
        // again on each onViewCreated.
        model = ViewModelProviders.of(this)
            .get(LoginViewModel::class.java)
        model?.registerApi(getApi())

        requireView().findViewById<BIDTextView>(R.id.btnForgotPassword)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportCredentialsForgotten()
                    findNavController().navigate(R.id.action_signInFragment_to_forgotPasswordFragment)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.btnLogin)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    BIDReporter.reportLoginEmail()
                    signIn()
                }
            })

        val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
        // The keyboard submit action takes the same path as the login button, reported with its
        // own tag.
        etPassword.onSubmit {
            BIDReporter.reportLoginEmail("onSubmit")
            signIn()
        }

        // Debug mode prefills test credentials; they still pass through the same validation.
        if (baseContext.isOnDebugMode()) {
            requireView().findViewById<EditText>(R.id.etEmail).setText("tester@mail.example")
            requireView().findViewById<EditText>(R.id.etPassword).setText("12345")
        }

        // login via facebook
        baseContext.startFacebookLogin(requireView().findViewById(R.id.login_button))

        model?.errorListener?.observe(this, Observer {
            baseContext.showErrorDialog(it)
        })

        // Only a true value starts the main flow; the model never sets loginEvent to false.
        model?.loginEvent?.observe(this, Observer {
            if (it) {
                baseContext.initializeMainActivityFlow()
            }
        })
    }

    /**
     * Reads the fields at call time, so edits made right before submit are included; the keyboard
     * is hidden before the request starts.
     */
    private fun signIn() {
        val email = requireView().findViewById<EditText>(R.id.etEmail).text.toString()
        val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
        requireView().findViewById<EditText>(R.id.etPassword).hideKeyboard()
        model?.signIn(email, password)
    }

}
