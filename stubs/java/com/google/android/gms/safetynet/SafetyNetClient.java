// Stand-in for SafetyNet (SafetyNetClient), not the real library: the reCAPTCHA is passed by this device, and the
// token is an opaque one made once per device (kept in the app's preferences).
package com.google.android.gms.safetynet;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class SafetyNetClient {
    private final Context context;

    SafetyNetClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) return Tasks.forException(new IllegalArgumentException("site key missing"));
        SharedPreferences p = context.getSharedPreferences("standin_safetynet", Context.MODE_PRIVATE);
        String device = p.getString("device", null);
        if (device == null) {
            device = UUID.randomUUID().toString();
            p.edit().putString("device", device).apply();
        }
        return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse("recaptcha-device-" + device));
    }
}
