/*
 * Drives the settings screen of the running app against a local backend that is started before
 * each test and stopped after it. Setup creates an Account for one e-mail, opens the profile tab
 * and taps its settings row, then keeps the backend, the account, the main activity and the
 * settings fragment in fields that every test reads. Each test taps one settings row and checks
 * what the screen shows, and it often also checks the server's answer through me.call.
 */
package com.elratec.renretro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.fragment.profile.ProfileTabFragment;
import com.elratec.renretro.fragment.renewpassword.RenewPasswordFragment;
import com.elratec.renretro.fragment.settings.SettingsFragment;
import com.elratec.renretro.fragment.transactionPage.TransactionFragment;
import com.elratec.renretro.fragment.webview.WebViewFragment;
import com.elratec.renretro.startflow.StartActivity;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.user.UserViewModel;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** J5-J8, J10-J12: the settings screen, opened from the profile tab of the launched app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Started in openSettings and stopped in stop; tests also seed it directly through addGold,
     * registerPurchase and expireSession.
     */
    private Backend backend;
    /**
     * The account the app runs as; its id and token feed the backend seeding calls, and its call
     * method sends raw requests so a test can read the server's state.
     */
    private Account me;
    private DemoActivity main;
    private SettingsFragment settings;

    @Before
    public void openSettings() throws Exception {
        // The backend must be running before the Account is built against it and before launch
        // opens the app.
        backend = TestApp.startBackend();
        me = new Account(backend, "me@profile.io");
        launch();
    }

    /**
     * Also called again by plusUserSwitchesToTheProIcon to reopen the app; it reassigns main and
     * settings, so every later lookup goes through the new screen.
     */
    private void launch() throws Exception {
        main = Account.main();
        // Finds the profile tab fragment in main, taps its settings view, and then takes the
        // SettingsFragment that main shows.
        TestApp.tap(Account.tab(main, R.id.profileTabFragment, ProfileTabFragment.class).requireView().findViewById(R.id.settings));
        settings = Account.shows(main, SettingsFragment.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Taps a row of the current settings fragment by id and then idles the main looper, so work
     * posted by the click, such as dialogs or navigation, has run before the test looks.
     */
    private void click(int id) {
        TestApp.tap(settings.requireView().findViewById(id));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void helpOpensTheFaqPage() {
        click(R.id.container_help);
        // The expected URL is read from the url_faq resource; the WebView shadow reports the last
        // URL handed to it.
        WebViewFragment web = Account.shows(main, WebViewFragment.class);
        android.webkit.WebView view = (android.webkit.WebView) web.requireView().findViewById(R.id.webview);
        assertEquals(main.getString(R.string.url_faq), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void newPasswordSignsIn() throws Exception {
        // Both fields get the same value so the screen's match check passes; success is judged by
        // the success text in the latest dialog and by the server accepting a login with the new
        // password.
        click(R.id.container_password);
        RenewPasswordFragment page = Account.shows(main, RenewPasswordFragment.class);
        ((EditText) page.requireView().findViewById(R.id.etPassword)).setText("fresh-pass-7");
        ((EditText) page.requireView().findViewById(R.id.etConfirmPassword)).setText("fresh-pass-7");
        TestApp.tap(page.requireView().findViewById(R.id.saveBtn));
        String done = main.getString(R.string.renewpass_success);
        // Both null checks keep the condition false until a dialog exists; its whole view tree is
        // searched for the success string.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(done));
        // A 200 shows the server stored the new password, not only that the dialog appeared.
        assertEquals(200, me.call("POST", "api/auth/login", "{\"username\":\"me@profile.io\",\"password\":\"fresh-pass-7\"}")
                .get("httpStatus").getAsInt());
    }

    @Test
    public void newPasswordTheServerRejectsTellsTheUser() {
        click(R.id.container_password);
        RenewPasswordFragment page = Account.shows(main, RenewPasswordFragment.class);
        ((EditText) page.requireView().findViewById(R.id.etPassword)).setText("abcde"); // 4 letters pass the screen, the server wants 6
        ((EditText) page.requireView().findViewById(R.id.etConfirmPassword)).setText("abcde");
        TestApp.tap(page.requireView().findViewById(R.id.saveBtn));
        String fail = main.getString(R.string.renewpass_fail);
        // The failure text is looked for anywhere in the activity window, not only in a dialog.
        TestApp.waitFor(() -> TestApp.texts(main.getWindow().getDecorView()).contains(fail));
    }

    @Test
    public void goldTransactionsAreListed() {
        // Gives this account one gold entry of 40 before the page opens, so the list has a row to
        // load.
        backend.addGold(me.id, 40, "sendGold");
        click(R.id.container_gold_transaction);
        TransactionFragment page = Account.shows(main, TransactionFragment.class);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Passes once the adapter is set and holds any item; the row contents are not checked.
        TestApp.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void plusUserSwitchesToTheProIcon() throws Exception {
        backend.registerPurchase("plus-token-1", "renretro.plus.monthly");
        // Registers a purchase token on the backend and posts it to api/payments as this user; a
        // 200 makes the account a plus user on the server before the app reloads.
        assertEquals(200, me.call("POST", "api/payments", "{\"data\":{\"purchaseToken\":\"plus-token-1\"}}").get("httpStatus").getAsInt());
        UserViewModel.userX = null; // the app starts again, as a new process: no user fetched yet
        // Rebuilds the main activity and the settings screen, so they read the user from the
        // server again.
        launch();
        // The text6 label showing the premium dialog title is taken as the sign that the screen
        // sees a plus user; only after that is the switch tapped.
        TestApp.waitFor(() -> settings.requireView().<android.widget.TextView>findViewById(R.id.text6).getText()
                .toString().equals(main.getString(R.string.avatar_premium_dialog_title)));
        click(R.id.iconSwitch);
        // Two launcher components are checked: PRO must end up enabled and STANDARD disabled.
        PackageManager pm = main.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(main, "com.elratec.renretro.PRO")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(main, "com.elratec.renretro.STANDARD")));
    }

    @Test
    public void proIconStaysOffForAUserWithoutPlus() {
        click(R.id.iconSwitch);
        // Without a purchase the tap leaves a dialog showing, and PRO may be in any state except
        // enabled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(main.getPackageManager().getComponentEnabledSetting(new ComponentName(main, "com.elratec.renretro.PRO"))
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    @Test
    public void signOutReturnsToTheWelcomeScreen() throws Exception {
        click(R.id.container_ext);
        // Wall time is taken just before the dialog's action is tapped; more than 3000 ms fails
        // the first assert.
        long clicked = System.currentTimeMillis();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.action));
        assertTrue("sign-out waited on the realtime client", System.currentTimeMillis() - clicked < 3000);
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        // The next started activity must target the same component as the package's launch intent.
        assertEquals(main.getPackageManager().getLaunchIntentForPackage(main.getPackageName()).getComponent(), next.getComponent());
        // That intent is then run as StartActivity to check that its nav host reaches
        // welcomeFragment.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(start, R.id.my_nav_host_fragment);
        TestApp.waitFor(() -> nav.getCurrentDestination().getId() == R.id.welcomeFragment);
    }

    @Test
    public void deleteAccountRemovesItOnTheServer() throws Exception {
        // The app deletes the user it holds in its static cache: wait until that is this account, not an earlier test's.
        TestApp.waitFor(() -> UserViewModel.userX != null && me.id.equals(UserViewModel.userX.id));
        // Deletion is confirmed through the captcha dialog; success is polled as this user's GET
        // turning 401, and then a login with the account's password must also return 401.
        confirmDeletion();
        TestApp.waitFor(() -> {
            // Any exception from call is wrapped in an AssertionError, which the lambda may throw.
            try {
                return me.call("GET", "api/users/" + me.id, null).get("httpStatus").getAsInt() == 401;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(401, me.call("POST", "api/auth/login", "{\"username\":\"me@profile.io\",\"password\":\"secret-1\"}")
                .get("httpStatus").getAsInt());
    }

    /** Taps Delete account, types the captcha's code and confirms; returns the confirmation dialog. */
    private Dialog confirmDeletion() throws Exception {
        // Opens the deletion dialog; the captcha view is the first child of captcha_layout.
        click(R.id.container_deleteAccount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Object captcha = ((android.view.ViewGroup) dialog.findViewById(R.id.captcha_layout)).getChildAt(0);
        // Its declared getCode method is reached by reflection, and setAccessible allows the call
        // if it is not public, so the typed text equals the code the captcha holds.
        java.lang.reflect.Method code = captcha.getClass().getDeclaredMethod("getCode");
        code.setAccessible(true);
        ((EditText) dialog.findViewById(R.id.edittextVerify)).setText((String) code.invoke(captcha));
        TestApp.tap(dialog.findViewById(R.id.action));
        // Returning the dialog lets a caller tell it apart from any dialog shown afterwards.
        return dialog;
    }

    @Test
    public void deleteAccountThatFailsTellsTheUser() throws Exception {
        TestApp.waitFor(() -> UserViewModel.userX != null && me.id.equals(UserViewModel.userX.id));
        backend.expireSession(me.token); // the session runs out before the user confirms
        Dialog dialog = confirmDeletion();
        // The error must come in a new dialog, not the confirmation dialog, and that new dialog
        // must be showing with the fixed failure text.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()
                && TestApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Hesap silinemedi. Lütfen tekrar deneyin."));
        // After a failed deletion the main activity must still be open.
        assertTrue(!main.isFinishing());
    }

    @Test
    public void plusEntryOpensTheSubscriptionPage() {
        click(R.id.container_blindidplus);
        // Only the class name of the started activity's target is compared.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InAppPurchaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
