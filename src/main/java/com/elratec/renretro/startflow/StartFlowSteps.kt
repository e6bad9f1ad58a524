package com.elratec.renretro.startflow

import android.app.AlertDialog
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.elratec.renretro.R
import com.elratec.renretro.base.BaseActivity
import com.elratec.renretro.capcha.CaptchaLayout
import com.elratec.renretro.databinding.TermConditionDialogBinding
import com.elratec.renretro.extentions.hideKeyboard
import com.elratec.renretro.utils.BIDLocalization
import com.elratec.renretro.utils.BIDReporter
import com.elratec.renretro.utils.DetectApi
import com.elratec.renretro.utils.huawei.InAppHuawei

/**
 * Gets the captcha token that sign-in and sign-up send as x-android-captcha-token: the reCAPTCHA
 * where Google Play services run, else Huawei's user detection. Where that service cannot answer,
 * the user solves the app's own captcha instead.
 */
fun BaseActivity.detectUser(onToken: (String) -> Unit, onError: () -> Unit) {
    if (InAppHuawei.checkGooglePlayServices(this)) {
        DetectApi.detect(this, object : DetectApi.DetectApiCallBack {
            override fun onCall(response: String) = onToken(response)
            override fun error() = askCaptcha(onToken, onError)
        })
    } else {
        com.elratec.renretro.utils.huawei.DetectApi.detectUser(this,
            object : com.elratec.renretro.utils.huawei.DetectApi.DetectCallBack {
                override fun onCall(response: String) = onToken(response)
                override fun error() = askCaptcha(onToken, onError)
            })
    }
}

/**
 * The app's own captcha: a wrong answer draws a new code and keeps the dialog open; the right
 * answer is the token. Cancelling ends with onError.
 */
private fun BaseActivity.askCaptcha(onToken: (String) -> Unit, onError: () -> Unit) {
    val captchaLayout = CaptchaLayout(this)
    val answer = EditText(this)
    answer.setSingleLine()
    val content = LinearLayout(this)
    content.orientation = LinearLayout.VERTICAL
    val padding = (16 * resources.displayMetrics.density).toInt()
    content.setPadding(padding, padding, padding, 0)
    content.addView(captchaLayout)
    content.addView(answer)
    val dialog = AlertDialog.Builder(this)
        .setView(content)
        .setCancelable(false)
        .setPositiveButton(R.string.ok, null)
        .setNegativeButton(R.string.cancel) { _, _ -> onError() }
        .create()
    dialog.setOnShowListener {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val typed = answer.text.toString().trim()
            if (captchaLayout.checkIsVerified(typed)) {
                answer.hideKeyboard()
                dialog.dismiss()
                onToken(typed)
            } else {
                answer.setText("")
            }
        }
    }
    dialog.show()
}

/**
 * The terms step of sign-up: shows the terms page with an accept button. Only accepting goes on;
 * closing the dialog leaves the user on the sign-up screen.
 */
fun BaseActivity.askTermsAccepted(onAccepted: () -> Unit) {
    val dialogBinding = TermConditionDialogBinding.inflate(LayoutInflater.from(this))
    dialogBinding.termWebViewID.loadUrl(getString(R.string.url_privacy))
    val dialog = AlertDialog.Builder(this)
        .setView(dialogBinding.root)
        .setOnCancelListener { BIDReporter.reportTermsAndConditionsAccepted(false) }
        .create()
    dialogBinding.acceptTerm.setOnClickListener {
        BIDReporter.reportTermsAndConditionsAccepted(true)
        dialog.dismiss()
        onAccepted()
    }
    dialog.show()
}

/**
 * Text for a SignupViewModel error: its own field checks (-100 empty e-mail, -101 empty password,
 * -102 passwords differ) or a server error code.
 */
fun Context.signUpErrorText(code: Int): String = when (code) {
    -100 -> getString(R.string.emptyEmail)
    -101 -> getString(R.string.validation_message_password)
    -102 -> getString(R.string.validation_message_password_not_match)
    else -> BIDLocalization.error(code, this)
}

/**
 * A click on toggle shows or hides the typed password of field.
 */
fun togglePasswordOnClick(toggle: View, field: EditText) {
    toggle.setOnClickListener {
        field.transformationMethod =
            if (field.transformationMethod is PasswordTransformationMethod) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        field.setSelection(field.text.length)
    }
}
