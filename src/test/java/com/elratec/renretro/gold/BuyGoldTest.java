/*
 * Drives the gold purchase page against a backend started for each test and the PlayStoreStandIn
 * billing class, which is reset and given one gold package before each test and reset again after
 * it. Setup opens the page, waits until it shows the package's amount and the balance the server
 * reports, and checks the store's price. Each test then taps the package and checks that the shown
 * balance changes only when the backend has registered the store's purchase token.
 */
package com.elratec.renretro.gold;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.GoogleBilling.PlayStoreStandIn;
import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;

/** K1: the gold page shows the server's packages; a store purchase counts only once the server verifies it. */
@RunWith(RobolectricTestRunner.class)
public class BuyGoldTest {
    /**
     * The same id is offered to the store, registered with the backend and used to look up the
     * purchase token, so all three refer to one package.
     */
    private static final String SKU = "renretro.5.gold";
    private Backend backend;
    private InAppPurchaseActivity page;

    @Before
    public void openGoldPage() throws Exception {
        backend = TestApp.startBackend();
        PlayStoreStandIn.reset();
        PlayStoreStandIn.offer(new SkuDetails(SKU, "5 gold", "", false, "EUR", 0.99, "€0.99"));
        UserResponse me = TestApp.signUp("gold@test.io");
        page = GoldPages.open(InAppPurchaseType.GOLD_PURCHASE);
        String gold = GoldPages.balance(backend, me);
        // The balance is read from the server first, so the wait compares the page against the
        // server's own figure.
        TestApp.waitFor(() -> text(R.id.gold5Text).equals("5") && text(R.id.haveGoldID).equals(gold));
        assertEquals("€0.99", text(R.id.priceID1));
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
     * Keeps the balance shown before the tap so a test can compare it afterwards; the tap on the
     * first package starts the store flow.
     */
    private String buy() {
        String before = text(R.id.haveGoldID);
        TestApp.tap(page.findViewById(R.id.packaceID1));
        return before;
    }

    @Test
    public void unpaidPurchaseIsRefusedAndShown() {
        // approvePurchases(true) is not called, so the purchase stays unpaid; the failure message
        // must appear and the balance must not move.
        String before = buy();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(page.getString(R.string.gold_buy_fail), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(before, text(R.id.haveGoldID));
    }

    @Test
    public void paidPurchaseVerifiedByTheServerAddsTheGold() {
        PlayStoreStandIn.approvePurchases(true);
        String before = buy();
        // The backend learns of the token only after the tap; the wait expects exactly 5 more
        // gold, e.g. a shown 10 must become 15.
        backend.registerPurchase(PlayStoreStandIn.purchaseToken(SKU), SKU);
        TestApp.waitFor(() -> text(R.id.haveGoldID).equals(String.valueOf(Integer.parseInt(before) + 5)));
    }

    @Test
    public void paidPurchaseTheServerCannotVerifyIsRefused() {
        PlayStoreStandIn.approvePurchases(true);
        // The store approves, but the token is never registered with the backend, so a dialog must
        // appear and the old balance must stay.
        String before = buy();
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(before, text(R.id.haveGoldID));
    }
}
