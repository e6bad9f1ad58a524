// Stand-in for Google Sign-In (play-services-auth, the sign-in screen), not the real library: there is no account picker; the device's own account is chosen
// at once and the result carries the sign-in request back.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
