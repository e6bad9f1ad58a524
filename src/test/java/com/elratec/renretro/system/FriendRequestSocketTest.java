/*
 * Signs up two users, opens the main screen and checks that the profile tab has no badge yet. It
 * then drives the backend over plain HTTP, using each user's bearer token. The asker's call search
 * is repeated until it creates a ticket, the asked user's search then matches the two into a call,
 * and the asker sends a friend request on that call. The test ends once a badge appears on the
 * profile tab.
 */
package com.elratec.renretro.system;

import static org.junit.Assert.assertNull;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.model.response.UserResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** A friend request that one user sends reaches the other user's main screen through the app's socket. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestSocketTest {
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
    public void friendRequestArrivesThroughTheSocket() throws Exception {
        // Only the asker's token string is kept, while the asked user's whole reply is kept
        // because its token is needed later.
        String asker = TestApp.signUp("asker@example.com").getToken().getValue();
        UserResponse asked = TestApp.signUp("asked@example.com");
        DemoActivity main = MainScreen.open();
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        assertNull(tabs.getBadge(R.id.profileTabFragment));
        // the asker's search finds someone online only once the asked user's socket is connected
        TestApp.waitFor(() -> call("GET", "api/calls/initiate", asker).contains("TICKET_CREATED"));
        // a friend request belongs to a call: the two are matched first, then the asker asks
        JsonObject found = JsonParser.parseString(call("GET", "api/calls/initiate", asked.getToken().getValue())).getAsJsonObject();
        // The call id is read from result.call._id in the asked user's search reply, which is
        // where a matching search puts the call.
        String callId = found.getAsJsonObject("result").getAsJsonObject("call").get("_id").getAsString();
        // The reply is not read; the badge wait below is what shows that the request took effect.
        call("PUT", "api/calls/" + callId + "/friendship", asker);
        TestApp.waitFor(() -> tabs.getBadge(R.id.profileTabFragment) != null);
    }

    /**
     * Sends the given method with an empty JSON object as its body, even for GET, along with the
     * bearer token. Any failure to send becomes an AssertionError, so the test fails there instead
     * of passing a checked exception up.
     */
    private String call(String method, String path, String token) {
        HttpRequest request = HttpRequest.newBuilder(URI.create(backend.url() + path)).header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + token).method(method, HttpRequest.BodyPublishers.ofString("{}")).build();
        try {
            return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
