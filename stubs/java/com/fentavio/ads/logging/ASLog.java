// Stand-in for the fentavio ads SDK logger (ASLog), not the real library.
package com.fentavio.ads.logging;

import android.util.Log;

public final class ASLog {
    private static final String TAG = "ASLog";

    private ASLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
