/*
 * Covers the random-call search screen. In one test, a lone user taps the call circle and must
 * reach the everyone-busy page, whose button finishes CallActivity. In the other, a second user is
 * online but not searching, so the search stays on the outgoing page. That test checks that the
 * dial tone stops when the screen is stopped and plays again after a restart. Recording permission
 * is granted before each test, and RandomCall.clear runs before the backend stops.
 */
package com.elratec.renretro.calls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** E3: alone in the channel the search ends on "everyone is busy"; its button closes the call screen. */
@RunWith(RobolectricTestRunner.class)
public class NobodyAvailableTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        // Granted before any call screen starts, so no permission request interrupts the search.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stop() {
        RandomCall.clear();
        backend.stop();
    }

    @Test
    public void aloneInTheChannelShowsEveryoneBusy() throws Exception {
        TestApp.signUp("alone@example.com");
        DemoActivity main = MainScreen.open();
        TestApp.tap(main.findViewById(R.id.myCallCircle));
        // Robolectric records the intent the main screen started without launching it, so the
        // intent is taken and opened here.
        CallActivity call = RandomCall.open(shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> {
            Fragment f = call.getSupportFragmentManager().findFragmentById(R.id.containerCall);
            // The page's class is compared by simple name because it is not imported.
            return f != null && f.getClass().getSimpleName().equals("EveryoneBusyFragment");
        });
        TestApp.tap(call.findViewById(R.id.callAgain));
        // The button finishes the activity, possibly after posted work, so the wait polls
        // isFinishing.
        TestApp.waitFor(call::isFinishing);
        assertTrue(call.isFinishing());
    }

    /** The search screen, left for another app and brought back, rings again while it waits for a match. */
    @Test
    public void searchBroughtBackFromTheBackgroundRingsAgain() throws Exception {
        // Party signs up first, and waiting@ signs up afterwards, so the app's user is the waiting
        // one while this user stays online.
        new Party(backend, "online@example.com"); // in the channel, not searching: the app's search waits
        TestApp.signUp("waiting@example.com");
        DemoActivity main = MainScreen.open();
        TestApp.tap(main.findViewById(R.id.myCallCircle));
        // The controller is kept here so the lifecycle can be stepped by hand below.
        ActivityController<CallActivity> c = Robolectric.buildActivity(CallActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        CallActivity call = c.get();
        try {
            TestApp.waitFor(() -> {
                Fragment f = call.getSupportFragmentManager().findFragmentById(R.id.containerCall);
                return f != null && f.getClass().getSimpleName().equals("OutgoingCallFragment")
                        && call.getBidAudioManagerX().isOnDialPlaying();
            });
            // Pause and stop are what leaving for another app does, and the dial tone must be
            // silent after them.
            c.pause().stop();
            assertFalse(call.getBidAudioManagerX().isOnDialPlaying());
            // Restart, start and resume mirror returning to the app; the tone comes back
            // asynchronously, hence the wait.
            c.restart().start().resume();
            TestApp.waitFor(() -> call.getBidAudioManagerX().isOnDialPlaying());
        } finally {
            // Runs even when an assertion fails, so the call screen and its audio do not outlive
            // the test.
            c.pause().stop().destroy();
        }
    }
}
