package com.elratec.renretro;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;

/**
 * Test support: ActivityThread.currentApplication() keeps the last application while Robolectric sets up the next
 * test. That set-up clears Robolectric's ActivityThread and then runs the main looper once, so a message that an
 * earlier test's background thread posted late would find no application and fail the next test.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class ShadowCurrentApplication extends ShadowActivityThread {
    private static Application last;

    @Implementation
    protected static Application currentApplication() {
        if (RuntimeEnvironment.getActivityThread() == null && last != null) return last;
        Application app = ShadowActivityThread.currentApplication();
        if (app != null) last = app;
        return app;
    }
}
