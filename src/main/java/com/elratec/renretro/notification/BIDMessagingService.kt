/*
 * Turns each Firebase message that reaches onMessageReceived into a status-bar notification that
 * opens StartActivity. onMessageReceived logs the message and every data pair, then
 * newNotification builds the notification from the "title" and "body" data keys and posts it on
 * the "RenreTro Channel" channel.
 */
package com.elratec.renretro.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.elratec.renretro.R
import com.elratec.renretro.startflow.StartActivity
import com.elratec.renretro.utils.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class BIDMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.v(
            "NotificationPush",
            remoteMessage.messageId + "\n " + remoteMessage.collapseKey + " \n " + remoteMessage.data
        )
        for (key in remoteMessage.data.keys) {
            Log.printMessages("key: " + key + " value: " + remoteMessage.data[key])
        }
        newNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
    }

    /**
     * A missing "title" or "body" key gives null text, and the notification is shown without that
     * line.
     */
    fun newNotification(remoteMessage: RemoteMessage) {
        val context: Context = this
        val intent = Intent(context, StartActivity::class.java)
        // If StartActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        var pIntent: PendingIntent? = null;
        // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // used there; older versions use FLAG_ONE_SHOT, which lets the intent be sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)
        }
        // The channel id also serves as the channel's visible name.
        val CHANNEL_ID = "RenreTro Channel"

        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(remoteMessage.data["title"])
            .setContentText(remoteMessage.data["body"])
            .setSmallIcon(R.drawable.ic_text_notication)
            .setContentIntent(pIntent)
            .build()
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // From Android 8 a notification is shown only on a channel that exists.
        notificationManager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL_ID).build())
        // Because the id is fixed at 123, each new push replaces the previous notification instead
        // of adding another.
        notificationManager.notify(123, notification)
    }

    private fun sendNotification(messageBody: String, title: String) {
        val context: Context = this
        val intent = Intent(context, StartActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val notificationBuilder = Notification.Builder(context)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            .setAutoCancel(true)
        notificationBuilder.setSmallIcon(R.drawable.ic_text_notication)
        notificationBuilder.setColor(resources.getColor(R.color.dodger_blue))
        val notification = notificationBuilder.build()
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(0 /* ID of notification */, notification)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
