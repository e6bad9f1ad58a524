/*
 * Signs up a user and opens LoginActivity directly, then waits until the application's next
 * started service is LoginService. A tap on button3 must then start CallActivity.
 */
package com.elratec.renretro.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.LoginActivity;
import com.elratec.renretro.activity.QuickBloxService;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.qbimp.LoginService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** L5: the internal QuickBlox login screen signs the user in to QuickBlox, starts the chat login and opens a call. */
@RunWith(RobolectricTestRunner.class)
public class InternalToolsJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
        // The QuickBlox user lives in a companion object, so it is cleared here to stop a user
        // from an earlier test in the same process from carrying over.
        QuickBloxService.Companion.setQbUser(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void loginToolStartsTheChatLoginAndItsButtonOpensACall() throws Exception {
        TestApp.signUp("tool@example.com");
        Activity tool = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApp.waitFor(() -> {
            // getNextStartedService removes the intent it returns, so each poll looks at the next
            // service started, and services other than LoginService are passed over.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return started != null && LoginService.class.getName().equals(started.getComponent().getClassName());
        });
        TestApp.tap(tool.findViewById(R.id.button3));
        // This is read without waiting, so the tap has to start the activity before it returns.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
    }
}
