/*
 * Serves as the entry screen of the start flow, with sign-up and sign-in buttons. Each button
 * sends two analytics reports and then navigates to its screen. The Facebook login button is
 * handed to the hosting activity.
 */
package com.lorlalor.renretro.startflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.ui.BIDTextView
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDReporter

class WelcomeFragment : BaseFragment() {
    override fun getRootView(): ViewGroup { val rootView = LinearLayout(context)
return rootView}

    override fun getIndex(): Int {
        return 1
    }

    override fun isTabFragment(): Boolean {
        return false
    }
    // Fragment: onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    // Fragment: onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RelativeLayout>(R.id.btnSignUp).setOnClickListener{
            BIDAppReporter.getInstance().reportSignup()
            BIDReporter.reportSignUpButton()
            // navigate throws IllegalArgumentException when the action is not available from the
            // current destination, for example when a second tap arrives after the first one has
            // already left this screen; catching it keeps that tap from crashing the app.
            try {
                findNavController().navigate(R.id.action_welcomeFragment_to_signUpFragment)
            }
            catch (e:IllegalArgumentException){}
        }

        requireView().findViewById<BIDTextView>(R.id.btnSignIn).setOnClickListener{
            BIDAppReporter.getInstance().reportLoginClick()
            BIDReporter.reportLoginButton()
            try {
                findNavController().navigate(R.id.action_welcomeFragment_to_signInFragment)
            }
            catch (e:IllegalArgumentException){}
        }
        // The hosting activity reports the click and then sets up Facebook login on this button.
        baseContext.startFacebookLogin(requireView().findViewById(R.id.login_button))
    }
}
