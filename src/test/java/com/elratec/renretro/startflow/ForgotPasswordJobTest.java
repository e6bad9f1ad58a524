/*
 * Walks the forgot-password path. Setup signs up an account and then removes the stored token, so
 * launch shows the welcome screen with its sign-in button. The test builds each screen from the
 * intent started by the one before it (sign-in, then forgot-password), types the signed-up address
 * and waits for the mail-sent text.
 */
package com.elratec.renretro.startflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.utils.BIDPersistanceLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** A7: a user who forgot the password asks for a reset mail from the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
        TestApp.signUp("forgot@example.com");
        // With a stored token, launch would go to the main screen instead of showing the sign-in
        // button.
        new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).removeTkn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void resetRequestShowsTheMailSentBanner() throws Exception {
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignIn) != null);
        TestApp.tap(start.findViewById(R.id.btnSignIn));
        // Started activities are not run by themselves, so each step takes the intent that the
        // last activity started and builds its target with setup().
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        TestApp.tap(signIn.findViewById(R.id.btn_forgot_password));
        Intent next = shadowOf(signIn).getNextStartedActivity();
        Activity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        ((EditText) forgot.findViewById(R.id.email)).setText("forgot@example.com");
        TestApp.tap(forgot.findViewById(R.id.btnSendPassword));
        String sent = forgot.getString(R.string.password_going_to_email_address);
        // The mail-sent string may appear anywhere in the forgot-password window.
        TestApp.waitFor(() -> TestApp.texts(forgot.getWindow().getDecorView()).contains(sent));
    }
}
