/*
 * Signs up a user against a fresh backend before each test, then hands a RemoteMessage with a
 * title and a body straight to MyPushService, with no push delivery in between. The first test
 * reads the notification posted under id 124 and checks its title, its text and that its content
 * PendingIntent is immutable. It then builds DemoActivity from the intent a tap would send and
 * waits until its navigation reaches a destination. The second test checks that the same
 * notification names a channel the NotificationManager has registered.
 */
package com.elratec.renretro.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.navigation.Navigation;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.notification.MyPushService;
import com.huawei.hms.push.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** C4 through Huawei push: a push with a notification part shows in the tray, and a tap opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiPushTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        TestApp.signUp("hms-push@example.com");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void pushShowsANotificationThatOpensTheMainScreen() {
        MyPushService service = Robolectric.setupService(MyPushService.class);
        // Calling onMessageReceived directly tests only how the service handles a message, not how
        // one arrives.
        service.onMessageReceived(new RemoteMessage(null, "Ada", "poked you"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Both tests look the notification up by id 124, so the service has to post under that id
        // for them to find it.
        Notification shown = shadowOf(manager).getNotification(124);
        assertEquals("Ada", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("poked you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(shown.contentIntent).isImmutable()); // from API 31 one without a mutability flag throws
        // getSavedIntent returns the intent wrapped in the PendingIntent, which is what a tap on
        // the notification would deliver.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DemoActivity.class.getName(), tap.getComponent().getClassName());
        // Starting the activity from the tap intent shows that the screen really opens and sets up
        // navigation, not only that the intent names the right class.
        DemoActivity main = Robolectric.buildActivity(DemoActivity.class, tap).setup().get();
        TestApp.waitFor(() -> Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination() != null);
    }

    @Test
    public void pushNotificationHasAChannelSoAndroid8AndLaterShowIt() {
        Robolectric.setupService(MyPushService.class).onMessageReceived(new RemoteMessage(null, "Ada", "poked you"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String channel = shadowOf(manager).getNotification(124).getChannelId();
        assertNotNull(channel);
        // A channel id alone is not enough: the channel must also have been created on the
        // manager, because Android 8 and later do not show a notification whose channel does not
        // exist.
        assertNotNull(manager.getNotificationChannel(channel));
    }
}
