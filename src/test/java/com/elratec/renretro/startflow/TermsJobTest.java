/*
 * Drives the sign-up path on Robolectric against a backend started fresh for each test and stopped
 * after it. The start activity is launched, its sign-up button is tapped, and the intent that the
 * tap fired is used to build the sign-up activity. Tapping the terms text must then show a dialog
 * whose web view loaded the url_privacy string resource.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** A6: before signing up, the user opens the terms from the sign-up screen and reads them. */
@RunWith(RobolectricTestRunner.class)
public class TermsJobTest {
    /**
     * Created in startBackend and stopped in stopBackend, so each test gets a server of its own.
     */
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
    public void termsLinkOnTheSignUpScreenShowsTheTermsPage() throws Exception {
        Activity start = TestApp.launch().get();
        // The button is looked up only after this wait, since it may not be in the layout as soon
        // as launch returns.
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignUp) != null);
        TestApp.tap(start.findViewById(R.id.btnSignUp));
        // Robolectric does not start the next activity on its own, so the intent the start screen
        // fired is taken here and turned into a live activity.
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        TestApp.tap(signUp.findViewById(R.id.term_textview));
        // Runs the tasks queued on the main looper, so that a dialog shown from a posted task
        // exists before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        WebView page = terms.findViewById(R.id.termWebViewID);
        // The expected value is the url_privacy string, so changing that resource changes what
        // this test expects.
        assertEquals(signUp.getString(R.string.url_privacy), shadowOf(page).getLastLoadedUrl());
    }
}
