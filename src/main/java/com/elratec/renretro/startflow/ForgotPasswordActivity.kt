/*
 * Screen where a user enters an email address to request a password reset. onCreate wires the send
 * button and hides the loading spinner. A tap reports the event and calls submit. submit validates
 * the address and, only when it is valid, shows the spinner and calls fetchMail. fetchMail sends
 * the reset request, and both of its callbacks hide the spinner and then show either a green
 * success banner or a red error banner.
 */
package com.elratec.renretro.startflow

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elratec.renretro.R
import com.elratec.renretro.activity.StatusBarUtil
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.iosdialog.CamomileSpinner
import com.elratec.renretro.iosdialog.utils.DialogUtils
import com.elratec.renretro.model.request.ResetPasswordRequest
import com.elratec.renretro.model.response.ResetPasswordResponse
import com.elratec.renretro.network.ResponseListener
import com.elratec.renretro.utils.BIDAppReporter
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.BIDUtil
import com.github.hariprasanths.bounceview.BounceView
import com.tapadoo.alerter.Alerter

class ForgotPasswordActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.forgot_password_activity)
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.dodger_blue), 0)
        BounceView.addAnimTo(findViewById<RelativeLayout>(R.id.btnSendPassword))
        // The spinner is recoloured white here but stays hidden until showSpinner runs.
        findViewById<CamomileSpinner>(R.id.spinner4)
            .recreateWithParams(this, DialogUtils.getColor(this, R.color.white),
                120, true)
        // The container starts hidden, so the spinner is visible only while a request is in
        // flight.
        findViewById<RelativeLayout>(R.id.spnRltvID4).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.btnSendPassword)
            .setOnClickListener {
                BIDReporter.reportPasswordReset()
                submit()
            }
    }

    /**
     * The container's visibility and the spinner animation are switched together. Each API
     * callback calls hideSpinner to undo this.
     */
    private fun showSpinner() {
        findViewById<RelativeLayout>(R.id.spnRltvID4).visibility = View.VISIBLE
        findViewById<CamomileSpinner>(R.id.spinner4).start()
    }

    private fun hideSpinner() {
        findViewById<RelativeLayout>(R.id.spnRltvID4).visibility = View.GONE
        findViewById<CamomileSpinner>(R.id.spinner4).stop()
    }

    /**
     * Red banner with the error title and centred text. It is used both for an empty field and for
     * API failures.
     */
    private fun showAlerter(errorName: String) {
        Alerter.create(this)
            .setTitle(getString(R.string.ErrorTitle))
            .setTitleAppearance(1)
            .setText(errorName)
            .setBackgroundColorRes(R.color.tomato)
            .setContentGravity(Gravity.CENTER_HORIZONTAL)
            .hideIcon()
            .show()
    }

    /**
     * Same layout as showAlerter, but green, with the success title, and kept on screen for 3600
     * ms.
     */
    private fun showAlerterSucces(errorName: String) {
        Alerter.create(this)
            .setTitle(getString(R.string.succs))
            .setTitleAppearance(1)
            .setText(errorName)
            .setBackgroundColorRes(R.color.grn)
            .setContentGravity(Gravity.CENTER_HORIZONTAL).setDuration(3600)
            .hideIcon()
            .show()
    }

    private fun submit() {
        // Clearing any earlier inline error first stops a stale message from remaining after the
        // user corrects the address.
        findViewById<EditText>(R.id.email).error = null
        val email: String = findViewById<EditText>(R.id.email).text.toString()
        // Three outcomes: an empty field gives a banner, a valid address sends the request, and
        // anything else gives an inline error on the field without any network call.
        if (email.isEmpty()) {
            showAlerter(getString(R.string.emptyEmail))
        } else if (BIDUtil.isValidEmail(email)) {
            showSpinner()
            fetchMail(email)
        } else {
            findViewById<EditText>(R.id.email).error = getString(R.string.validation_message_email)
        }
    }

    private fun fetchMail(emailString: String) {
        // The attempt is reported before the request, so it is recorded whatever the outcome.
        BIDAppReporter.getInstance().reportForgotPassword(emailString)
        api.resetPassword(ResetPasswordRequest(emailString), object : ResponseListener<ResetPasswordResponse>{
            // Left empty because the spinner is driven by submit before the call and by
            // hideSpinner in both callbacks.
            override fun loading(isLoading: Boolean) {
            }

            override fun onResponseSuccess(response: ResetPasswordResponse) {
                hideSpinner()
                showAlerterSucces(getString(R.string.password_going_to_email_address))
            }

            override fun onResponseFailed(errorCode: Int, error: Throwable) {
                hideSpinner()
                // The numeric error code is turned into a localized message for the banner.
                showAlerter(BIDLocalization.error(errorCode, this@ForgotPasswordActivity))
            }
        })
    }
}
