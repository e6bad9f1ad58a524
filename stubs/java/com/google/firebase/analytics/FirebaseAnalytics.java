// Stand-in for Firebase Analytics (FirebaseAnalytics), not the real library: events go to logcat; nothing is sent.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * In this stub, events, user ids and user properties only go to logcat, while Firebase Analytics
 * records them and uploads them to the Analytics service.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private String userId;

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";

        private Param() {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params + " user=" + userId);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setUserProperty(String name, String value) {
        Log.d("FirebaseAnalytics", "property " + name + "=" + value);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Bundle b = new Bundle();
        b.putString(Param.SCREEN_NAME, screenName);
        b.putString(Param.SCREEN_CLASS, screenClassOverride);
        logEvent(Event.SCREEN_VIEW, b);
    }
}
