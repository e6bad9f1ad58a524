/*
 * Makes the app believe it holds enough gold while the server holds none, then follows the ad-free
 * offer through the server's refusal. The balance is first raised to 30 and the main screen waits
 * until it shows that amount; only then is the gold taken away on the server. Tapping the offer
 * and the dialog that follows must start the purchase activity on its gold destination.
 */
package com.elratec.renretro.gold;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.utils.UserAmount;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** K5: the server refuses a gold payment for lack of gold (3000); the prompt leads to the gold page. */
@RunWith(RobolectricTestRunner.class)
public class NotEnoughGoldTest {
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Waits for a showing dialog other than the given one; passing the dialog that was newest
     * before a tap, even null, returns only the dialog that the tap opened.
     */
    private static Dialog nextDialog(Dialog after) {
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != after && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void goldRefusedByTheServerLeadsToTheGoldPage() throws Exception {
        backend = TestApp.startBackend();
        UserResponse me = TestApp.signUp("nogold@test.io");
        String userId = me.getUser().objectId;
        // Tops up to exactly 30 whatever the sign-up balance is, e.g. a balance of 20 gets 10
        // added.
        backend.addGold(userId, 30 - Integer.parseInt(GoldPages.balance(backend, me)), "test"); // the ad-free price
        DemoActivity main = MainScreen.open();
        // The app must have loaded the 30 before the server's gold is removed, otherwise it would
        // not offer the payment.
        TestApp.waitFor(() -> UserAmount.amount == 30 && main.getPrinerelUtil() != null);
        backend.addGold(userId, -30, "test"); // spent elsewhere: the app still shows 30

        Dialog before = ShadowDialog.getLatestDialog();
        TestApp.tap(main.findViewById(R.id.noAdsLottie));
        Dialog offer = nextDialog(before);
        // Accepting the offer sends the payment, which the server refuses; the dialog that follows
        // is the prompt, and its action opens the gold page.
        TestApp.tap(offer.findViewById(R.id.action));
        TestApp.tap(nextDialog(offer).findViewById(R.id.action));

        InAppPurchaseActivity page = GoldPages.started(main, InAppPurchaseActivity.class);
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(R.id.in_app_purchaseID);
        // The purchase activity must open on its gold destination rather than another of its
        // pages.
        assertEquals(R.id.goldPurchase, host.getNavController().getCurrentDestination().getId());
    }
}
