/*
 * Runs HMS Safety Detect user detection and reports the outcome through a callback: a non-empty
 * response token goes to onCall, and any failure goes to error.
 */
package com.elratec.renretro.utils.huawei

import android.content.Context
import com.elratec.renretro.utils.Log
import com.huawei.hms.common.ApiException
import com.huawei.hms.support.api.safetydetect.SafetyDetect
import com.huawei.hms.support.api.safetydetect.SafetyDetectStatusCodes

object DetectApi {
    /**
     * The result arrives later through the task listeners, not as a return value, so callers must
     * wait for the callback.
     */
    fun detectUser(activity: Context, detectCallBack: DetectCallBack) {
        SafetyDetect.getClient(activity)
            .userDetection("YOUR_HMS_APP_ID")
            .addOnSuccessListener { response ->
                val res: String = response.responseToken
                // Only a non-empty token is passed on to the callback
                if (res.isNotEmpty()) {
                    detectCallBack.onCall(res)
                    Log.i("UserDetect", "respo: token received")
                }
            }
            .addOnFailureListener { e ->
                detectCallBack.error()
                // error() carries no details, so the failure reason reaches only this log line.
                Log.i("UserDetect",
                    "User detection fail. Error info: " +
                            if (e is ApiException) {
                                // For an ApiException, the numeric status code is turned into its
                                // Safety Detect name ahead of the message.
                                SafetyDetectStatusCodes.getStatusCodeString(e.statusCode) + ": " + e.message
                            } else {
                                e.message.toString()
                            }
                )
            }
    }

    /**
     * When the token is empty, neither method is called.
     */
    interface DetectCallBack {
        fun onCall(response: String)
        fun error()
    }
}
