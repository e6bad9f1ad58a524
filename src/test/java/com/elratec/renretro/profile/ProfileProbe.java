package com.elratec.renretro.profile;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ProfileProbe {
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
    public void probe() throws Exception {
        TestApp.signUp("probe@example.com");
        Activity start = TestApp.launch().get();
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = Shadows.shadowOf(start).getNextStartedActivity()) != null);
        System.out.println("PROBE next: " + next[0]);
        Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        TestApp.waitFor(() -> false == false);
        for (int i = 0; i < 40; i++) { org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20); }
        System.out.println("PROBE main: " + main.getClass() + " " + TestApp.texts(main.getWindow().getDecorView()));
    }
}
