/*
 * Robolectric UI tests for the profile tab's friends, requests and trash pages, and for friend
 * calls and friend conversations. Before each test, a fresh backend starts, my signed-in Account
 * is created, and a Friend acts for the other user over HTTP. Each test sets up friendships and
 * gold on the server before it calls Account.main(), so the lists load that state when they first
 * appear. row() picks a sub-tab and waits until the wanted list row is bound, and dialogWith()
 * waits for the latest shown dialog. palCalls() runs the login service by hand and offers a
 * QuickBlox call. After each test, RandomCall.clear() runs before the backend stops.
 */
package com.elratec.renretro.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.LetPermissionPreferences;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.QuickBloxService;
import com.elratec.renretro.activity.call.CallActivity;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.calls.RandomCall;
import com.elratec.renretro.fragment.message.messagedetail.MessageDetailFragment;
import com.elratec.renretro.fragment.profile.ProfileTabFragment;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.profile.Account;
import com.elratec.renretro.qbimp.BIDWebRtcSessionManager;
import com.elratec.renretro.qbimp.LoginService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** G1-G9 and H3: the Friends, Requests and Trash sub-tabs of the profile tab, with a second user acting over HTTP; C5 a missed friend call. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
    private Backend backend;
    private Account me;
    private Friend pal;
    /**
     * Each test sets this through Account.main(). row(), callStarted() and the call helpers read
     * it, so it must be set before any of them runs.
     */
    private DemoActivity main;
    /**
     * row() assigns this again on every call, so it always holds the profile tab of the current
     * main screen.
     */
    private ProfileTabFragment profile;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        me = new Account(backend, "me@friends.io");
        pal = new Friend(backend, "pal@friends.io");
    }

    @After
    public void stop() {
        RandomCall.clear();
        backend.stop();
    }

    /** The n-th row of a list on the given sub-tab of the profile tab, bound and past the rows' double-tap guard. */
    private View row(int tab, int list, int n) {
        // Tab 0 maps to the friends page, tab 1 to the requests page, and any other index to the
        // trash page.
        profile = Account.tab(main, R.id.profileTabFragment, ProfileTabFragment.class);
        profile.tabLayout.getTabAt(tab).select();
        Fragment page = tab == 0 ? profile.friendsFragment : tab == 1 ? profile.requestTabFragment : profile.friendTrashFragment;
        // The wait ends only when the list exists, is shown, and already holds a view holder at
        // position n. A position not yet laid out keeps the wait going.
        TestApp.waitFor(() -> {
            RecyclerView l = page.getView() == null ? null : page.getView().findViewById(list);
            return l != null && l.isShown() && l.findViewHolderForAdapterPosition(n) != null;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The row is looked up again because the waiting lambda can only answer true or false.
        // requireView() throws if the page has no view.
        return ((RecyclerView) page.requireView().findViewById(list)).findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The wait also requires the wanted view, so an older dialog that is still showing without it
     * is not returned.
     */
    private static Dialog dialogWith(int id) {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Gold is read from the server, not the screen, so the before and after amounts are
     * independent of what the UI shows.
     */
    private int myGold() throws Exception {
        return me.call("GET", "api/users/" + me.id + "/gold", null).get("amount").getAsInt();
    }

    /**
     * The list name is a path under api/friendships: "list" holds current friends and
     * "list/removed" holds the trash.
     */
    private JsonArray friendsOf(String list) throws Exception {
        return me.call("GET", "api/friendships/" + list, null).getAsJsonArray("friendList");
    }

    @Test
    public void friendShowsInTheFriendsTab() throws Exception {
        // befriend() goes through a random call that first marks pal online, which is why the row
        // shows the online label.
        pal.befriend(me);
        main = Account.main();
        View row = row(0, R.id.recyclerview, 0);
        assertEquals(pal.nickname, text(row, R.id.friend_nickname));
        assertEquals(main.getString(R.string.online), text(row, R.id.onlineOflineID));
        // The tab title ends in a count of friends, here "(1)". It is polled because the count can
        // update after the rows appear.
        TestApp.waitFor(() -> profile.tabLayout.getTabAt(0).getText().toString().endsWith("(1)"));
    }

    @Test
    public void busySwitchStartsAtTheStoredState() throws Exception {
        main = Account.main();
        profile = Account.tab(main, R.id.profileTabFragment, ProfileTabFragment.class);
        TestApp.waitFor(() -> profile.friendsFragment.getView() != null);
        View page = profile.friendsFragment.requireView();
        // a new user is available: the label says so, and the switch is on
        assertEquals(main.getString(R.string.userAvailableText), text(page, R.id.textSwitch));
        assertTrue(((CompoundButton) page.findViewById(R.id.blockSwitch)).isChecked());
    }

    @Test
    public void acceptedRequestMakesFriends() throws Exception {
        Friend asked = new Friend(backend, "asked@friends.io");
        // The setup gives me an outgoing request to asked that stays pending, and an incoming
        // request from pal, so both request lists have one row.
        asked.askedBy(me);
        pal.requestFriendship(me);
        main = Account.main();
        // G8: my own pending request shows whole below the incoming one
        View mine = row(1, R.id.outgoingRecycler, 0);
        assertEquals(asked.nickname, text(mine, R.id.friend_nickname));
        mine.requestRectangleOnScreen(new Rect(0, 0, mine.getWidth(), mine.getHeight()), true); // scrolled down to it
        Rect seen = new Rect();
        // The row counts as wholly seen only when its visible rectangle is as tall as the row
        // itself.
        assertTrue(mine.getGlobalVisibleRect(seen) && seen.height() == mine.getHeight());
        // Accepting the incoming row shows a dialog naming pal, and the server then lists pal as
        // my first friend.
        TestApp.tap(row(1, R.id.inComingRecycler, 0).findViewById(R.id.add_friend_button));
        assertEquals(pal.nickname, text(dialogWith(R.id.friend_name), R.id.friend_name));
        assertEquals(pal.id, friendsOf("list").get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void pokeFromTheRowReachesTheFriend() throws Exception {
        pal.befriend(me);
        main = Account.main();
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.poke_container));
        // The poke is checked on pal's side, by polling pal's notifications until one mentions
        // "poke".
        TestApp.waitFor(() -> pal.call("GET", "api/users/" + pal.id + "/notifications", null).toString().contains("\"poke\""));
    }

    @Test
    public void renamedFriendShowsTheNewName() throws Exception {
        pal.befriend(me);
        main = Account.main();
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.editBtn));
        Dialog dialog = dialogWith(R.id.userNameEdittext);
        ((EditText) dialog.findViewById(R.id.userNameEdittext)).setText("Buddy12");
        TestApp.tap(dialog.findViewById(R.id.action));
        // friendsOf() declares a checked exception that the waiting lambda cannot throw, so it is
        // wrapped in an AssertionError. The same is done below.
        TestApp.waitFor(() -> {
            try {
                return friendsOf("list").get(0).getAsJsonObject().get("nickname").getAsString().equals("Buddy12");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The new name must first be stored on the server and then reach the rebound row.
        TestApp.waitFor(() -> text(row(0, R.id.recyclerview, 0), R.id.friend_nickname).equals("Buddy12"));
    }

    @Test
    public void removedFriendCanBeRecoveredWithGold() throws Exception {
        pal.befriend(me);
        main = Account.main();
        // The delete button opens a confirmation dialog, and the view with id edit is its confirm
        // button. The friend then moves from the friends list to the removed list.
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.deleteBtn));
        TestApp.tap(dialogWith(R.id.edit).findViewById(R.id.edit));
        TestApp.waitFor(() -> {
            try {
                return friendsOf("list").size() == 0 && friendsOf("list/removed").size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Gold is added and then read back, so the expected cost depends only on the difference,
        // not on the starting balance.
        backend.addGold(me.id, 10, "test");
        int gold = myGold();
        // Tab 2 is the trash page. Recovering there costs 10 gold and puts pal back into the
        // friends list.
        TestApp.tap(row(2, R.id.friendTrashRecyclerView, 0).findViewById(R.id.button));
        assertEquals(pal.nickname, text(dialogWith(R.id.friend_name), R.id.friend_name));
        assertEquals(pal.id, friendsOf("list").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(gold - 10, myGold());
    }

    /** The call screen the main screen opened, and the QuickBlox session the app made for it. */
    private QBRTCSession callStarted(QBRTCTypes.QBConferenceType type) {
        // The next started activity must be the call screen. The latest registered session must
        // have pal's voice id as its only opponent, with the given conference type.
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CallActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        QBRTCSession session = QBRTCSessionRegistry.latest();
        assertEquals(List.of(pal.voiceId), session.getOpponents());
        assertEquals(type, session.getConferenceType());
        return session;
    }

    @Test
    public void voiceCallFromTheRowCallsTheFriend() throws Exception {
        pal.befriend(me);
        main = Account.main();
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.friends_call));
        callStarted(QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO);
    }

    @Test
    public void videoCallFromTheRowUsesTheFreeVideoCall() throws Exception {
        // The camera is granted up front, so the video path is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        pal.befriend(me);
        main = Account.main();
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.callVideoCamera));
        TestApp.tap(dialogWith(R.id.videoCallBtn).findViewById(R.id.videoCallBtn));
        callStarted(QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO);
        // After the call, the server reports no free video calls left in my limits.
        assertEquals(0, me.user().getAsJsonObject("limits").get("availableVideoCall").getAsInt());
    }

    @Test
    public void cameraRefusedForGoodIsNotAskedForAgainAndAgain() throws Exception {
        // the camera was refused before with "don't ask again"
        new LetPermissionPreferences(RuntimeEnvironment.getApplication()).firstTimeAsking(Manifest.permission.CAMERA, false);
        pal.befriend(me);
        main = Account.main();
        ShadowActivity.PermissionsRequest before = shadowOf(main).getLastRequestedPermission();
        TestApp.tap(row(0, R.id.recyclerview, 0).findViewById(R.id.callVideoCamera));
        TestApp.tap(dialogWith(R.id.videoCallBtn).findViewById(R.id.videoCallBtn));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Requests are compared by identity. A different object means the tap made a new request,
        // and the same object means no new request was made.
        assertNotSame(before, asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // the system refuses at once without showing anything
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        // no new request: each one would be refused at once again, without end
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    /** The friend calls in through QuickBlox with the call the server made for it, and the app shows the incoming call. */
    private QBRTCSession palCalls() throws Exception {
        // No extra step runs before the call is offered.
        QBRTCSession session = palCalls(() -> { });
        TestApp.waitFor(() -> {
            try {
                // popupView() can throw while the popup does not exist yet, so any Throwable
                // counts as not yet shown.
                return MainScreen.popupView(R.id.acceptButton) != null;
            } catch (Throwable notYet) {
                return false;
            }
        });
        return session;
    }

    /** The friend calls in through QuickBlox with the call the server made for it, once busy has run on the main screen. */
    private QBRTCSession palCalls(Runnable busy) throws Exception {
        pal.befriend(me);
        // With the QuickBlox user cleared, the main screen starts LoginService. Robolectric only
        // records started services, so the test finds that intent and runs the service itself.
        QuickBloxService.Companion.setQbUser(null);
        main = Account.main();
        // This is a one-element array so the waiting lambda can store the intent it finds.
        Intent[] login = new Intent[1];
        TestApp.waitFor(() -> {
            // getNextStartedService() removes each intent it returns, so other services are
            // skipped and polling goes on until a LoginService intent turns up.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null && LoginService.class.getName().equals(started.getComponent().getClassName())) login[0] = started;
            return login[0] != null;
        });
        Robolectric.buildService(LoginService.class, login[0]).create().startCommand(0, 1);
        // busy runs after login and before the offer, so the incoming call meets whatever state
        // busy set up.
        busy.run();
        int myVoiceId = me.user().get("voiceId").getAsInt();
        // pal creates the server call for me first. Its id goes into the offer's user info under
        // callID, together with callType friendship and the other keys the app reads.
        String callId = pal.call("POST", "api/calls", "{\"receiver\":\"" + me.id + "\"}").getAsJsonObject("call").get("_id").getAsString();
        QBRTCSession session = QBRTCSessionRegistry.offerCall(pal.voiceId, myVoiceId, QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_AUDIO,
                Map.of("callType", "friendship", "callID", callId, "userID", pal.id, "nickname", pal.nickname, "duration", "90"));
        return session;
    }

    @Test
    public void answeredFriendCallOpensTheCallScreen() throws Exception {
        QBRTCSession session = palCalls();
        TestApp.tap(MainScreen.popupView(R.id.acceptButton));
        TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        // Answering makes the offered session the current one.
        assertEquals(session, BIDWebRtcSessionManager.INSTANCE.getCurrentSession());
        // RandomCall.open() builds the call activity from the recorded intent, since Robolectric
        // does not start it.
        CallActivity call = RandomCall.open(started); // the call screen names the friend who called
        TestApp.waitFor(() -> call.getSupportFragmentManager().findFragmentByTag("InCallFragment") != null);
        assertEquals(pal.nickname, text(call.findViewById(R.id.containerCall), R.id.friend_name));
    }

    @Test
    public void declinedFriendCallIsRejected() throws Exception {
        QBRTCSession session = palCalls();
        TestApp.tap(MainScreen.popupView(R.id.rejectButton));
        // Rejecting the popup shows up as the local "hangUp" action recorded on the session.
        TestApp.waitFor(() -> "hangUp".equals(QBRTCSessionRegistry.localAction(session)));
    }

    @Test
    public void friendCallWhileSearchingIsRecordedAsMissed() throws Exception {
        QBRTCSession session = palCalls(() -> {
            pal.call("PATCH", "api/users/" + pal.id, "{\"isOnline\":true}"); // someone online: the search waits for a match
            TestApp.tap(main.findViewById(R.id.myCallCircle));
            CallActivity call = RandomCall.open(shadowOf(main).getNextStartedActivity());
            TestApp.waitFor(() -> call.getSupportFragmentManager().findFragmentById(R.id.containerCall).getClass().getSimpleName().equals("OutgoingCallFragment"));
        });
        // While my random search is waiting, a friend call is rejected automatically, with
        // autoRejectFromFriend set to "true" in the action's info.
        TestApp.waitFor(() -> "reject".equals(QBRTCSessionRegistry.localAction(session)));
        assertEquals("true", QBRTCSessionRegistry.localActionInfo(session).get("autoRejectFromFriend"));
        // C1/C2: the notifications tab lists the missed call; its row leads to the friends (profile) tab.
        TestApp.tap(main.findViewById(R.id.notificationTabFragment));
        String missed = main.getString(R.string.missed_call_text, pal.nickname);
        RecyclerView[] list = new RecyclerView[1];
        // The list is assigned inside the condition, so the loop below can use the same
        // RecyclerView.
        TestApp.waitFor(() -> (list[0] = main.findViewById(R.id.notifications)) != null && TestApp.texts(list[0]).contains(missed));
        // Only the laid-out children are scanned, and every row whose text contains the
        // missed-call line is tapped.
        for (int i = 0; i < list[0].getChildCount(); i++)
            if (TestApp.texts(list[0].getChildAt(i)).contains(missed)) TestApp.tap(list[0].getChildAt(i).findViewById(R.id.container));
        Account.shows(main, ProfileTabFragment.class);
    }

    /** Starts a conversation from the friend's row and waits for the chat of that conversation. */
    private void chatWith(Friend friend) throws Exception {
        // Only rows 0 and 1 are checked, so this helper works with at most two friends. If the
        // first row is not the friend, the second is used.
        View row = row(0, R.id.recyclerview, 0);
        if (!text(row, R.id.friend_nickname).equals(friend.nickname)) row = row(0, R.id.recyclerview, 1);
        TestApp.tap(row.findViewById(R.id.message_button));
        ShadowLooper.idleMainLooper();
        // A dialog offering to create the conversation may appear. It is tapped only if it is
        // showing and has that button.
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != null && offer.isShowing() && offer.findViewById(R.id.create_conservation_button) != null)
            TestApp.tap(offer.findViewById(R.id.create_conservation_button));
        TestApp.waitFor(() -> {
            Fragment chat = Account.current(main);
            if (!(chat instanceof MessageDetailFragment) || chat.getView() == null) return false;
            String id = ((MessageDetailFragment) chat).getConservation_id();
            // The chat counts as opened only when the server's conversation with the chat's id
            // includes the friend's id.
            return conversation(id).contains(friend.id);
        });
    }

    /** The given conversation as the server lists it to me. */
    private String conversation(String id) {
        try {
            for (JsonElement c : me.call("GET", "api/conversations", null).getAsJsonArray("conversations"))
                if (c.getAsJsonObject().get("_id").getAsString().equals(id)) return c.toString();
            // An id that is not found gives "", so the contains check fails and the wait keeps
            // polling.
            return "";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void conversationStartedFromTheRowOpensTheChat() throws Exception {
        Friend pen = new Friend(backend, "pen@friends.io");
        pal.befriend(me);
        pen.befriend(me);
        backend.addGold(me.id, 20, "test");
        main = Account.main();
        int gold = myGold();
        chatWith(pal);
        // A second chat with another friend must open a chat for its own conversation, which is
        // why two friends are set up here.
        chatWith(pen); // H3: the second conversation opens its own chat, not the first again
        assertEquals(2, me.call("GET", "api/conversations", null).getAsJsonArray("conversations").size());
        // The 20 gold added above pays for the two new conversations together.
        assertEquals(gold - 20, myGold());
    }
}
