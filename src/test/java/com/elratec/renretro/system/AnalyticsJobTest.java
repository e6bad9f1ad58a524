/*
 * Launches the start screen against a fresh backend, taps its sign-up button, and checks
 * Robolectric's captured log for a FirebaseAnalytics entry whose message begins with the
 * signup_button event name.
 */
package com.elratec.renretro.system;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/** L4: a tap on the welcome screen's sign-up button is reported to the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signUpTapReachesTheAnalyticsStandIn() throws Exception {
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignUp) != null);
        TestApp.tap(start.findViewById(R.id.btnSignUp));
        // ShadowLog keeps what was logged during the test. The trailing space in the prefix lets
        // only that exact event name match, not a longer name that begins with it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("signup_button ")));
    }
}
