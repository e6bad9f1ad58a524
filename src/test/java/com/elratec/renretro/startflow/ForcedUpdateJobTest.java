/*
 * Covers the splash screen's version check against a local backend. One test sets min_version to
 * Integer.MAX_VALUE so that no version can meet it, then expects the update message and expects
 * the positive button to open this package's market URI. The other test stops the backend so the
 * check fails, restarts the backend on the same port, and expects the neutral button's retry to
 * reach the screen with the sign-up button.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** A1: when the server asks for a newer version, the splash shows the update dialog, which leads to the store, not the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateJobTest {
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
    public void outdatedVersionShowsTheUpdateDialog() throws Exception {
        backend.setConfig("min_version", Integer.MAX_VALUE);
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.update_message), shadowOf(update).getMessage().toString());
        TestApp.tap(update.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + start.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
        // With no sign-up button, the welcome screen did not appear behind the dialog.
        assertNull(start.findViewById(R.id.btnSignUp));
    }

    @Test
    public void failedVersionCheckOffersARetry() throws Exception {
        // The port is kept before the stop, so the restarted backend listens where the app already
        // points.
        int port = java.net.URI.create(backend.url()).getPort();
        backend.stop();
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.something_went_wrong), shadowOf(failed).getMessage().toString());
        backend = Backend.start(port);
        // The backend is back up before the retry is tapped, so the second check can succeed.
        TestApp.tap(failed.getButton(AlertDialog.BUTTON_NEUTRAL));
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignUp) != null);
    }
}
