/*
 * Subscribes this device to the Firebase topics "all" and "all-android". Each call runs on its own
 * and is never retried.
 */
package com.lorlalor.renretro.notification

import com.lorlalor.renretro.utils.Log
import com.google.firebase.messaging.FirebaseMessaging

object NotificationHandler {
    private var TAG = "NotificationHandler"

    fun subscribeAll() {
        FirebaseMessaging.getInstance().subscribeToTopic("all")
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.d(TAG, "no Success")
                    }
                }
    }

    fun subscribeAndroid() {
        FirebaseMessaging.getInstance().subscribeToTopic("all-android")
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Log.d(TAG, "no Success")
                    }
                }
    }
}
