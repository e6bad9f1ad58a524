package com.elratec.renretro.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import backend.Backend;

/** E1, E5-E8: two accounts get matched, the app calls the other party (the test), they talk and rate. */
@RunWith(RobolectricTestRunner.class)
public class RandomCallFlowTest {
    private Backend backend;
    private Party other;
    private String me;
    private CallActivity call;
    private QBRTCSession session;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        other = new Party(backend, "other@example.com");
        me = backend.userIdForToken(TestApp.signUp("me@example.com").getToken().getValue());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String screen() {
        Fragment f = call.getSupportFragmentManager().findFragmentById(R.id.containerCall);
        return f == null ? "" : f.getClass().getSimpleName();
    }

    /** E1: the call tab's button starts the search, the other user's search matches it, the app calls, the other accepts. */
    private void talk() throws Exception {
        DemoActivity main = MainScreen.open();
        main.findViewById(R.id.myCallCircle).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        call = Robolectric.buildActivity(CallActivity.class, next).setup().get();
        TestApp.waitFor(() -> screen().equals("OutgoingCallFragment"));
        assertEquals("FOUND", other.call("GET", "api/calls/initiate", null).getAsJsonObject("result").get("status").getAsString());
        TestApp.waitFor(() -> QBRTCSessionRegistry.latest() != null && "start".equals(QBRTCSessionRegistry.localAction(QBRTCSessionRegistry.latest())));
        session = QBRTCSessionRegistry.latest();
        assertEquals(other.voiceId, (int) session.getOpponents().get(0));
        QBRTCSessionRegistry.accept(session, other.voiceId, new HashMap<>());
        TestApp.waitFor(() -> screen().startsWith("InCall"));
    }

    @Test
    public void theOtherHangsUpAndTheAppShowsTheRating() throws Exception {
        talk();
        QBRTCSessionRegistry.hangUp(session, other.voiceId, new HashMap<>());
        TestApp.waitFor(() -> screen().startsWith("CallEvaluate"));
    }

    @Test
    public void hangingUpEndsTheCallForBoth() throws Exception {
        talk();
        call.findViewById(R.id.btnFinishCall).performClick();
        TestApp.waitFor(() -> "hangUp".equals(QBRTCSessionRegistry.localAction(session)));
        TestApp.waitFor(() -> screen().startsWith("CallEvaluate"));
    }

    @Test
    public void goldSentDuringTheCallReachesTheOther() throws Exception {
        backend.addGold(me, 500, "purchase");
        talk();
        int before = other.call("GET", "api/users/" + other.id, null).getAsJsonObject("user").get("userGold").getAsInt();
        call.findViewById(R.id.sencCoinLyt).performClick();
        TestApp.waitFor(() -> gold() > before);
    }

    private int gold() {
        try {
            return other.call("GET", "api/users/" + other.id, null).getAsJsonObject("user").get("userGold").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFriendRequestDuringTheCallIsAcceptedByTheOther() throws Exception {
        talk();
        call.findViewById(R.id.addFriendCard).performClick();
        TestApp.waitFor(() -> !call.findViewById(R.id.addFriendCard).isEnabled());
        String callId = QBRTCSessionRegistry.localActionInfo(session).get("callID");
        assertTrue(other.call("PUT", "api/calls/" + callId + "/friendship", "{}")
                .getAsJsonObject("friendshipRequest").get("accepted").getAsBoolean());
    }

    @Test
    public void aLikeOnTheRatingScreenCountsForTheOther() throws Exception {
        talk();
        QBRTCSessionRegistry.hangUp(session, other.voiceId, new HashMap<>());
        TestApp.waitFor(() -> screen().startsWith("CallEvaluate"));
        call.findViewById(R.id.likedBtn).performClick();
        TestApp.waitFor(() -> likes() == 1);
    }

    private int likes() {
        try {
            return other.call("GET", "api/users/" + other.id, null).getAsJsonObject("user").get("totalLikeCount").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
