/*
 * Drives the app's messaging service and start activity under Robolectric to check how pushes are
 * handled. One test feeds the service a data message, inspects what the shadowed
 * NotificationManager holds, and follows the notification's content intent into the app. The other
 * builds a launcher intent carrying a deeplink extra and checks which navigation destination the
 * main screen ends on. Each test gets a fresh backend and a signed-up user, so the start flow can
 * lead on to the main screen.
 */
package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.navigation.Navigation;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.notification.BIDMessagingService;
import com.elratec.renretro.startflow.StartActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/** C4 a push shows in the tray and opens the app; C2 a push's deep link opens its tab. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        TestApp.signUp("push@example.com");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void pushShowsANotificationThatOpensTheApp() {
        BIDMessagingService service = Robolectric.setupService(BIDMessagingService.class);
        // The message carries only a data map with a title and a body, so whatever is shown comes
        // from the service's own handling of those keys.
        service.onMessageReceived(new RemoteMessage("m1", null, Map.of("title", "Ada", "body", "poked you")));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The test expects the service to post under id 123. For any other id, getNotification
        // returns null and the next line would throw.
        Notification shown = shadowOf(manager).getNotification(123);
        assertEquals("poked you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        // The pending intent is not fired. Its saved intent builds the start activity, so the app
        // is entered through the same intent a tap would send.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        MainScreen.follow(Robolectric.buildActivity(StartActivity.class, tap).setup().get());
    }

    @Test
    public void deepLinkOfAPushOpensItsTab() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("deeplink", "renretro://friendlist");
        // Setting the component explicitly makes the intent target the same activity class that is
        // built below.
        launch.setClassName(RuntimeEnvironment.getApplication(), StartActivity.class.getName());
        DemoActivity main = MainScreen.follow(Robolectric.buildActivity(StartActivity.class, launch).setup().get());
        // To pass, the deep link must lead to the profile tab's destination.
        TestApp.waitFor(() -> Navigation.findNavController(main, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.profileTabFragment);
    }
}
