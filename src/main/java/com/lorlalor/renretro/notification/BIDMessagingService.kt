/*
 * For each incoming message, onMessageReceived logs its id, collapse key and every data entry,
 * then newNotification builds a notification from the data payload and posts it, and tapping it
 * opens StartActivity. onNewToken passes the token through sendRegistrationToServer.
 * sendNotification builds a platform Notification with sound, vibration, lights and auto-cancel
 * and posts it under id 0.
 */
package com.lorlalor.renretro.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.zennenix.sdk.ZennenixSDK
import com.lorlalor.renretro.R
import com.lorlalor.renretro.startflow.StartActivity
import com.lorlalor.renretro.utils.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Receives FCM messages and shows each one as a notification. Refreshed tokens are forwarded to
 * ZennenixSDK.
 */
class BIDMessagingService : FirebaseMessagingService() {

    companion object {

        private val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.v("NotificationPush", remoteMessage.messageId + "\n " + remoteMessage.collapseKey + " \n " + remoteMessage.data)

        val datamessages = remoteMessage.data
        // The data map is walked only for logging and does not change what gets shown.
        val it: MutableIterator<String> = datamessages.keys.iterator()
        while (it.hasNext()) {
            val key: String = it.next()
            val mensaje = datamessages[key]
            Log.printMessages("key: $key value: $mensaje")
        }
        newNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Hands ZennenixSDK the new token so pushes can still reach this device.
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        ZennenixSDK.pushToken(token)
    }

    fun newNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, StartActivity::class.java)

        // With CLEAR_TOP, if StartActivity is already in the task, the activities above it are
        // closed before the intent reaches it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets this PendingIntent fire only once; request code 0 is also used by
        // sendNotification.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)

        // Title and body come from the data payload keys "title" and "body", not from a
        // notification payload, so a missing key passes null.
        val notificationBuilder = NotificationCompat.Builder(this)
                .setContentTitle(remoteMessage.data["title"])
                .setContentText(remoteMessage.data["body"])
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent).build()

        val notificationCompat = NotificationManagerCompat.from(applicationContext)
        // Because the id is fixed at 123, each new message replaces the notification still on
        // screen instead of adding another.
        notificationCompat.notify(123, notificationBuilder)
    }

    private fun sendNotification(messageBody: String, title: String) {
        val intent = Intent(this, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        val notificationBuilder: Notification.Builder = Notification.Builder(this)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setDefaults(Notification.DEFAULT_SOUND or
                        Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true)
        val icon = R.drawable.ic_text_notication
        // Both branches set the same icon; only Lollipop and later also get the dodger_blue
        // accent, since setColor exists from that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(icon)
            notificationBuilder.setColor(resources.getColor(R.color.dodger_blue))
        } else {
            notificationBuilder.setSmallIcon(icon)
        }
        val notification = notificationBuilder.build()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 differs from the 123 used by newNotification, so the two notifications do not
        // replace each other.
        notificationManager.notify(0, notification)
    }
}
