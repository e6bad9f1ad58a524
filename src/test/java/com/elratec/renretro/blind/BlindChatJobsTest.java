/*
 * Drives the call tab's blind-chat pages against the backend replacement using two accounts.
 * Before each test, both accounts are marked online, the other account starts a blind-chat search,
 * and the app's main screen opens. Each test taps through the pages of the call tab's inner nav
 * host, reached through inner(). It checks both what the app shows and what the server reports to
 * the other account over REST. Afterwards the chat is left and WaitingCallFragment's static page
 * is reset, because one JVM runs every test.
 */
package com.elratec.renretro.blind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.blindmessage.connecting.ConnectingMessageFragment;
import com.elratec.renretro.fragment.blindmessage.everyonebusy.ChatEveryoneBusyFragment;
import com.elratec.renretro.fragment.blindmessage.message.BlindMessageFragment;
import com.elratec.renretro.fragment.blindmessage.waiting.WaitingMessageFragment;
import com.elratec.renretro.fragment.callscenes.waitingcall.WaitingCallFragment;
import com.elratec.renretro.fragment.messageconta.ContainerMessageFragment;
import com.elratec.renretro.profile.Account;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** I1-I4: the app searches a blind chat while another account waits, accepts the match and writes to it. */
@RunWith(RobolectricTestRunner.class)
public class BlindChatJobsTest {
    private Backend backend;
    /**
     * other acts only through REST calls here; me's id is the one that receives gold before the
     * app sends a gift.
     */
    private Account other, me;
    private DemoActivity main;

    @Before
    public void otherWaits() throws Exception {
        backend = TestApp.startBackend();
        other = new Account(backend, "other@blind.io");
        me = new Account(backend, "me@blind.io");
        other.call("PATCH", "api/users/" + other.id, "{\"isOnline\":true}");
        me.call("PATCH", "api/users/" + me.id, "{\"isOnline\":true}");
        // Set-up stops unless the server answers CREATED, so every test starts with the other
        // account's search already open.
        assertEquals("CREATED", other.call("GET", "api/blind-chat/initiate", null)
                .getAsJsonObject("result").get("status").getAsString());
        main = Account.main();
    }

    @After
    public void stop() {
        // Leaves the chat, so its keyboard listener does not outlive the test.
        if (inner() instanceof BlindMessageFragment) NavHostFragment.findNavController(inner()).popBackStack(R.id.waitingMessageFragment2, false);
        // Drains the work the pop posted on the main looper before the backend goes away.
        ShadowLooper.idleMainLooper();
        // lastStatus is a companion value that outlives the test; resetting it to Call makes the
        // next test's call tab open on the call page.
        WaitingCallFragment.Companion.setLastStatus(WaitingCallFragment.Page.Call);
        backend.stop();
    }

    /**
     * Returns the page the call tab's nav host shows now, or null while the host is not attached;
     * pages change after server answers, so callers poll it through waitFor.
     */
    private Fragment inner() {
        NavHostFragment host = (NavHostFragment) Account.current(main).getChildFragmentManager()
                .findFragmentById(R.id.nav_call_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** I1: the call tab's switch leads to the blind-chat page, whose circle starts the search. */
    private ConnectingMessageFragment search() {
        TestApp.waitFor(() -> inner() != null && inner().getView() != null);
        // The switch is tapped only when another page shows, so a tab already on the blind-chat
        // page is left as it is.
        if (!(inner() instanceof WaitingMessageFragment)) TestApp.tap(inner().requireView().findViewById(R.id.switchx));
        TestApp.waitFor(() -> inner() instanceof WaitingMessageFragment);
        TestApp.tap(inner().requireView().findViewById(R.id.myCallCircle));
        // The search page appears only after the circle's tap has been handled, so the wait comes
        // before the cast.
        TestApp.waitFor(() -> inner() instanceof ConnectingMessageFragment);
        return (ConnectingMessageFragment) inner();
    }

    @Test
    public void searchShowsTheWaitingUserAsMatch() throws Exception {
        ConnectingMessageFragment page = search();
        String nickname = other.user().get("nickname").getAsString();
        // Matching the other account's nickname shows that the offered match is the search started
        // in set-up.
        TestApp.waitFor(() -> ((TextView) page.requireView().findViewById(R.id.nickname)).getText().toString().equals(nickname));
    }

    /** I2: accepting the match opens the chat once the accept time has run out (used by the I3 and I4 tests). */
    private BlindMessageFragment accept() throws Exception {
        ConnectingMessageFragment page = search();
        // The accept button appears only once a match is offered; tap() fails on a view that is
        // not shown, so the wait comes first.
        TestApp.waitFor(() -> page.requireView().findViewById(R.id.accept_chat).isShown());
        TestApp.tap(page.requireView().findViewById(R.id.accept_chat));
        // Advancing the main looper's clock by 5 s lets the accept countdown run out without any
        // real waiting.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        TestApp.waitFor(() -> inner() instanceof BlindMessageFragment);
        return (BlindMessageFragment) inner();
    }

    /** I2: rejecting the match returns to the blind-chat page and closes the chat for the other user too. */
    @Test
    public void rejectedMatchClosesTheChat() throws Exception {
        ConnectingMessageFragment page = search();
        TestApp.waitFor(() -> page.requireView().findViewById(R.id.reject_chat).isShown());
        TestApp.tap(page.requireView().findViewById(R.id.reject_chat));
        TestApp.waitFor(() -> inner() instanceof WaitingMessageFragment);
        // readOnly on the other account's chat shows that the server closed it for both sides, not
        // only in the app.
        assertTrue(chatOfOther().get("readOnly").getAsBoolean());
    }

    /** I2: with nobody searching, the search ends on the everyone-busy page. */
    @Test
    public void nobodyToMatchShowsEveryoneBusy() throws Exception {
        // Removing the other account's tickets leaves nobody searching, so the app's search cannot
        // be matched.
        other.call("DELETE", "api/calls/tickets", null);
        search();
        // Moves the main looper's clock 16 s ahead, past the search's time limit, instead of
        // sleeping.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        TestApp.waitFor(() -> inner() instanceof ChatEveryoneBusyFragment);
    }

    private JsonObject chatOfOther() throws Exception {
        // Index 0 is the only conversation, because each test starts with a fresh backend and one
        // match.
        return other.call("GET", "api/blind-chat", null).getAsJsonArray("blindConversations").get(0).getAsJsonObject();
    }

    /** Writes the text in the chat's box and sends it. */
    private static void send(BlindMessageFragment chat, String text) {
        ((EditText) chat.requireView().findViewById(R.id.edittextChatbox)).setText(text);
        // The box is filled first; tap() then checks that the send button can be seen before
        // clicking it.
        TestApp.tap(chat.requireView().findViewById(R.id.buttonChatSend));
    }

    /** I3: messages written in the chat show in it and reach the other user, and double time doubles the chat's time. */
    @Test
    public void messageReachesTheOtherUserAndTimeDoubles() throws Exception {
        BlindMessageFragment chat = accept();
        send(chat, "hello stranger");
        send(chat, "still there?");
        RecyclerView shown = chat.requireView().findViewById(R.id.messagesViews);
        // containsAll ignores order, but texts() only lists visible views, so both messages must
        // be bound on screen.
        TestApp.waitFor(() -> TestApp.texts(shown).containsAll(List.of("hello stranger", "still there?")));
        String chatId = chatOfOther().get("_id").getAsString();
        TestApp.waitFor(() -> {
            try {
                // The REST view of the other side shows that the message left the app, not only
                // that it was drawn locally.
                return other.call("GET", "api/blind-chat/" + chatId + "/messages", null).toString().contains("hello stranger");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The button gets its listener only once the chat has loaded; an earlier tap would do
        // nothing.
        TestApp.waitFor(() -> chat.requireView().findViewById(R.id.doubleBtn).hasOnClickListeners());
        TestApp.tap(chat.requireView().findViewById(R.id.doubleBtn));
        TestApp.waitFor(() -> {
            try {
                // One tap must raise doubleCount from 0 to exactly 1 on the server.
                return chatOfOther().get("doubleCount").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Wraps the checked exception so the call can be used inside waitFor's lambdas.
     */
    private int goldOf(Account a) {
        try {
            return a.call("GET", "api/users/" + a.id + "/gold", null).get("amount").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view of the chat and confirms the dialog it opens. */
    private void confirm(BlindMessageFragment chat, int button) {
        // Remembering the latest dialog lets the wait below ignore a dialog left over from an
        // earlier step.
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(chat.requireView().findViewById(button));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        // R.id.action is the confirming button in the dialog that the click opened.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
    }

    /** I3: gold sent from the chat reaches the other user; when the time has run out, the offered extend buys more. */
    @Test
    public void goldReachesTheOtherUserAndExtendBuysTime() throws Exception {
        BlindMessageFragment chat = accept();
        // Gives the app's user gold on the server so the gift from the chat can be paid.
        backend.addGold(me.id, 100, "test");
        int before = goldOf(other);
        TestApp.waitFor(() -> chat.requireView().findViewById(R.id.containerChatGoldAmount).hasOnClickListeners());
        TestApp.tap(chat.requireView().findViewById(R.id.containerChatGoldAmount));
        // One tap on the gold container sends 5, so the other account's balance must be exactly 5
        // above its earlier value.
        TestApp.waitFor(() -> goldOf(other) == before + 5);
        // Expiring the chat on the server makes the same button offer an extension instead of
        // double time.
        backend.expireConversation(chatOfOther().get("_id").getAsString());
        confirm(chat, R.id.doubleBtn);
        TestApp.waitFor(() -> {
            try {
                // Both fields must agree: one extension was bought, and the chat is no longer
                // expired.
                return chatOfOther().get("extendCount").getAsInt() == 1 && !chatOfOther().get("isExpired").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** I4: asking for friendship from the chat, answered by the other user, makes them friends; the blind list keeps the chat. */
    @Test
    public void friendshipAskedInTheChatMakesFriends() throws Exception {
        BlindMessageFragment chat = accept();
        TestApp.waitFor(() -> chat.requireView().findViewById(R.id.addFriendBtn).isShown());
        TestApp.tap(chat.requireView().findViewById(R.id.addFriendBtn));
        // Only a showing dialog is required here, because no dialog was opened earlier in this
        // test.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        // The other account answers the friendship request over REST with an empty JSON body.
        other.call("PUT", "api/blind-chat/" + chatOfOther().get("_id").getAsString() + "/friendship", "{}");
        TestApp.waitFor(() -> {
            try {
                // The friendship counts as made only when the other account's friend list names
                // the app's user.
                return other.call("GET", "api/friendships/list", null).toString().contains(me.id);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Account.tab(main, R.id.containerMessageFragment, ContainerMessageFragment.class);
        TestApp.waitFor(() -> main.findViewById(R.id.blind_message) != null);
        RecyclerView list = main.findViewById(R.id.blind_message);
        // Exactly one item shows that the chat stays on the blind list after the two became
        // friends.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }
}
