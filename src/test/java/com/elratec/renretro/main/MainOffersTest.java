/*
 * Each test signs up a fresh user on its own backend, opens the main screen and checks one offer
 * on it: the ad banner, the gift box video, gold spent on an ad-free period, a running pass, the
 * gold campaign dialog and the maintenance notice with its restart. Most checks read both the
 * screen and the server's answer to a GET. The gold campaign depends on a remote config value and
 * a Constants flag, which outlive a single test, so both are cleared after each one.
 */
package com.elratec.renretro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.user.UserViewModel;
import com.elratec.renretro.ui.newdesign.dialogs.GoldCampainDialog;
import com.elratec.renretro.utils.Constants;
import com.elratec.renretro.utils.UserAmount;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import backend.Backend;

/** B2-B7: ads, the gift box, the ad-free period, the pass, the gold campaign, the maintenance notice and the restart after it on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainOffersTest {
    private Backend backend;
    private UserResponse me;

    @Before
    public void start() throws Exception {
        backend = TestApp.startBackend();
        me = TestApp.signUp("offers@example.com");
    }

    @After
    public void stop() {
        // Without this reset the campaign dialog could appear in later tests and hide the dialogs
        // they wait for.
        FirebaseRemoteConfig.getInstance().setActiveValue("AND_GOLD_CAMPAIN_DIALOG", null);
        Constants.INSTANCE.setCampainDialog(false);
        backend.stop();
    }

    /** The main screen once it has fetched this user. */
    private static DemoActivity mainScreen() throws Exception {
        DemoActivity main = MainScreen.open();
        // getPrinerelUtil becomes non-null only after the screen fetched its user, so callers get
        // a screen with the user's data.
        TestApp.waitFor(() -> main.getPrinerelUtil() != null);
        return main;
    }

    /**
     * Returns the showing dialog opened after the given one; the given one is what was newest
     * before the tap.
     */
    private static Dialog nextDialog(Dialog after) {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches every shown dialog, not only the newest, and returns the first still showing whose
     * views contain the text, or null when none does.
     */
    private Dialog shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && TestApp.texts(d.getWindow().getDecorView()).contains(text)) return d;
        return null;
    }

    @Test
    public void userWithoutPlusSeesTheBanner() throws Exception {
        ViewGroup ads = mainScreen().findViewById(R.id.lytAddContainer);
        // One child in the visible container is the banner a user without Plus receives.
        TestApp.waitFor(() -> ads.getVisibility() == View.VISIBLE && ads.getChildCount() == 1);
    }

    @Test
    public void giftBoxVideoEarnsAFriendRequest() throws Exception {
        View giftBox = mainScreen().findViewById(R.id.animation_view);
        TestApp.waitFor(() -> giftBox.getVisibility() == View.VISIBLE);
        TestApp.tap(giftBox);
        TestApp.waitFor(() -> MainScreen.get(backend, me, "api/users/" + me.getUser().objectId).contains("\"availableFriendRequest\":4"));
        // The server's claim period is 0 hours: once the app holds the claim, the next video earns a friend request again.
        TestApp.waitFor(() -> UserViewModel.userX.getLastVideoAwardFriendRequest() > 0);
        // The second tap counts only after the claim from the first is held, and it must raise the
        // count from 4 to 5.
        TestApp.tap(giftBox);
        TestApp.waitFor(() -> MainScreen.get(backend, me, "api/users/" + me.getUser().objectId).contains("\"availableFriendRequest\":5"));
    }

    @Test
    public void adFreePeriodBoughtWithGoldHidesTheAds() throws Exception {
        backend.addGold(me.getUser().objectId, 10, "test"); // 30, the server's price
        DemoActivity main = mainScreen();
        // The app must show 30 before the offer opens, so the offer can be paid.
        TestApp.waitFor(() -> UserAmount.amount == 30);
        View ads = main.findViewById(R.id.lytAddContainer);
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(main.findViewById(R.id.noAdsLottie));
        TextView offer = nextDialog(before).findViewById(R.id.action);
        assertEquals(main.getString(R.string.buyAds, "30", "24"), offer.getText().toString()); // price, hours the server grants
        TestApp.tap(offer);
        TestApp.waitFor(() -> ads.getVisibility() == View.GONE);
        // The server, not only the screen, must record the ad-free period as active.
        assertTrue(MainScreen.get(backend, me, "api/users/no_ads/details").contains("\"status\":true"));
    }

    @Test
    public void runningPassShowsItsTimeLeft() throws Exception {
        // The backend knows the token before the app-less request below redeems it, so the pass
        // starts without the store.
        backend.registerPurchase("pass-token", "renretro.pass.30");
        HttpRequest bought = HttpRequest.newBuilder(URI.create(backend.url() + "api/payments/pass"))
                .header("Authorization", "Bearer " + me.getToken().getValue()).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"data\":{\"purchaseToken\":\"pass-token\"},\"signature\":\"\",\"type\":\"GOOGLE\"}")).build();
        // The body has the shape the payment endpoint takes, with an empty signature; anything but
        // 200 means the pass was not started.
        assertEquals(200, HttpClient.newHttpClient().send(bought, HttpResponse.BodyHandlers.ofString()).statusCode());
        DemoActivity main = mainScreen();
        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(main.findViewById(R.id.passCall));
        String left = ((TextView) nextDialog(before).findViewById(R.id.action)).getText().toString();
        // The timer may tick before the read, so 30:00 and any 29:ss pass.
        assertTrue(left, left.matches("29:\\d\\d|30:00"));
    }

    @Test
    public void goldCampaignLeadsToTheGoldPage() throws Exception {
        FirebaseRemoteConfig.getInstance().setActiveValue("AND_GOLD_CAMPAIN_DIALOG", "1"); // the campaign is on
        DemoActivity main = mainScreen();
        GoldCampainDialog[] campaign = new GoldCampainDialog[1];
        TestApp.waitFor(() -> {
            // Every shown dialog is scanned because another dialog may be newer than the campaign
            // one.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof GoldCampainDialog && d.isShowing()) campaign[0] = (GoldCampainDialog) d;
            return campaign[0] != null;
        });
        TestApp.tap(campaign[0].findViewById(R.id.upgrade_button));
        Intent next;
        // Started intents are taken one by one until the one for InAppPurchaseActivity, skipping
        // others the screen started.
        do next = shadowOf(main).getNextStartedActivity();
        while (!InAppPurchaseActivity.class.getName().equals(next.getComponent().getClassName()));
        // The intent carries the page type, which must select the gold page.
        assertEquals(InAppPurchaseType.GOLD_PURCHASE, next.getSerializableExtra("InAppPurchaseType"));
    }

    @Test
    public void quickBloxDownShowsTheMaintenanceNoticeItsEndARestart() throws Exception {
        DemoActivity main = MainScreen.open();
        String notice = main.getString(R.string.modeMaintanence), restart = main.getString(R.string.restart);
        // Sent again until the screen's realtime channel has it; after the notice the app ignores repeats.
        TestApp.waitFor(() -> {
            backend.setConfig("QBStatus", true);
            return shown(notice) != null;
        });
        // Ending the outage must lead to the restart dialog.
        backend.setConfig("QBStatus", false);
        Dialog[] d = new Dialog[1];
        TestApp.waitFor(() -> (d[0] = shown(restart)) != null);
        TestApp.tap(d[0].findViewById(R.id.close));
        // The restart is expected to start the launcher's own activity, so only components are
        // compared.
        Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && launcher.getComponent().equals(next[0].getComponent()));
        // The old main screen must close as the app starts again.
        assertTrue(main.isFinishing());
    }
}
