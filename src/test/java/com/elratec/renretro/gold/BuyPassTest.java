/*
 * Checks the pass page against a backend started for each test and PlayStoreStandIn, which is
 * reset around each test and offers one 30-minute pass. Setup opens the feature page, waits for
 * the pass title built from the app's own string, and checks the store's price. One test pays,
 * registers the token and expects a running timer plus a pass on the server; the other leaves the
 * purchase unpaid and expects the failure message and no pass.
 */
package com.elratec.renretro.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.GoogleBilling.PlayStoreStandIn;
import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** K3/B5: the feature page offers the server's passes at the store's price; only a pass the server verifies starts. */
@RunWith(RobolectricTestRunner.class)
public class BuyPassTest {
    /**
     * The offered product, the registered purchase and the token lookup all use this id.
     */
    private static final String SKU = "renretro.pass.30";
    private Backend backend;
    private UserResponse me;
    private InAppPurchaseActivity page;

    @Before
    public void openPassPage() throws Exception {
        backend = TestApp.startBackend();
        PlayStoreStandIn.reset();
        PlayStoreStandIn.offer(new SkuDetails(SKU, "30 minutes", "", false, "EUR", 0.49, "€0.49"));
        me = TestApp.signUp("pass@test.io");
        page = GoldPages.open(InAppPurchaseType.FEATURE_PURCHASE);
        // The title comes from pass_minutes with 30, the minutes of the offered pass, so the check
        // follows the app's wording rather than a fixed text.
        String title = page.getString(R.string.pass_minutes, 30);
        // The title view may not exist yet while the page loads, hence the null check before
        // reading its text.
        TestApp.waitFor(() -> page.findViewById(R.id.title1) != null && text(R.id.title1).equals(title));
        assertEquals("€0.49", text(R.id.price1));
    }

    @After
    public void stop() {
        PlayStoreStandIn.reset();
        backend.stop();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Reads the user record from the server as raw JSON; the user holds a pass unless the text
     * contains the key pass with a null value, written without spaces.
     */
    private boolean hasPass() {
        return !MainScreen.get(backend, me, "api/users/" + me.getUser().objectId).contains("\"pass\":null");
    }

    @Test
    public void passVerifiedByTheServerStartsItsTime() {
        PlayStoreStandIn.approvePurchases(true);
        TestApp.tap(page.findViewById(R.id.package1));
        backend.registerPurchase(PlayStoreStandIn.purchaseToken(SKU), SKU);
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.action) != null);
        String left = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.action)).getText().toString();
        // The timer may tick before it is read, so both the full 30:00 and any 29:ss value are
        // accepted.
        assertTrue(left, left.matches("30:00|29:\\d\\d"));
        assertTrue(hasPass());
    }

    @Test
    public void unpaidPassIsRefusedAndShown() {
        // Without approvePurchases(true) the purchase is unpaid, so the failure message must
        // appear and the server must not record a pass.
        TestApp.tap(page.findViewById(R.id.package1));
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(page.getString(R.string.gold_buy_fail), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(hasPass());
    }
}
