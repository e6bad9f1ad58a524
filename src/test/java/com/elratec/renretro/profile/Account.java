package com.elratec.renretro.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.user.UserViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** Test support: an account signed up through the app, its REST view of the server, and the app's main screen. */
public final class Account {
    public final String token, id;
    private final String base;

    public Account(Backend backend, String email) {
        token = TestApp.signUp(email).getToken().getValue();
        base = backend.url();
        id = backend.userIdForToken(token);
    }

    /** Calls the server as this account; answers the JSON body, or {"status": code} for an error without one. */
    public JsonObject call(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(base + path))
                .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                .header("x-android-captcha-token", "test")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
        JsonObject json = response.body().startsWith("{") ? JsonParser.parseString(response.body()).getAsJsonObject() : new JsonObject();
        json.addProperty("httpStatus", response.statusCode());
        return json;
    }

    public JsonObject user() throws Exception {
        return call("GET", "api/users/" + id, null).getAsJsonObject("user");
    }

    /** The main screen the launcher leads a signed-in user to. */
    public static DemoActivity main() throws Exception {
        Activity start = TestApp.launch().get();
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null
                && DemoActivity.class.getName().equals(next[0].getComponent().getClassName()));
        DemoActivity main = Robolectric.buildActivity(DemoActivity.class, next[0]).setup().get();
        TestApp.waitFor(() -> UserViewModel.userX != null); // the screens act on the user the main screen fetched
        return main;
    }

    /** Taps a bottom tab and waits for its screen. */
    public static <T extends Fragment> T tab(DemoActivity main, int item, Class<T> type) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        return shows(main, type);
    }

    public static Fragment current(DemoActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the main screen shows a fragment of the given class. */
    public static <T extends Fragment> T shows(DemoActivity main, Class<T> type) {
        TestApp.waitFor(() -> type.isInstance(current(main)) && current(main).getView() != null);
        return type.cast(current(main));
    }
}
