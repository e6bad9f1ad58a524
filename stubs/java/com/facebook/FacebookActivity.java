// Stand-in for the Facebook login SDK, not the real library: the login screen. There is no account to pick;
// the device's own account is chosen at once and the result carries the login request back.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, getIntent());
        finish();
    }
}
