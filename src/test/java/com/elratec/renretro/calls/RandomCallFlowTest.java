/*
 * Runs matched random calls end to end under Robolectric against a backend started for each test.
 * The app's user is driven through RandomCall's match or talk, and the other party acts through
 * its own REST requests. The tests then check the server's counters (likes, gold, double-call
 * limits) and what the call screen shows. start signs up both parties before any RandomCall is
 * built. stop runs RandomCall.clear before stopping the backend, so the call screens and call
 * manager state held statically by RandomCall do not leak into the next test.
 */
package com.elratec.renretro.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.PermissionUtil;
import com.google.gson.JsonObject;
import com.quickblox.videochat.webrtc.QBRTCSessionRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** E1, E2, E5-E8, E13: two accounts get matched, the app calls the other party (the test), they talk, hang up and rate. */
@RunWith(RobolectricTestRunner.class)
public class RandomCallFlowTest {
    /**
     * A fresh backend for each test, started in start and stopped in stop.
     */
    private Backend backend;
    private Party other, self;
    private RandomCall rc;
    private CallActivity call;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        // Granted on the Robolectric application before any call screen is built, so the screens
        // opened through RandomCall find the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The nanoTime suffix gives each run distinct e-mails, so sign-ups on a reused backend do
        // not collide.
        other = new Party(backend, "other-" + System.nanoTime() + "@example.com");
        self = new Party(backend, "me-" + System.nanoTime() + "@example.com"); // signed up last: the app's user
    }

    @After
    public void stop() {
        // Cleared before the backend stops, so the call manager's end-session step still runs
        // while the backend is up.
        RandomCall.clear();
        backend.stop();
    }

    /**
     * Reads one integer field of the party's user record as the backend returns it now; a missing
     * or non-numeric field makes getAsInt throw.
     */
    private int user(Party who, String field) {
        return who.get("api/users/" + who.id).getAsJsonObject("user").get(field).getAsInt();
    }

    @Test
    public void matchedUsersTalkHangUpAndRateEachOther() throws Exception {
        // rc is assigned inside the expression so the lambdas below can read rc.session and
        // rc.screen(). talk returns only once InCallFragment is showing.
        call = (rc = new RandomCall(other).talk("InCallFragment")).call;
        TestApp.tap(call.findViewById(R.id.btnFinishCall));
        // Waits for the registry to record a local hangUp on the session, meaning the app itself
        // ended the call.
        TestApp.waitFor(() -> "hangUp".equals(QBRTCSessionRegistry.localAction(rc.session)));
        TestApp.waitFor(() -> rc.screen().startsWith("CallEvaluate"));
        // the other party, told of the hang-up by the call service, rates first: the app's hang-up status is no rating
        JsonObject rated = other.call("PATCH", "api/calls/" + rc.callId(), "{\"response\":2}").getAsJsonObject("call");
        // The call record keeps one response per role, so the field is picked by role: if the
        // app's user is the initiator, initiatorResponse must be 0, otherwise receiverResponse
        // must be 0.
        assertEquals(0, rated.get(self.id.equals(rated.get("initiator").getAsString()) ? "initiatorResponse" : "receiverResponse").getAsInt());
        // The other's PATCH with response 2 gives the freshly signed-up app user exactly one like,
        // so the count reads 1.
        assertEquals(1, user(self, "totalLikeCount"));
        TestApp.tap(call.findViewById(R.id.likedBtn));
        // The app's like reaches the server asynchronously, so the test polls instead of asserting
        // once.
        TestApp.waitFor(() -> user(other, "totalLikeCount") == 1);
    }

    @Test
    public void skippingTheMatchCostsGoldAndEndsTheSearch() throws Exception {
        // Ten gold lets the skip be paid; the cost is measured from the balance read after the
        // match.
        backend.addGold(self.id, 10, "purchase");
        call = (rc = new RandomCall(other).match()).call;
        int gold = user(self, "userGold");
        TestApp.tap(call.findViewById(R.id.reject_call));
        TestApp.waitFor(call::isFinishing);
        // The skip costs two gold: for example, 10 before gives 8 after.
        assertEquals(gold - 2, user(self, "userGold"));
    }

    private int limit(Party who) {
        // Reads how many free call extensions the user still has.
        return who.get("api/users/" + who.id).getAsJsonObject("user").getAsJsonObject("limits").get("availableDoubleCall").getAsInt();
    }

    @Test
    public void goldAndExtraTimeDuringTheCall() throws Exception {
        backend.addGold(self.id, 10, "purchase");
        call = (rc = new RandomCall(other).talk("InCallFragment")).call;
        int gold = user(other, "userGold");
        TestApp.tap(call.findViewById(R.id.sencCoinLyt));
        // Sending a coin raises the other's balance by five over the value read just before.
        TestApp.waitFor(() -> user(other, "userGold") == gold + 5);
        int free = limit(self);
        TestApp.tap(call.findViewById(R.id.doubleBtnLyt));
        // Each tap of the extension button uses up exactly one of the app user's free extensions.
        TestApp.waitFor(() -> limit(self) == free - 1);
        // the other's extension reaches the app through the socket: the remaining time grows by a call length
        TextView left = call.findViewById(R.id.txRemainingTime);
        // Waits until the label holds only digits, because parseInt below would throw on an empty
        // or formatted label.
        TestApp.waitFor(() -> left.getText().toString().matches("\\d+"));
        int before = Integer.parseInt(left.getText().toString());
        other.call("PUT", "api/calls/" + rc.callId() + "/double", "{}");
        // The margin of 20 means a reading of 45 must rise past 65, so only an added call length
        // passes, not the usual drift of the countdown.
        TestApp.waitFor(() -> Integer.parseInt(left.getText().toString()) > before + 20);
    }

    /** The speaker button's placeholder art: a bitmap of one colour, speaker_on's blue or speaker_off's grey. */
    private int speakerIcon() {
        // Assumes the button's image is a BitmapDrawable; any other drawable makes the cast throw.
        Bitmap icon = ((BitmapDrawable) ((ImageView) call.findViewById(R.id.btnImgSpeaker)).getDrawable()).getBitmap();
        // Reads the centre pixel; the bitmap is one colour, so this pixel is enough to tell the
        // two icons apart.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    @Test
    public void speakerButtonSwitchesBetweenEarpieceAndSpeaker() throws Exception {
        call = (rc = new RandomCall(other).talk("InCallFragment")).call;
        // The starting route is read, not assumed, so the checks hold whichever output the call
        // starts on.
        boolean before = PermissionUtil.INSTANCE.getIsSpeakerActive(call);
        TestApp.tap(call.findViewById(R.id.speakerView));
        TestApp.waitFor(() -> PermissionUtil.INSTANCE.getIsSpeakerActive(call) != before);
        // If the speaker was on before the tap, it is now off and the icon must be grey
        // (0xFFBDBDBD); otherwise it must be blue (0xFF1E88E5).
        TestApp.waitFor(() -> speakerIcon() == (before ? 0xFFBDBDBD : 0xFF1E88E5));
        TestApp.tap(call.findViewById(R.id.speakerView));
        TestApp.waitFor(() -> PermissionUtil.INSTANCE.getIsSpeakerActive(call) == before);
        // A second tap must restore both the state and the icon.
        TestApp.waitFor(() -> speakerIcon() == (before ? 0xFF1E88E5 : 0xFFBDBDBD));
    }

    @Test
    public void friendRequestDuringTheCallIsAcceptedByTheOther() throws Exception {
        call = (rc = new RandomCall(other).talk("InCallFragment")).call;
        TestApp.tap(call.findViewById(R.id.addFriendCard));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog's action button confirms the friend request.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // A disabled card shows that the app sent the request.
        TestApp.waitFor(() -> !call.findViewById(R.id.addFriendCard).isEnabled());
        // The other's PUT answers the pending request, and accepted true shows that it met the
        // app's request.
        assertTrue(other.call("PUT", "api/calls/" + rc.callId() + "/friendship", "{}")
                .getAsJsonObject("friendshipRequest").get("accepted").getAsBoolean());
    }

    @Test
    public void friendRequestOfTheOtherDuringTheCallIsAcceptedInItsDialog() throws Exception {
        call = (rc = new RandomCall(other).talk("InCallFragment")).call;
        // This time the other sends the request first, and the app has to accept it in its dialog.
        other.call("PUT", "api/calls/" + rc.callId() + "/friendship", "{}");
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.action) != null);
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // Searches the friend list's JSON text for the other's id, which passes once the
        // acceptance reaches the server.
        TestApp.waitFor(() -> self.get("api/friendships/list").getAsJsonArray("friendList").toString().contains(other.id));
    }
}
