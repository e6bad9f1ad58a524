/*
 * Three tests share one start: sign up, expire the stored credential on the backend, launch, and
 * follow to the main activity. The first expects the expired-login text and the welcome-to-sign-up
 * destination. The second expects the ad container to be gone. The third stops the backend and
 * expects a Facebook sign-in to end in the signFail toast.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.navigation.Navigation;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.main.MainScreen;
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
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** A9: a user whose session ran out is sent back to the welcome screen with the expired-login alert. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredJobTest {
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
    public void expiredSessionShowsTheWelcomeScreenAndTheAlert() throws Exception {
        TestApp.signUp("old@example.com");
        // The credential expired here is the one that sign-up stored, so the launch meets a
        // rejected session.
        backend.expireSession(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL"));
        Activity start = TestApp.launch().get();
        Activity demo = MainScreen.follow(start);
        String expired = demo.getString(R.string.expiredlogin);
        TestApp.waitFor(() -> TestApp.texts(demo.getWindow().getDecorView()).contains(expired));
        // Once the alert text is up, the nav host's current destination must be the
        // welcome-to-sign-up fragment.
        assertEquals(R.id.fragmentWelcomeToSignUp,
                Navigation.findNavController(demo, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    @Test
    public void expiredSessionHidesTheAdBanner() throws Exception {
        TestApp.signUp("old@example.com");
        backend.expireSession(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL"));
        Activity demo = MainScreen.follow(TestApp.launch().get());
        String expired = demo.getString(R.string.expiredlogin);
        // Waiting for the alert first makes sure the expired-session path has run before the
        // banner's visibility is read.
        TestApp.waitFor(() -> TestApp.texts(demo.getWindow().getDecorView()).contains(expired));
        assertEquals(View.GONE, demo.findViewById(R.id.lytAddContainer).getVisibility());
    }

    @Test
    public void facebookSignInWithoutConnectionTellsTheUser() throws Exception {
        TestApp.signUp("old@example.com");
        backend.expireSession(new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL"));
        Activity demo = MainScreen.follow(TestApp.launch().get());
        TestApp.waitFor(() -> demo.findViewById(R.id.login_button) != null);
        backend.stop(); // the connection is lost
        TestApp.tap(demo.findViewById(R.id.login_button));
        ShadowActivity.IntentForResult login = shadowOf(demo).getNextStartedActivityForResult();
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, login.intent).create().get();
        // The Facebook activity's result is delivered while the backend is down; the test then
        // waits for the latest toast to equal signFail.
        shadowOf(demo).receiveResult(login.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        String failed = demo.getString(R.string.signFail);
        TestApp.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }
}
