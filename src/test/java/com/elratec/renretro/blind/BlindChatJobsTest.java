package com.elratec.renretro.blind;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.blindmessage.connecting.ConnectingMessageFragment;
import com.elratec.renretro.fragment.blindmessage.message.BlindMessageFragment;
import com.elratec.renretro.fragment.blindmessage.waiting.WaitingMessageFragment;
import com.elratec.renretro.profile.Account;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** I1-I3: the app searches a blind chat while another account waits, accepts the match and writes to it. */
@RunWith(RobolectricTestRunner.class)
public class BlindChatJobsTest {
    private Backend backend;
    private Account other, me;
    private DemoActivity main;

    @Before
    public void otherWaits() throws Exception {
        backend = TestApp.startBackend();
        other = new Account(backend, "other@blind.io");
        other.call("PATCH", "api/users/" + other.id, "{\"isOnline\":true}");
        assertEquals("CREATED", other.call("GET", "api/blind-chat/initiate", null)
                .getAsJsonObject("result").get("status").getAsString());
        me = new Account(backend, "me@blind.io");
        main = Account.main();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private Fragment inner() {
        NavHostFragment host = (NavHostFragment) Account.current(main).getChildFragmentManager()
                .findFragmentById(R.id.nav_call_host_fragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** I1: the call tab's switch leads to the blind-chat page, whose circle starts the search. */
    private ConnectingMessageFragment search() {
        TestApp.waitFor(() -> inner() != null);
        inner().requireView().findViewById(R.id.switchx).performClick();
        TestApp.waitFor(() -> inner() instanceof WaitingMessageFragment);
        inner().requireView().findViewById(R.id.myCallCircle).performClick();
        TestApp.waitFor(() -> inner() instanceof ConnectingMessageFragment);
        return (ConnectingMessageFragment) inner();
    }

    @Test
    public void searchShowsTheWaitingUserAsMatch() throws Exception {
        ConnectingMessageFragment page = search();
        String nickname = other.user().get("nickname").getAsString();
        TestApp.waitFor(() -> ((TextView) page.requireView().findViewById(R.id.nickname)).getText().toString().equals(nickname));
    }

    /** I2: accepting the match opens the chat once the accept time has run out. */
    private BlindMessageFragment accept() throws Exception {
        ConnectingMessageFragment page = search();
        TestApp.waitFor(() -> page.requireView().findViewById(R.id.acceptChat).isShown());
        page.requireView().findViewById(R.id.acceptChat).performClick();
        Thread.sleep(5_000);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        TestApp.waitFor(() -> inner() instanceof BlindMessageFragment);
        return (BlindMessageFragment) inner();
    }

    @Test
    public void acceptedMatchOpensTheChat() throws Exception {
        accept();
    }

    @Test
    public void messageReachesTheOtherUser() throws Exception {
        BlindMessageFragment chat = accept();
        ((EditText) chat.requireView().findViewById(R.id.edittextChatbox)).setText("hello stranger");
        chat.requireView().findViewById(R.id.buttonChatSend).performClick();
        JsonArray chats = other.call("GET", "api/blind-chat", null).getAsJsonArray("blindConversations");
        String chatId = chats.get(0).getAsJsonObject().get("_id").getAsString();
        TestApp.waitFor(() -> {
            try {
                return other.call("GET", "api/blind-chat/" + chatId + "/messages", null).toString().contains("hello stranger");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** I4: asking for friendship from the chat, answered by the other user, makes them friends. */
    @Test
    public void friendshipAskedInTheChatMakesFriends() throws Exception {
        BlindMessageFragment chat = accept();
        TestApp.waitFor(() -> chat.requireView().findViewById(R.id.addFriendBtn).isShown());
        chat.requireView().findViewById(R.id.addFriendBtn).performClick();
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.action).performClick();
        String chatId = other.call("GET", "api/blind-chat", null).getAsJsonArray("blindConversations")
                .get(0).getAsJsonObject().get("_id").getAsString();
        TestApp.waitFor(() -> {
            try {
                other.call("PUT", "api/blind-chat/" + chatId + "/friendship", "{}");
                return other.call("GET", "api/friendships/list", null).toString().contains(me.id);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
