/*
 * Signs a user up on a backend started for each test and opens the main screen through the
 * launcher. One test taps each of the five bottom tabs and waits until the navigation controller
 * reaches the destination with the same id. The other makes a friend, has the friend open a
 * conversation and post into it, and waits for a badge on the messages tab.
 */
package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;

import androidx.navigation.Navigation;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.friends.Friend;
import com.elratec.renretro.profile.Account;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** B1: after sign-in the main screen shows the five tabs; each opens its screen; a friend's message badges its tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void eachBottomTabOpensItsScreen() throws Exception {
        TestApp.signUp("tabs@example.com");
        DemoActivity main = MainScreen.open();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // The menu must hold exactly five items, one for each destination below.
        assertEquals(5, nav.getMenu().size());
        int[] tabs = {R.id.notificationTabFragment, R.id.topicsTabFragment, R.id.callStateFragment,
                R.id.containerMessageFragment, R.id.profileTabFragment};
        // Each tab's menu id equals its destination id, so the wait compares them directly.
        for (int tab : tabs) {
            TestApp.tap(main.findViewById(tab));
            TestApp.waitFor(() -> Navigation.findNavController(main, R.id.nav_host_fragment)
                    .getCurrentDestination().getId() == tab);
        }
    }

    @Test
    public void messageFromAFriendBadgesTheMessagesTab() throws Exception {
        // Two users on the same backend: me receives the message, pal sends it after befriending
        // me.
        Account me = new Account(backend, "badge@example.com");
        Friend pal = new Friend(backend, "pal@example.com");
        pal.befriend(me);
        backend.addGold(pal.id, 10, "test");
        // The new conversation's id is read from the JSON answer and used in the message path.
        String conversation = pal.call("POST", "api/conversations", "{\"friendId\":\"" + me.id + "\"}")
                .getAsJsonObject("conversation").get("_id").getAsString();
        BottomNavigationView nav = MainScreen.open().findViewById(R.id.navigation);
        // Sent again (about each second) until the screen's realtime channel has it.
        int[] polls = {0};
        TestApp.waitFor(() -> {
            // Posts on the first poll and then on every 15th, e.g. polls 0, 15 and 30, so repeats
            // are spaced out; the wait ends once the tab has a badge.
            if (polls[0]++ % 15 == 0) pal.call("POST", "api/conversations/" + conversation + "/messages", "{\"message\":\"hi\"}");
            return nav.getBadge(R.id.containerMessageFragment) != null;
        });
    }
}
