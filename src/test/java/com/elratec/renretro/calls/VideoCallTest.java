/*
 * Runs random video calls against a backend started for each test. Both parties set their channel
 * to video, and the test sets Constants.callGameType to RandomVideo as the channel list would. The
 * other party's REST requests then drive what the app shows, and each step waits on a view's
 * visibility or the current fragment. callGameType is static, so stop resets it to None after
 * clearing the call state and stopping the backend.
 */
package com.elratec.renretro.calls;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.utils.CallGameType;
import com.elratec.renretro.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** E4: a random video call; the partner's camera and mic on/off reach the app through the socket. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        // Video calls need the camera as well as the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        RandomCall.clear();
        backend.stop();
        Constants.callGameType = CallGameType.None;
    }

    @Test
    public void partnersCameraAndMicStateAreShown() throws Exception {
        Party other = new Party(backend, "other-" + System.nanoTime() + "@example.com");
        Party self = new Party(backend, "me-" + System.nanoTime() + "@example.com");
        // Both accounts are switched to the video channel, so the server matches them for video.
        for (Party p : new Party[]{other, self}) p.call("PATCH", "api/users/" + p.id, "{\"channel\":\"video\"}");
        Constants.callGameType = CallGameType.RandomVideo; // as the channel list sets it for a randomVid channel
        // talk returns once the video call fragment is showing.
        RandomCall rc = new RandomCall(other).talk("RandomVideoCall");
        View off = rc.call.findViewById(R.id.videoOffView);
        // videoOn hides the off view and videoOff shows it again; each step waits for the socket
        // event to reach the screen.
        other.call("PUT", "api/calls/" + rc.callId() + "/videoOn", "{}");
        TestApp.waitFor(() -> off.getVisibility() != View.VISIBLE);
        other.call("PUT", "api/calls/" + rc.callId() + "/videoOff", "{}");
        TestApp.waitFor(() -> off.getVisibility() == View.VISIBLE);
        View mic = rc.call.findViewById(R.id.micInfo);
        // The mic badge is visible while the partner's audio is off.
        other.call("PUT", "api/calls/" + rc.callId() + "/audioOff", "{}");
        TestApp.waitFor(() -> mic.getVisibility() == View.VISIBLE);
        other.call("PUT", "api/calls/" + rc.callId() + "/audioOn", "{}");
        TestApp.waitFor(() -> mic.getVisibility() != View.VISIBLE);
    }

    @Test
    public void partnerSkippingTheMatchAfterTheScreenWasPausedEndsTheWait() throws Exception {
        Party other = new Party(backend, "other-" + System.nanoTime() + "@example.com");
        Party self = new Party(backend, "me-" + System.nanoTime() + "@example.com");
        for (Party p : new Party[]{other, self}) p.call("PATCH", "api/users/" + p.id, "{\"channel\":\"video\"}");
        Constants.callGameType = CallGameType.RandomVideo;
        // the other searches first: the app's search finds it, previews it and waits for its call
        String ticket = other.get("api/calls/initiate").getAsJsonObject("result").get("ticketId").getAsString();
        DemoActivity main = MainScreen.open();
        TestApp.tap(main.findViewById(R.id.myCallCircle));
        // Built directly instead of through RandomCall.open, so RandomCall.clear does not destroy
        // it; the finally block below does.
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RandomCall rc = new RandomCall(other);
        rc.call = screen.get();
        try {
            TestApp.waitFor(() -> rc.screen().equals("CallProfileFragment"));
            screen.pause().resume(); // a system dialog over the preview
            // Looks up the call that the server created for the ticket.
            String callId = other.get("api/calls/tickets/" + ticket).getAsJsonObject("call").get("_id").getAsString();
            // Gold is added before the skip, because a skip is charged in gold.
            backend.addGold(other.id, 10, "purchase");
            other.get("api/calls/reject?callId=" + callId); // the other skips the match
            // Even after the pause and resume, the app reacts to the skip by showing
            // EveryoneBusyFragment.
            TestApp.waitFor(() -> rc.screen().equals("EveryoneBusyFragment"));
        } finally {
            // Destroys the screen even if a wait fails.
            screen.pause().stop().destroy();
        }
    }
}
