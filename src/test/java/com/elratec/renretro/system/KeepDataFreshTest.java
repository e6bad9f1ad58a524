/*
 * Follows the start screen to the main screen, switches to tab index 3, and waits until the gold
 * label matches the amount the server reports. It then pauses and stops the activity, adds 5 gold
 * on the server, and restarts, starts and resumes it. After that the label must equal the new
 * amount the server reports.
 */
package com.elratec.renretro.system;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.model.response.UserResponse;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** L2: gold the server added while the app was in the background shows once the main screen is back. */
@RunWith(RobolectricTestRunner.class)
public class KeepDataFreshTest {
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void goldChangedOnTheServerShowsAfterTheMainScreenResumes() throws Exception {
        // Started inside the test rather than in an @Before method, but still stopped by the
        // @After method.
        backend = TestApp.startBackend();
        UserResponse me = TestApp.signUp("fresh@example.com");
        Activity start = TestApp.launch().get();
        // peekNextStartedActivity leaves the intent in place, so that getNextStartedActivity below
        // can still take it.
        TestApp.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        ActivityController<DemoActivity> main =
                Robolectric.buildActivity(DemoActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        main.get().changeTabAt(3);
        String before = serverGold(me);
        // Both conditions sit in one wait, because the gold view may not be laid out yet right
        // after the tab change.
        TestApp.waitFor(() -> main.get().findViewById(R.id.goldAmount) != null && gold(main).equals(before));

        main.pause().stop();
        backend.addGold(me.getUser().objectId, 5, "test");
        main.restart().start().resume();
        // Read from the server after the resume, so the expected value is the balance with the 5
        // gold already added, not a number worked out in the test.
        String after = serverGold(me);
        TestApp.waitFor(() -> gold(main).equals(after));
    }

    /**
     * Reads the amount field from the user's gold endpoint through MainScreen.get and returns it
     * as a string, to be compared with the label text.
     */
    private String serverGold(UserResponse me) {
        String gold = MainScreen.get(backend, me, "api/users/" + me.getUser().objectId + "/gold");
        return JsonParser.parseString(gold).getAsJsonObject().get("amount").getAsString();
    }

    /**
     * Looks the label up again on every call, so it always reads the current view tree.
     */
    private static String gold(ActivityController<DemoActivity> main) {
        return ((TextView) main.get().findViewById(R.id.goldAmount)).getText().toString();
    }
}
