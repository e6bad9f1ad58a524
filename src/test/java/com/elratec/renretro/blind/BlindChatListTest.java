/*
 * Checks the Messages tab's blind list in two orders. In the first test, both accounts initiate
 * before the main screen opens, so the list loads a chat the server already holds. In the second
 * test, the tab first shows its empty text, and the chat and its first message arrive while the
 * tab is on screen. Each test starts the backend itself; the After method stops it.
 */
package com.elratec.renretro.blind;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.profile.Account;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** I5: a blind chat the server holds for the user shows on the Messages tab's blind list. */
@RunWith(RobolectricTestRunner.class)
public class BlindChatListTest {
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void blindListShowsTheChat() throws Exception {
        backend = TestApp.startBackend();
        Account other = new Account(backend, "other@blind.io");
        Account me = new Account(backend, "me@blind.io");
        other.call("PATCH", "api/users/" + other.id, "{\"isOnline\":true}");
        me.call("PATCH", "api/users/" + me.id, "{\"isOnline\":true}");
        other.call("GET", "api/blind-chat/initiate", null);
        // other initiated first and waits, so me's initiate pairs with it and the server moves the
        // pair to GO_TO_PRECHAT.
        assertEquals("GO_TO_PRECHAT", me.call("GET", "api/blind-chat/initiate", null)
                .getAsJsonObject("result").get("stage").getAsString());
        DemoActivity main = Account.main();
        Account.tab(main, R.id.containerMessageFragment, com.elratec.renretro.fragment.messageconta.ContainerMessageFragment.class);
        TestApp.waitFor(() -> main.findViewById(R.id.blind_message) != null);
        RecyclerView list = main.findViewById(R.id.blind_message);
        // The adapter is set after the server answers, so the wait covers it being null and then
        // holding exactly the one chat.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    /** I5: a blind chat that starts while the list is empty shows on it once its first message comes. */
    @Test
    public void chatArrivingOnTheEmptyListShows() throws Exception {
        backend = TestApp.startBackend();
        Account other = new Account(backend, "other@blind.io");
        Account me = new Account(backend, "me@blind.io");
        other.call("PATCH", "api/users/" + other.id, "{\"isOnline\":true}");
        me.call("PATCH", "api/users/" + me.id, "{\"isOnline\":true}");
        DemoActivity main = Account.main();
        Account.tab(main, R.id.containerMessageFragment, com.elratec.renretro.fragment.messageconta.ContainerMessageFragment.class);
        // Waiting for the empty text proves the list was empty on screen before any chat exists.
        TestApp.waitFor(() -> main.findViewById(R.id.empty_text) != null && main.findViewById(R.id.empty_text).isShown());
        other.call("GET", "api/blind-chat/initiate", null);
        // me's initiate pairs with the other account's search and returns the new conversation's
        // id.
        String chat = me.call("GET", "api/blind-chat/initiate", null).getAsJsonObject("result")
                .getAsJsonObject("blindConversation").get("_id").getAsString();
        // No tap follows this message, so the list must change by itself while it is on screen.
        other.call("POST", "api/blind-chat/" + chat + "/messages", "{\"message\":\"hi\"}");
        RecyclerView list = main.findViewById(R.id.blind_message);
        // isShown also requires the list to replace the empty state, not merely to hold the item
        // while hidden.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.isShown());
    }
}
