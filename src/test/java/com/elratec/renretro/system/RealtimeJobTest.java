/*
 * Signs up a user, reads the session token the app stored under CREDENTIAL, and follows the start
 * screen to the main screen. Using that token over plain HTTP, it waits until the user's record
 * reports isOnline as true. It then signs the same account in again from outside the app, and the
 * main screen must react by starting StartActivity.
 */
package com.elratec.renretro.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.QuickBloxService;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.startflow.StartActivity;
import com.elratec.renretro.utils.BIDPersistanceLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** L1: the main screen's realtime connection shows the user online and ends the session when the account signs in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
        QuickBloxService.Companion.setQbUser(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void connectedUserIsOnlineAndASignInElsewhereOpensTheStartScreen() throws Exception {
        String id = TestApp.signUp("live@example.com").getUser().objectId;
        // The token comes from the app's own storage, so the HTTP calls below use the session the
        // app holds rather than a new one.
        String token = new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).storedValue("CREDENTIAL");
        Activity start = TestApp.launch().get();
        Activity demo = MainScreen.follow(start);
        TestApp.waitFor(() -> call("GET", "api/users/" + id, token, null).contains("\"isOnline\":true"));
        // This second sign-in of the same account, made with no bearer token, is the event the app
        // has to react to; its reply is not read.
        call("POST", "api/auth/login", null, "{\"username\":\"live@example.com\",\"password\":\"secret-1\"}");
        // peekNextStartedActivity leaves the intent in place for the assertion below to take.
        TestApp.waitFor(() -> shadowOf(demo).peekNextStartedActivity() != null);
        assertEquals(StartActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Unlike the helper in FriendRequestSocketTest, this one sends no body when body is null and
     * adds the Authorization header only when a token is given. It always sends an
     * x-android-captcha-token header, and it turns any failure to send into an AssertionError.
     */
    private String call(String method, String path, String token, String body) {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .header("Content-Type", "application/json").header("x-android-captcha-token", "test")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // Leaving this header out when token is null lets the same helper make the sign-in call
        // without a session.
        if (token != null) request.header("Authorization", "Bearer " + token);
        try {
            return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
