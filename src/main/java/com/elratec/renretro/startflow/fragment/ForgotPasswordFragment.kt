/*
 * Lets a user request a password reset by email, shown over an animated background. The send
 * button reports the tap and runs submit, which checks the typed address. Only a valid address
 * shows the loading dialog and calls fetchMail. fetchMail's listener dismisses that dialog and
 * shows a green success banner or a red error banner. The binding exists from onCreateView until
 * onDestroyView, and the helpers that read it run only from the view's listeners while it exists.
 */
package com.elratec.renretro.startflow.fragment

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elratec.renretro.R
import com.elratec.renretro.base.BaseFragment
import com.elratec.renretro.databinding.FragmentForgotPasswordBinding
import com.elratec.renretro.model.request.ResetPasswordRequest
import com.elratec.renretro.model.response.ResetPasswordResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.elratec.renretro.utils.ProgressIndicator
import com.github.hariprasanths.bounceview.BounceView
import com.tapadoo.alerter.Alerter

class ForgotPasswordFragment : BaseFragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView sets _binding back to null.
     */
    private val binding get() = _binding!!
    /**
     * Created once per view in onViewCreated. It is shown just before the reset request and
     * dismissed by both the success and the failure outcome of the listener.
     */
    private var loadingDialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BounceView.addAnimTo(binding.btnSendPassword)
        loadingDialog =
            ProgressIndicator.loadingDialog(baseContext)

        // The cast needs the layout to give mainLyt an AnimationDrawable background. Each frame
        // fades in over 2000 ms and out over 3000 ms.
        val animationDrawable = binding.mainLyt.background as AnimationDrawable
        animationDrawable.setEnterFadeDuration(2000)
        animationDrawable.setExitFadeDuration(3000)
        animationDrawable.start()
        binding.btnSendPassword.setOnClickListener {
            BIDReporter.reportPasswordReset()
            submit()
        }
    }

    /**
     * Red banner under the error title. No duration is set here, unlike the success banner below,
     * which stays for 3600 ms.
     */
    private fun showAlerter(errorName: String) {
        Alerter.create(activity as Activity)
            .setTitle(getString(R.string.ErrorTitle))
            .setTitleAppearance(Typeface.BOLD)
            .setText(errorName)
            .setBackgroundColorRes(R.color.tomato)
            .setContentGravity(Gravity.CENTER_HORIZONTAL)
            .hideIcon()
            .show()
    }

    private fun showAlerterSucces(errorName: String) {
        Alerter.create(activity as Activity)
            .setTitle(getString(R.string.succs))
            .setTitleAppearance(Typeface.BOLD)
            .setText(errorName)
            .setBackgroundColorRes(R.color.grn)
            .setContentGravity(Gravity.CENTER_HORIZONTAL)
            .setDuration(3600)
            .hideIcon()
            .show()
    }

    private fun submit() {
        // Clears any earlier validation message so it does not stay on the field after the user
        // corrects the address.
        binding.email.error = null
        val email = binding.email.text.toString()
        // The checks run in order. An empty field shows a banner, a valid address starts the
        // request, and any other text puts an inline error on the field without calling the API.
        when {
            email.isEmpty() -> showAlerter(getString(R.string.emptyEmail))
            BIDUtil.isValidEmail(email) -> {
                loadingDialog?.show()
                fetchMail(email)
            }
            else -> binding.email.error = getString(R.string.validation_message_email)
        }
    }

    private fun fetchMail(emailString: String) {
        // The address is reported before the request is sent, so it is recorded whether or not the
        // reset succeeds.
        BIDAppReporter.getInstance().reportForgotPassword(emailString)
        api.resetPassword(
            ResetPasswordRequest(emailString),
            object : ResponseListener<ResetPasswordResponse> {
                override fun onResponseSuccess(response: ResetPasswordResponse) {
                    loadingDialog?.dismiss()
                    showAlerterSucces(getString(R.string.password_going_to_email_address))
                }

                override fun onResponseFailed(errorCode: Int, error: Throwable) {
                    loadingDialog?.dismiss()
                    // Returns without a banner when the fragment is no longer attached, because
                    // there is no context left to look up the localized error.
                    val ctx = context ?: return
                    showAlerter(BIDLocalization.error(errorCode, ctx)!!)
                }

                override fun loading(isLoading: Boolean) {

                }

            }
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held. After this point, binding
        // must not be read.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun isTabFragment(): Boolean = false
}
