package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elratec.renretro.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Facebook login button of the sign-in screen logs this device in with the same opaque token each time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookLoginTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void loginButtonSignsInTheDeviceAndLogOutForgetsTheToken() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View signIn = LayoutInflater.from(activity).inflate(R.layout.fragment_signin, null);
        LoginButton button = signIn.findViewById(R.id.login_button);
        CallbackManager callbackManager = CallbackManager.Factory.create();
        button.setReadPermissions(Arrays.asList("email", "public_profile"));
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                events.add("success " + result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                events.add("error");
            }
        });

        String first = login(activity, button, callbackManager);
        assertTrue(first, first.startsWith("facebook-device-"));
        assertEquals(first, AccessToken.getCurrentAccessToken().getToken());
        assertEquals(first, login(activity, button, callbackManager));

        LoginManager.getInstance().logOut();
        assertNull(AccessToken.getCurrentAccessToken());
        button.performClick();
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        assertTrue(callbackManager.onActivityResult(requestCode, Activity.RESULT_CANCELED, null));
        assertEquals("cancel", events.get(events.size() - 1));
        assertNull(AccessToken.getCurrentAccessToken());
    }

    private String login(FragmentActivity activity, LoginButton button, CallbackManager callbackManager) {
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        FacebookActivity login = Robolectric.buildActivity(FacebookActivity.class, started.intent).create().get();
        assertTrue(callbackManager.onActivityResult(started.requestCode, shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent()));
        String last = events.get(events.size() - 1);
        assertTrue(last, last.startsWith("success "));
        return last.substring("success ".length());
    }
}
