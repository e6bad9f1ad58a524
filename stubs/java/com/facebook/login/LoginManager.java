// Stand-in for the Facebook login SDK, not the real library: a login opens the stand-in login screen for a
// result; the result signs in this device, whose access token is an opaque token made once per device (kept
// in the app's preferences), which the backend stand-in takes as the identity.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

/**
 * Unlike the Facebook SDK, no account or server is involved: the requested permissions are only
 * carried through the login screen and are never granted or checked, and logOut clears only the
 * current token.
 */
public class LoginManager {
    static final int REQUEST_CODE = 0x0FB0;
    private static final String EXTRA_PERMISSIONS = "standin.facebook.permissions";
    private static final String PREFS = "standin_facebook_login";
    private static LoginManager instance;
    private Context context;

    public static LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> onResult(resultCode, data, callback));
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        fragment.startActivityForResult(loginIntent(fragment.requireContext(), permissions), REQUEST_CODE);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(loginIntent(activity, permissions), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private Intent loginIntent(Context from, Collection<String> permissions) {
        context = from.getApplicationContext();
        return new Intent(from, FacebookActivity.class).putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    }

    private void onResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        } else if (data == null || !data.hasExtra(EXTRA_PERMISSIONS) || context == null) {
            callback.onError(new FacebookException("The login result carries no login request"));
        } else {
            String device = deviceId();
            AccessToken token = new AccessToken("facebook-device-" + device, device);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
    }

    private String deviceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String device = prefs.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            prefs.edit().putString("device", device).apply();
        }
        return device;
    }
}
