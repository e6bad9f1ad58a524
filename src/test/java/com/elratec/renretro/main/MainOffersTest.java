package com.elratec.renretro.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.utils.UserAmount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** B7: the maintenance notice when QuickBlox goes down. */
@RunWith(RobolectricTestRunner.class)
public class MainOffersTest {
    private Backend backend;
    private UserResponse me;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        me = TestApp.signUp("offers@example.com");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private static Dialog dialogWith(int id) {
        Dialog[] d = new Dialog[1];
        TestApp.waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing() && d[0].findViewById(id) != null);
        return d[0];
    }

    @Test
    public void quickBloxDownShowsTheMaintenanceNotice() throws Exception {
        DemoActivity main = MainScreen.open();
        backend.setConfig("QBStatus", true);
        String notice = main.getString(R.string.modeMaintanence);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(notice));
    }
}
