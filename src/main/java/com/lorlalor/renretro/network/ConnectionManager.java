/*
 * Tracks whether the device has an active network by polling the platform connectivity service
 * from a background thread. getInstance lazily creates one shared object, startConnectionListening
 * starts the poll once and ignores later calls, and each poll stores CONNECTION_ESTABLISHED or
 * CONNECTION_CLOSED in connectionState.
 */
package com.lorlalor.renretro.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionManager {
    public static final int CONNECTION_INITIAL = 0;
    public static final int CONNECTION_ESTABLISHED = 1;
    public static final int CONNECTION_CLOSED = 2;

    private static ConnectionManager instance;

    private Context appContext;
    private boolean started;
    private int connectionState;
    private Thread thread;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void startConnectionListening(Context context) {
        if (started) return;
        // Keeps the application context so the endless thread does not hold on to the caller's
        // context.
        appContext = context.getApplicationContext();

        started = true;
        // Polls the network state every two seconds for the lifetime of the process
        thread = new Thread(() -> {
            while (true) {
                checkConnection(appContext);
                try {
                    Thread.sleep(2000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private void checkConnection(Context context) {
        if (isNetworkAvailable(context)) {
            if (connectionState != CONNECTION_ESTABLISHED) {
                connectionState = CONNECTION_ESTABLISHED;
            }
        } else {
            if (connectionState != CONNECTION_CLOSED) {
                connectionState = CONNECTION_CLOSED;
            }
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as unavailable.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }
        // A null context is treated as connected.
        return true;
    }
}
