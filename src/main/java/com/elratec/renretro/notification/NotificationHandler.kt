package com.elratec.renretro.notification

import com.elratec.renretro.utils.Log
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Subscribes this device to the Firebase Cloud Messaging topics "all" and "all-android" so that
 * topic pushes reach it; each call completes asynchronously, and a failed subscription is only
 * logged, not retried.
 */
object NotificationHandler {
    private const val TAG = "NotificationHandler"

    fun subscribeAll() {
        FirebaseMessaging.getInstance()
            .subscribeToTopic("all")
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d(TAG, "no Success")
                }
            }
    }

    fun subscribeAndroid() {
        FirebaseMessaging.getInstance()
            .subscribeToTopic("all-android")
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.d(TAG, "no Success")
                }
            }
    }
}
