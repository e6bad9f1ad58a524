/*
 * Asks SafetyNet for a reCAPTCHA check tied to the given activity and reports the outcome through
 * a two-method callback. A non-empty token is logged and passed to onCall on the UI thread. An
 * empty or missing token, or a failed task, calls error instead. Failures are logged by status
 * code when they are ApiExceptions.
 */
package com.elratec.renretro.utils

import android.app.Activity
import android.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.safetynet.SafetyNet

object DetectApi {

    private const val SAFETYNET_SITEKEY_RECAPTCHA = "YOUR_RECAPTCHA_SITE_KEY"

    fun detect(activity: Activity, detectApiCallBack: DetectApiCallBack) {
        SafetyNet.getClient(activity).verifyWithRecaptcha(SAFETYNET_SITEKEY_RECAPTCHA)
            .addOnSuccessListener { response ->
                val tokenResult = response.tokenResult
                // A null token makes this comparison false, so null and empty tokens both reach
                // error().
                if (tokenResult?.isNotEmpty() == true) {
                    Log.d("DetectApi", "userResponseToken: $tokenResult")
                    activity.runOnUiThread {
                        tokenResult?.let {
                            detectApiCallBack.onCall(it)
                        }
                    }
                } else {
                    detectApiCallBack.error()
                }
            }
            .addOnFailureListener { e ->
                detectApiCallBack.error()
                // error() has already been called here, so the callback runs whatever the
                // exception type.
                if (e is ApiException) {
                    Log.d("DetectApi", "Error: ${CommonStatusCodes.getStatusCodeString(e.statusCode)}")
                } else {
                    Log.d("DetectApi", "Error: ${e.message}")
                }
            }
    }

    interface DetectApiCallBack {
        fun onCall(response: String)
        fun error()
    }
}
