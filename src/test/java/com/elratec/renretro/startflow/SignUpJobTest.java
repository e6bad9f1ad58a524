/*
 * Runs the sign-up path from the welcome screen. The sign-up activity is built from the intent the
 * start activity fired, and its three fields are filled with matching passwords. The terms dialog
 * is then accepted and the captcha answered. After MainScreen.follow, the credential the activity
 * stored must be a token the backend maps to a user.
 */
package com.elratec.renretro.startflow;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.main.MainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;

/** A2: a new user signs up from the welcome screen with an e-mail, accepts the terms, answers the captcha and gets the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SignUpJobTest {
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
    public void signUpWithEmailAndCaptchaOpensTheMainScreen() throws Exception {
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignUp) != null);
        TestApp.tap(start.findViewById(R.id.btnSignUp));
        BaseActivity signUp = Robolectric.buildActivity(SignUpActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((EditText) signUp.findViewById(R.id.et_email)).setText("new@example.com");
        ((EditText) signUp.findViewById(R.id.et_password)).setText("secret-1");
        ((EditText) signUp.findViewById(R.id.et_confirm_password)).setText("secret-1");
        TestApp.tap(signUp.findViewById(R.id.btn_sign_up));
        // Idling lets the dialog that follows the tap appear before getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.accept_term));
        // The terms are accepted before this call, so the captcha dialog is the latest one when
        // Captcha.answer reads it.
        Captcha.answer();
        MainScreen.follow(signUp);
        assertNotNull(backend.userIdForToken(signUp.getPersistanceLayer().storedValue("CREDENTIAL")));
    }
}
