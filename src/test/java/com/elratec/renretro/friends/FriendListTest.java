package com.elratec.renretro.friends;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.Backend;

/** G1: a friend made through a call request and its accept shows in the Friends sub-tab of the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void friendShowsInTheFriendsTab() throws Exception {
        String token = TestApp.signUp("me@example.com").getToken().getValue();
        Friend friend = new Friend(backend, "friend@example.com");
        friend.requestFriendship(token, true);
        Activity main = openMain();
        main.findViewById(R.id.profileTabFragment).performClick();
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).contains(friend.nickname));
    }

    static Activity openMain() throws Exception {
        Activity start = TestApp.launch().get();
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = Shadows.shadowOf(start).getNextStartedActivity()) != null);
        System.out.println("NEXT: " + next[0]);
        return Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
    }
}
