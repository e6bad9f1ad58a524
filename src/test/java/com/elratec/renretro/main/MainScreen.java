package com.elratec.renretro.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elratec.renretro.model.response.UserResponse;

import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.Backend;

/** Test support: the launcher's start, followed to the main screen that StartActivity opens for a signed-in user. */
public final class MainScreen {
    private MainScreen() {
    }

    public static DemoActivity open() throws Exception {
        return follow(TestApp.launch().get());
    }

    /** The main screen that the start screen opens. */
    public static DemoActivity follow(Activity start) {
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        if (!DemoActivity.class.getName().equals(next[0].getComponent().getClassName()))
            throw new AssertionError("started " + next[0]);
        DemoActivity main = Robolectric.buildActivity(DemoActivity.class, next[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** What the backend replacement answers the user to GET path. */
    public static String get(Backend backend, UserResponse user, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + user.getToken().getValue());
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A view of the newest window the app added (a popup or balloon) with the given id. */
    @SuppressWarnings("unchecked")
    public static View popupView(int id) throws Exception {
        ShadowLooper.idleMainLooper();
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no window shows view " + id);
    }
}
