/*
 * Checks that a user whose session has expired can sign in again with Google. The order matters:
 * sign up, expire the stored token on the backend, then launch, so that MainScreen.follow lands on
 * a screen with the Google button. The sign-in hub activity is built from the intent the app
 * started for a result, and its result goes back to the same activity.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.google.android.gms.auth.api.signin.SignInHubActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** A4: on the welcome-to-sign-up screen (shown after a session ran out) the user continues with Google. */
@RunWith(RobolectricTestRunner.class)
public class GoogleJobTest {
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
    public void continueWithGoogleOpensTheMainScreenAgain() throws Exception {
        TestApp.signUp("google@example.com");
        // Expiring the token that sign-up stored makes the server reject it at the next launch.
        backend.expireSession(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL"));
        Activity start = TestApp.launch().get();
        Activity demo = MainScreen.follow(start);
        TestApp.waitFor(() -> demo.findViewById(R.id.googleSigning) != null);
        TestApp.tap(demo.findViewById(R.id.googleSigning));
        ShadowActivity.IntentForResult google = shadowOf(demo).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, google.intent).create().get();
        shadowOf(demo).receiveResult(google.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        // peek comes first so that an intent is only taken once one exists; the next started
        // activity must be DemoActivity again.
        TestApp.waitFor(() -> shadowOf(demo).peekNextStartedActivity() != null
                && DemoActivity.class.getName().equals(shadowOf(demo).getNextStartedActivity().getComponent().getClassName()));
        // The credential stored after the Google sign-in must be a token the backend knows.
        assertNotNull(backend.userIdForToken(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL")));
    }
}
