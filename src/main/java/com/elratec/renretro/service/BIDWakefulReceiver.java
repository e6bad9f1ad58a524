package com.elratec.renretro.service;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * BroadcastReceiver that starts {@link BIDIntentService} as a wakeful service for each received broadcast.
 */
public class BIDWakefulReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The received intent's extras are not forwarded; the service gets a fresh intent.
        // startWakefulService holds a wake lock until the service completes it.
        Intent returnIntent = new Intent(context, BIDIntentService.class);
        startWakefulService(context, returnIntent);
    }

}
