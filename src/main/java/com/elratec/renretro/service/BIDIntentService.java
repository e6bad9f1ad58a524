package com.elratec.renretro.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 *
 */
public class BIDIntentService extends IntentService {


    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    public static final int NOTIFICATION_ID = 1;

    public BIDIntentService() {
        super("BIDIntentService");
    }

    /**
     * Runs on the service's worker thread. completeWakefulIntent releases the wake lock taken by
     * BIDWakefulReceiver, so it must be called for every intent.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        intent.getExtras();
        BIDWakefulReceiver.completeWakefulIntent(intent);
    }


}
