/*
 * Confirms that launching with a signed-up account opens DemoActivity with its navigation visible
 * and starts LoginService, after which the QuickBlox chat reports a login. Setup clears the user
 * held by QuickBloxService, so no user from an earlier test carries over. Started services are
 * only recorded, so the test finds the LoginService intent and runs the service itself.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.QuickBloxService;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.qbimp.LoginService;
import com.quickblox.chat.QBChatService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;

/** A8: a signed-up user starting the app gets the main screen's tabs and is logged in to the QuickBlox chat. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
        QuickBloxService.Companion.setQbUser(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signedUpUserGetsTheTabsAndTheChatLogin() throws Exception {
        TestApp.signUp("main@example.com");
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent main = shadowOf(start).getNextStartedActivity();
        assertEquals(DemoActivity.class.getName(), main.getComponent().getClassName());
        Activity demo = Robolectric.buildActivity(DemoActivity.class, main).setup().get();
        assertEquals(View.VISIBLE, demo.findViewById(R.id.navigation).getVisibility());
        AtomicReference<Intent> login = new AtomicReference<>();
        // Each poll takes one started service; isLoginService keeps the first LoginService intent,
        // so any other intents taken before it are skipped.
        TestApp.waitFor(() -> isLoginService(login, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()));
        // Creates the service and delivers one start with flags 0 and start id 1; the chat client
        // must then report that it is logged in.
        Robolectric.buildService(LoginService.class, login.get()).create().startCommand(0, 1);
        assertTrue(QBChatService.getInstance().isLoggedIn());
    }

    /**
     * Returns true once found holds an intent; a null or non-matching start leaves it unchanged,
     * and once a match is stored every later call returns true.
     */
    private static boolean isLoginService(AtomicReference<Intent> found, Intent started) {
        if (started != null && LoginService.class.getName().equals(started.getComponent().getClassName())) found.set(started);
        return found.get() != null;
    }
}
