package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** B8: the main screen asks for the microphone; a refusal explains why and asks again. */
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

    @Test
    public void microphoneRequestAndRefusal() throws Exception {
        DemoActivity main = MainScreen.open();
        String ask = main.getString(R.string.need_permission_microphone);
        Dialog[] d = new Dialog[1];
        TestApp.waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && TestApp.texts(d[0].getWindow().getDecorView()).contains(ask));
        d[0].findViewById(R.id.action).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
