package com.elratec.renretro.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/** E9: after a random call, the last partner is called again from the call tab (costs gold). */
@RunWith(RobolectricTestRunner.class)
public class SecondChanceTest {
    private Backend backend;
    private Party other, self;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        other = new Party(backend, "other-" + System.nanoTime() + "@example.com");
        self = new Party(backend, "me-" + System.nanoTime() + "@example.com");
    }

    @After
    public void stop() {
        RandomCall.clear();
        backend.stop();
    }

    /** A random call that the other ends; the app closes its rating screen. */
    private RandomCall finishedCall() throws Exception {
        RandomCall rc = new RandomCall(other).talk("InCallFragment");
        QBRTCSessionRegistry.hangUp(rc.session, other.voiceId, Map.of());
        TestApp.waitFor(() -> rc.screen().startsWith("CallEvaluate"));
        rc.call.finish();
        return rc;
    }

    @Test
    public void callingTheLastPartnerAgainCostsGoldAndRingsThem() throws Exception {
        backend.addGold(self.id, 15, "purchase");
        RandomCall rc = finishedCall();
        int gold = self.get("api/users/" + self.id).getAsJsonObject("user").get("userGold").getAsInt();
        rc.main.findViewById(R.id.secondChanceVoice).performClick();
        TestApp.waitFor(() -> shadowOf(rc.main).peekNextStartedActivity() != null);
        RandomCall.open(shadowOf(rc.main).getNextStartedActivity());
        TestApp.waitFor(() -> QBRTCSessionRegistry.latest() != rc.session && "start".equals(QBRTCSessionRegistry.localAction(QBRTCSessionRegistry.latest())));
        QBRTCSession again = QBRTCSessionRegistry.latest();
        assertEquals(other.voiceId, (int) again.getOpponents().get(0));
        assertEquals("lastcall", again.getUserInfo().get("callType"));
        assertEquals(gold - 15, self.get("api/users/" + self.id).getAsJsonObject("user").get("userGold").getAsInt());
    }
}
