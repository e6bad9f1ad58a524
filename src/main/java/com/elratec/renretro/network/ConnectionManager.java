/*
 * Polls the device's network connectivity every two seconds on a background thread and records the
 * result in a single shared instance as one of the CONNECTION_* codes. Polling begins only once
 * startConnectionListening is called with a context, and further calls return at once, so each
 * instance starts a single polling thread.
 */
package com.elratec.renretro.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionManager {

    private static ConnectionManager instance;

    public final static int CONNECTION_INITIAL = 0;
    public final static int CONNECTION_ESTABLISHED = 1;
    public final static int CONNECTION_CLOSED = 2;

    /**
     * Holds 0, i.e. CONNECTION_INITIAL, until the first poll sets CLOSED or ESTABLISHED.
     */
    private int connectionState;
    private boolean started;
    private Thread thread;

    // Application context used by the polling thread
    private Context appContext;

    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public void startConnectionListening(Context applicationContext) {
        if(started)
            return;
        // The thread keeps the application context rather than the caller's, so the context it
        // holds lives as long as the process.
        appContext = applicationContext.getApplicationContext();
        started = true;
        thread = new Thread(() -> {
            while (true) {
                checkConnection(appContext);
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * The state is assigned only when it differs, so polls with unchanged connectivity leave it as
     * it is.
     */
    private void checkConnection(Context appContext) {
        if(!isNetworkAvailable(appContext)) {
            if (connectionState != CONNECTION_CLOSED) {
                connectionState = CONNECTION_CLOSED;
            }
        } else {
            if(connectionState != CONNECTION_ESTABLISHED) {
                connectionState = CONNECTION_ESTABLISHED;
            }
        }
    }

    // Checks if there is any connection; a null context counts as connected
    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityService = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetwork = connectivityService.getActiveNetworkInfo();
            // Both a missing active network and one that is not connected count as unavailable.
            return activeNetwork != null && activeNetwork.isConnected();
        } else {
            return true;
        }
    }
}
