// Stand-in for Sentry (Sentry), not the real library: messages go to logcat; nothing is sent.
package io.sentry;

import android.util.Log;

public final class Sentry {
    private Sentry() {
    }

    public static void captureMessage(String message) {
        Log.w("Sentry", String.valueOf(message));
    }
}
