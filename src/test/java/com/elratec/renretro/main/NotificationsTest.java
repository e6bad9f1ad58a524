/*
 * Checks under Robolectric that a server notification shows as a badge count on the bottom
 * navigation and as a row in the notifications tab, and that swiping that row removes it from the
 * list and from the server. Setup starts a fresh backend, signs up one user and requests a
 * password reset over raw HTTP, which gives the server one notification for the badge and list
 * checks. openTab is the path both tests take to reach the filled list, and serverNotifications
 * reads the server's view after the swipe.
 */
package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.notification.NotificationTabFragmentKt;
import com.elratec.renretro.model.response.UserResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** C1 read notifications (badge, list), C3 dismiss one by swiping. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private Backend backend;
    private UserResponse me;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        me = TestApp.signUp("notes@example.com");
        // A password reset request leaves the user a server notification.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "api/auth/resetPassword").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write("{\"username\":\"notes@example.com\"}".getBytes(StandardCharsets.UTF_8));
        }
        // If the reset request fails, the tests stop here, before the app is opened.
        assertEquals(200, c.getResponseCode());
    }

    @After
    public void stop() {
        backend.stop();
    }

    private RecyclerView openTab(DemoActivity main) {
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // The badge must exist before its number is read, and the count of 1 matches the single
        // reset notification made in setup.
        TestApp.waitFor(() -> nav.getBadge(R.id.notificationTabFragment) != null
                && nav.getBadge(R.id.notificationTabFragment).getNumber() == 1);
        TestApp.tap(main.findViewById(R.id.notificationTabFragment));
        // A one-element array lets the lambda hand the found list back out, since a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitFor(() -> (list[0] = main.findViewById(R.id.notifications)) != null
                && TestApp.texts(list[0]).contains("a password reset was requested"));
        return list[0];
    }

    private String serverNotifications() {
        return MainScreen.get(backend, me, "api/users/" + me.getUser().getObjectId() + "/notifications");
    }

    @Test
    public void notificationTabListsTheServersNotifications() throws Exception {
        openTab(MainScreen.open());
    }

    @Test
    public void swipingANotificationRemovesIt() throws Exception {
        DemoActivity main = MainScreen.open();
        RecyclerView list = openTab(main);
        NotificationTabFragmentKt tab = (NotificationTabFragmentKt) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // Calls the fragment's swipe callback directly on the first row instead of dragging it.
        // That row is the reset notification openTab waited for.
        tab.getItemTouchHelperCallback().onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The exact empty JSON reply shows the dismissal reached the server, not just the adapter.
        TestApp.waitFor(() -> serverNotifications().equals("{\"notifications\":[]}"));
    }
}
