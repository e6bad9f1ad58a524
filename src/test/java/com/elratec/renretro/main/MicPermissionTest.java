/*
 * Opens the main screen for a signed-in user and follows the microphone request through one
 * refusal. The explanation dialog's action requests RECORD_AUDIO; the test answers the request
 * itself with a denial, which must bring up an alert. One test then accepts the alert and expects
 * a dialog whose action opens this app's details page in the system settings. The other recreates
 * the screen first and expects the alert to belong to the new instance.
 */
package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** B8: the main screen asks for the microphone; a refusal explains why and asks again, then links to the settings. */
@RunWith(RobolectricTestRunner.class)
public class MicPermissionTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        TestApp.signUp("mic@example.com");
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Waits for the newest dialog to be showing and to contain the text somewhere in its views,
     * then returns it.
     */
    private static Dialog dialogSaying(String text) {
        Dialog[] d = new Dialog[1];
        TestApp.waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && TestApp.texts(d[0].getWindow().getDecorView()).contains(text));
        return d[0];
    }

    @Test
    public void refusedMicrophoneIsAskedAgainThenLinksToTheAppSettings() throws Exception {
        DemoActivity main = MainScreen.open();
        // Tapping the explanation's action is what makes the screen request the permission.
        TestApp.tap(dialogSaying(main.getString(R.string.need_permission_microphone)).findViewById(R.id.action));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // The request is only recorded, so the test delivers the denial itself through
        // onRequestPermissionsResult.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Accepting the alert leads to the dialog that points to the settings.
        TestApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.tap(dialogSaying(main.getString(R.string.deniedperm)).findViewById(R.id.action));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page must be for this app's package, e.g. package: followed by the package
        // name.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void refusalAfterARotationIsExplainedOnTheRotatedScreen() throws Exception {
        DemoActivity old = MainScreen.open();
        // The controller held by the old screen's shadow recreates it as on a rotation; every
        // later step acts on the new instance.
        DemoActivity main = ReflectionHelpers.<ActivityController<DemoActivity>>getField(shadowOf(old), "controller").recreate().get();
        TestApp.tap(dialogSaying(main.getString(R.string.need_permission_microphone)).findViewById(R.id.action));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The alert's context wraps the recreated screen, so it appears on the screen the user
        // sees, not on the destroyed one.
        assertSame(main, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());
    }
}
