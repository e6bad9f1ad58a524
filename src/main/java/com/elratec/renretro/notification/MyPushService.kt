/*
 * Receives Huawei push callbacks and turns a message's notification part into a local system
 * notification. A new token is logged and passed on only when it is non-empty. An incoming message
 * has its data payload logged; if it also carries a notification part, newNotification builds a
 * notification that opens DemoActivity when tapped.
 */
package com.elratec.renretro.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.elratec.renretro.R
import com.elratec.renretro.activity.main.DemoActivity
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class MyPushService : HmsMessageService() {

    override fun onNewToken(token: String?) {
        Log.i(TAG, "receive token:$token")
        // Null and empty tokens stop here, so only a usable token reaches sendTokenToDisplay.
        if (token != null && !token.isEmpty()) {
            sendTokenToDisplay(token)
        }
    }

    private fun sendTokenToDisplay(message: String) {
    }

    override fun onMessageSent(msgId: String?) {
    }

    override fun onSendError(msgId: String?, exception: Exception?) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        if (remoteMessage == null) {
            return
        }
        // Inside apply, data and notification are the message's own properties; a message with
        // data but no notification part is only logged.
        remoteMessage.apply {
            if (data != null && data.isNotEmpty()) {
                Log.i(TAG, "Message data payload: ${remoteMessage.data}")
            }
            if (null != notification) {
                Log.i(TAG, "Message Notification Body: ${remoteMessage.notification.body}")
                newNotification(remoteMessage)
            }
        }
    }

    /**
     * Reads both title and body from remoteMessage.notification, so callers must pass only
     * messages whose notification part is non-null.
     */
    fun newNotification(remoteMessage: RemoteMessage) {
        val context : Context = this

        val intent = Intent(context, DemoActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE prevents whoever sends the intent from filling in or changing its extras.
        val pendingIntent = PendingIntent.getActivity(context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        // One string serves as both the channel id and the channel name shown to the user.
        val CHANNEL_ID = "RenreTro Channel"
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(remoteMessage.notification.title)
            .setContentText(remoteMessage.notification.body)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // From Android 8 a notification is shown only on a channel that exists.
        notificationManager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(CHANNEL_ID).build())
        // A fixed id means each new message replaces the previously shown notification rather than
        // adding another.
        notificationManager.notify(124, notification)
    }

    companion object {
        private const val TAG: String = "PushDemoLog"
    }
}
