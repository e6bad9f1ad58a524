// Stand-in for Google Sign-In (play-services-auth, GoogleSignIn), not the real library: the account is this device's; its ID token is an opaque token made
// once per device (kept in the app's preferences), which the backend stand-in takes as the identity.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Unlike Google Sign-In, the email is built from the first eight characters of the device UUID
 * under device.invalid. An account that getLastSignedInAccount restores after a process restart
 * always carries both an ID token and an email, whatever the sign-in asked for.
 */
public final class GoogleSignIn {
    static final String EXTRA_SERVER_CLIENT_ID = "standin.google.serverClientId";
    static final String EXTRA_REQUEST_EMAIL = "standin.google.requestEmail";
    private static final String PREFS = "standin_google_signin";
    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        if (!prefs(context).getBoolean("signedIn", false)) lastAccount = null; // signed in on this device only
        else if (lastAccount == null) lastAccount = account(context, true, true);
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_REQUEST_EMAIL)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        Context context = appContext();
        if (context == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR)));
        GoogleSignInAccount account = account(context, data.getStringExtra(EXTRA_SERVER_CLIENT_ID) != null,
                data.getBooleanExtra(EXTRA_REQUEST_EMAIL, false));
        prefs(context).edit().putBoolean("signedIn", true).apply();
        lastAccount = account;
        return Tasks.forResult(account);
    }

    static void signOut(Context context) {
        lastAccount = null;
        prefs(context).edit().putBoolean("signedIn", false).apply();
    }

    private static GoogleSignInAccount account(Context context, boolean withIdToken, boolean withEmail) {
        SharedPreferences p = prefs(context);
        String device = p.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            p.edit().putString("device", device).apply();
        }
        return new GoogleSignInAccount(device, withIdToken ? "google-device-" + device : null,
                withEmail ? device.substring(0, 8) + "@device.invalid" : null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
