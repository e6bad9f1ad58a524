/*
 * Lets a user request a password reset by email. A button tap and the keyboard's done action both
 * run the same submit step, which checks the address locally before calling resetPassword behind a
 * progress dialog. On success a confirmation dialog is shown, and its callback navigates to the
 * welcome screen. On failure a dialog shows the error message. The form check in validateForm is
 * separate from this submit path.
 */
package com.lorlalor.renretro.startflow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.navigation.fragment.findNavController
import com.lorlalor.renretro.R
import com.lorlalor.renretro.base.BaseFragment
import com.lorlalor.renretro.extentions.onSubmit
import com.lorlalor.renretro.model.request.ResetPasswordRequest
import com.lorlalor.renretro.model.response.ResetPasswordResponse
import com.lorlalor.renretro.network.ResponseListener
import com.lorlalor.renretro.utils.BIDAppReporter
import com.lorlalor.renretro.utils.BIDDialogManager
import com.lorlalor.renretro.utils.BIDReporter
import com.lorlalor.renretro.utils.BIDUtil

class ForgotPasswordFragment : BaseFragment() {
    /**
     * Returns a new, empty LinearLayout on each call; the visible layout comes from onCreateView
     * instead.
     */
    override fun getRootView(): ViewGroup { val rootView = LinearLayout(context)
return rootView}

    override fun getIndex(): Int {
        return 5
    }

    override fun isTabFragment(): Boolean {
        return false
    }
    // Fragment: onCreateView
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forgot_password, container, false)
    }

    // Fragment: onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both triggers go through submit(); only the report call differs, with the "onSubmit" tag
        // marking the keyboard path so analytics can tell the two apart.
        requireView().findViewById<RelativeLayout>(R.id.btnSendPassword).setOnClickListener{
            BIDReporter.reportPasswordReset()
            submit()
        }

        // Handle done button in keyboard
        val email = requireView().findViewById<EditText>(R.id.email)
        email.onSubmit {
            BIDReporter.reportPasswordReset("onSubmit");
            submit()
        }

        // Hands the layout's login_button to the hosting activity, which reports the click and
        // sets up Facebook login.
        baseContext.startFacebookLogin(requireView().findViewById(R.id.login_button))
    }

    private fun submit() {
        val email = requireView().findViewById<EditText>(R.id.email)
        // Clears any earlier error first, so a corrected address does not keep showing the old
        // message.
        email.error = null
        val emailString = requireView().findViewById<EditText>(R.id.email).text.toString()
        // Invalid addresses never reach the network; the validation message is shown on the field
        // instead.
        if (!BIDUtil.isValidEmail(emailString)) {
            val email1 = requireView().findViewById<EditText>(R.id.email)
            email1.error = getString(R.string.validation_message_email)
        } else {
            fetchMail(emailString)
        }
    }

    private fun fetchMail(emailString: String) {
        // The progress dialog is dismissed in both callbacks, so a request that completes either
        // way closes it.
        showProgressDialog()
        BIDAppReporter.getInstance().reportForgotPassword(emailString)

        api.resetPassword(ResetPasswordRequest(emailString), object : ResponseListener<ResetPasswordResponse> {
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(data: ResetPasswordResponse) {
                dismissProgressDialog()
                BIDDialogManager.showPasswordSuccessDialog(baseContext) {
                    // Navigation happens inside the dialog's callback rather than straight after
                    // the response arrives.
                    findNavController().navigate(R.id.action_forgotPasswordFragment_to_welcomeFragment)
                }
            }

            override fun onResponseFailed(errorCode: Int, errorBody: Throwable) {
                dismissProgressDialog()
                // Uses the throwable's localized message as the dialog body, falling back to the
                // generic failure title when the message is null.
                BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail), errorBody.localizedMessage ?: getString(R.string.renewpass_title_fail)) {

                }
            }

        })
    }

    /**
     * Checks etEmail, then etPassword, showing a dialog and returning false at the first field
     * that fails; it returns true only when both pass.
     */
    private fun validateForm(): Boolean {
        if (!baseContext.validator.validateEmail(requireView().findViewById<EditText>(R.id.etEmail).text.toString())) {
            BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail), getString(R.string.validation_message_email)) {

            }
            return false
        }

        if (!baseContext.validator.validateEmail(requireView().findViewById<EditText>(R.id.etPassword).text.toString())) {
            BIDDialogManager.showDialog(baseContext, getString(R.string.renewpass_title_fail), getString(R.string.validation_message_password)) {

            }
            return false
        }
        return true
    }
}
