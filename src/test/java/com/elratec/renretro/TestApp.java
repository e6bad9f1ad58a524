package com.elratec.renretro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elratec.renretro.di.module.UtilityModule;
import com.elratec.renretro.model.request.UserSignUpRequest;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.network.ApiRepository;
import com.elratec.renretro.network.ResponseListener;
import com.elratec.renretro.user.UserViewModel;
import com.elratec.renretro.utils.CallGameType;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.FriendManager;
import com.elratec.renretro.utils.UserAmount;
import com.elratec.renretro.utils.UserObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Test support: the backend replacement, the app's own sign-up, and a start from the manifest's launcher. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend replacement on a free loopback port and points the app's settings at it. */
    public static Backend startBackend() throws Exception {
        // the app's static caches start empty, as in a new process (one JVM runs all the tests)
        UserViewModel.userX = null;
        UserAmount.amount = -1;
        FriendManager.friendList = new ArrayList<>();
        Constants.callGameType = CallGameType.None;
        Constants.QBStatus = true;
        UserObject.missedCalls = new ArrayList<>();
        // a phone's earpiece and loudspeaker, where AudioSwitch looks for them
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true);
        shadowOf(app.getSystemService(AudioManager.class)).setOutputDevices(
                List.of(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        Backend backend = Backend.start(0);
        System.setProperty("renretro.api.url", backend.url());
        System.setProperty("renretro.socket.url", backend.socketUrl());
        return backend;
    }

    /** Signs up through the app's own ApiRepository, which stores the credential and the user as SignUpFragment's call does. */
    public static UserResponse signUp(String email) {
        Application app = RuntimeEnvironment.getApplication();
        ApiRepository api = new UtilityModule((BIDApp) app).provideApiRepository();
        AtomicReference<Object> result = new AtomicReference<>();
        api.signUp(new UserSignUpRequest(email, "secret-1", "en", "device-" + email), "captcha-token",
                new ResponseListener<UserResponse>() {
                    @Override
                    public void onResponseSuccess(UserResponse response) {
                        result.set(response);
                    }

                    @Override
                    public void loading(boolean value) {
                    }

                    @Override
                    public void onResponseFailed(int code, Throwable t) {
                        result.set(code);
                    }
                });
        waitFor(() -> result.get() != null);
        if (!(result.get() instanceof UserResponse)) throw new AssertionError("sign-up failed: " + result.get());
        return (UserResponse) result.get();
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER alias names, as the launcher does. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = pm.getActivityInfo(launch.getComponent(), 0);
        String target = info.targetActivity != null ? info.targetActivity : info.name;
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The view as a user sees it before touching it: fails when it is not shown, has no size, or lies outside its
     * window once a scrolling parent has brought it in.
     */
    public static View seen(View view) {
        ShadowLooper.idleMainLooper(); // the screen is drawn before a user looks at it
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has no size");
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError(name + " lies outside the window");
        return view;
    }

    /** Taps the view as a user does: only one that can be seen. */
    public static void tap(View view) {
        seen(view).performClick();
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
