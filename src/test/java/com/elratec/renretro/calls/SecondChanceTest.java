package com.elratec.renretro.calls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.QuickBloxService;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.qbimp.LoginService;
import com.elratec.renretro.main.MainScreen;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;
import com.quickblox.videochat.webrtc.QBRTCTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

/** E9, E10: after a random call, the last partner is called again (costs gold); a second-chance call can be blocked. */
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
        TestApp.tap(rc.main.findViewById(R.id.secondChanceVoice));
        TestApp.waitFor(() -> shadowOf(rc.main).peekNextStartedActivity() != null);
        RandomCall.open(shadowOf(rc.main).getNextStartedActivity());
        TestApp.waitFor(() -> QBRTCSessionRegistry.latest() != rc.session && "start".equals(QBRTCSessionRegistry.localAction(QBRTCSessionRegistry.latest())));
        QBRTCSession again = QBRTCSessionRegistry.latest();
        assertEquals(other.voiceId, (int) again.getOpponents().get(0));
        assertEquals("lastcall", again.getUserInfo().get("callType"));
        assertEquals(gold - 15, self.get("api/users/" + self.id).getAsJsonObject("user").get("userGold").getAsInt());
    }

    /** E9 from the rating screen: "call again" closes the call screen and the main screen calls the last partner. */
    @Test
    public void callAgainOnTheRatingScreenRingsTheLastPartner() throws Exception {
        backend.addGold(self.id, 15, "purchase");
        RandomCall rc = new RandomCall(other).talk("InCallFragment");
        QBRTCSessionRegistry.hangUp(rc.session, other.voiceId, Map.of());
        TestApp.waitFor(() -> rc.screen().startsWith("CallEvaluate"));
        TestApp.tap(rc.call.findViewById(R.id.mainBtn));
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        TestApp.waitFor(() -> rc.call.isFinishing() && shadowOf(rc.main).peekNextStartedActivity() != null);
        RandomCall.open(shadowOf(rc.main).getNextStartedActivity());
        TestApp.waitFor(() -> QBRTCSessionRegistry.latest() != rc.session && "start".equals(QBRTCSessionRegistry.localAction(QBRTCSessionRegistry.latest())));
        assertEquals("lastcall", QBRTCSessionRegistry.latest().getUserInfo().get("callType"));
    }

    /** After a random call, back on the main screen, the other calls the app again: the second-chance dialog shows. */
    private DemoActivity secondChanceOffered() throws Exception {
        QuickBloxService.Companion.setQbUser(null); // a new process: the main screen signs in to QuickBlox
        finishedCall();
        RandomCall.clear();
        DemoActivity main = MainScreen.open(); // back on the main screen
        Intent[] login = new Intent[1]; // the chat login that the main screen started: incoming calls reach the app
        TestApp.waitFor(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && login[0].getComponent().getClassName().equals(LoginService.class.getName()));
        Robolectric.buildService(LoginService.class, login[0]).create().startCommand(0, 1);
        backend.addGold(other.id, 15, "purchase");
        JsonObject call = other.get("api/calls/initiate/last-call").getAsJsonObject("call");
        QBRTCSessionRegistry.offerCall(other.voiceId, self.voiceId, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO,
                Map.of("callType", "lastcall", "callID", call.get("_id").getAsString(), "userID", other.id, "nickname", "other"));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.block) != null);
        return main;
    }

    @Test
    public void answeredSecondChanceCallNamesTheCaller() throws Exception {
        DemoActivity main = secondChanceOffered();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        RandomCall rc = new RandomCall(other);
        rc.call = RandomCall.open(shadowOf(main).getNextStartedActivity());
        TestApp.waitFor(() -> rc.screen().equals("InCallFragment"));
        assertEquals("other", ((TextView) rc.call.findViewById(R.id.friend_name)).getText().toString());
    }

    @Test
    public void aSecondChanceCallCanBeBlocked() throws Exception {
        secondChanceOffered();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.block));
        // blocked: the other's next second chance is refused
        // (until the block arrives, a try may be charged and then refused for want of gold)
        TestApp.waitFor(() -> new JsonPrimitive(false).equals(other.get("api/calls/initiate/last-call").get("status")));
    }
}
