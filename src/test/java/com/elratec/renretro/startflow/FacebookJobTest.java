/*
 * Checks that a new user's Facebook login from the welcome screen ends with an account on the
 * backend. The test taps the login button, builds FacebookActivity from the intent the app started
 * for a result, passes that activity's result code and data back to the start activity, and then
 * follows the app to DemoActivity.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.utils.BIDPersistanceLayer;
import com.facebook.FacebookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

/** A5: a new user continues with Facebook from the welcome screen and reaches the main screen with a new account. */
@RunWith(RobolectricTestRunner.class)
public class FacebookJobTest {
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
    public void continueWithFacebookOpensTheMainScreen() throws Exception {
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> start.findViewById(R.id.login_button) != null);
        TestApp.tap(start.findViewById(R.id.login_button));
        ShadowActivity.IntentForResult login = shadowOf(start).getNextStartedActivityForResult();
        // The activity is only created; its result is read from its shadow and delivered to start
        // as the answer to the same intent.
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, login.intent).create().get();
        shadowOf(start).receiveResult(login.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        // A one-element array lets the lambda keep the intent; each poll takes the next started
        // activity and stops at one that targets DemoActivity.
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null
                && DemoActivity.class.getName().equals(next[0].getComponent().getClassName()));
        Robolectric.buildActivity(DemoActivity.class, next[0]).setup();
        // The token the app stored under CREDENTIAL must map to a user on the backend.
        assertNotNull(backend.userIdForToken(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL")));
    }
}
