/*
 * Tests the Plus subscription page against a backend started for each test and PlayStoreStandIn,
 * which is reset around each test and offers two Plus subscriptions. Setup opens the page, waits
 * until the one-month package shows its 20 gold and selects it, so Continue in each test buys the
 * monthly product. A paid and registered purchase must lead to the already-subscribed destination;
 * an unpaid one must show the error, leave no token and stay on the subscription destination.
 */
package com.elratec.renretro.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.GoogleBilling.PlayStoreStandIn;
import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** K2: the Plus page shows the server's package; only a subscription the server verifies makes the user Plus. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeToPlusTest {
    private static final String SKU = "renretro.plus.monthly";
    private Backend backend;
    private InAppPurchaseActivity page;
    private NavHostFragment host;

    @Before
    public void openPlusPage() throws Exception {
        backend = TestApp.startBackend();
        PlayStoreStandIn.reset();
        // Both ids are offered as subscriptions (the true flag) at the same price, so the page can
        // fill both packages; only the monthly one is bought.
        for (String sku : new String[]{SKU, "renretro.plus.sixmonths"})
            PlayStoreStandIn.offer(new SkuDetails(sku, "Plus", "", true, "EUR", 3.99, "€3.99"));
        TestApp.signUp("plus@test.io");
        page = GoldPages.open(InAppPurchaseType.SUBSCRIPTION);
        // Kept so the tests can read the navigation destination inside the purchase activity.
        host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(R.id.in_app_purchaseID);
        // The one-month package is the server's monthly one (20 gold gift); the user chooses it.
        TestApp.waitFor(() -> page.findViewById(R.id.oneMonthGold) != null
                && ((TextView) page.findViewById(R.id.oneMonthGold)).getText().toString().equals("20"));
        TestApp.tap(page.findViewById(R.id.oneMonthLyt));
    }

    @After
    public void stop() {
        PlayStoreStandIn.reset();
        backend.stop();
    }

    @Test
    public void verifiedSubscriptionMakesTheUserPlus() {
        PlayStoreStandIn.approvePurchases(true);
        // Approval comes first so the store pays; the token is registered with the backend only
        // after the tap.
        TestApp.tap(page.findViewById(R.id.btnContinuePurchase));
        backend.registerPurchase(PlayStoreStandIn.purchaseToken(SKU), SKU);
        TestApp.waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.alreadySubscribed);
    }

    @Test
    public void unpaidSubscriptionIsRefusedAndShown() {
        TestApp.tap(page.findViewById(R.id.btnContinuePurchase));
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textInputID) != null);
        assertEquals(page.getString(R.string.errorSubscribtion),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textInputID)).getText().toString());
        // No token exists for the product, so the store recorded no purchase.
        assertNull(PlayStoreStandIn.purchaseToken(SKU));
        // The user is still on the subscription destination, not moved to the subscribed one.
        assertEquals(R.id.subscribtionPurchase, host.getNavController().getCurrentDestination().getId());
    }
}
