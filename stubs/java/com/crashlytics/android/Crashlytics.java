// Stand-in for Crashlytics (Crashlytics), not the real library: logs go to logcat; nothing is sent.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final Crashlytics instance = new Crashlytics();
    private static String userIdentifier;
    private static String userName;

    public final CrashlyticsCore core = new CrashlyticsCore();

    public static Crashlytics getInstance() {
        return instance;
    }

    /**
     * Goes to logcat only; the library instead keeps the line for the next crash report.
     */
    public static void log(String message) {
        Log.d("Crashlytics", String.valueOf(message));
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserName(String name) {
        userName = name;
    }
}
