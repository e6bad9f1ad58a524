package com.elratec.renretro.startflow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.utils.BIDPersistanceLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** A3: a user with an account signs in again from the welcome screen; wrong input shows the app's own errors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class SignInJobTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
        TestApp.signUp("back@example.com");
        new BIDPersistanceLayer(RuntimeEnvironment.getApplication()).removeTkn();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void signInWithTheRightPasswordOpensTheMainScreen() throws Exception {
        // The only check here is that MainScreen.follow completes from the sign-in activity.
        MainScreen.follow(signIn("back@example.com", "secret-1"));
    }

    @Test
    public void wrongPasswordAndEmptyEmailShowTheAppsErrors() throws Exception {
        signIn("back@example.com", "wrong-pass");
        TestApp.waitFor(() -> message() != null);
        // The whole message is compared, including its leading code and the HTTP status line.
        assertEquals("103 - HTTP 401 Unauthorized", message());
        // The second signIn launches the app again; the empty-field message is read right after
        // it, without waiting.
        signIn("", "secret-1");
        assertEquals("Email veya şifre boş olamaz!", message());
    }

    /** The message of the dialog on screen, if it has one. */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The result is null when there is no dialog, the latest dialog is not showing, or its
        // message is empty, so waiting on message() != null keeps polling until a dialog with text
        // is up.
        CharSequence message = dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage();
        return message == null || message.length() == 0 ? null : message.toString();
    }

    /**
     * Each call launches the app anew and returns the sign-in activity itself, not the screen that
     * follows it.
     */
    private BaseActivity signIn(String email, String password) throws Exception {
        Activity start = TestApp.launch().get();
        TestApp.waitFor(() -> start.findViewById(R.id.btnSignIn) != null);
        TestApp.tap(start.findViewById(R.id.btnSignIn));
        BaseActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((EditText) signIn.findViewById(R.id.et_email)).setText(email);
        ((EditText) signIn.findViewById(R.id.et_password_sign_in)).setText(password);
        TestApp.tap(signIn.findViewById(R.id.btn_login));
        Captcha.answer();
        return signIn;
    }
}
