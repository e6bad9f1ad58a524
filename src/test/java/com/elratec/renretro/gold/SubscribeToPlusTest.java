package com.elratec.renretro.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.GoogleBilling.PlayStoreStandIn;
import com.elratec.renretro.GoogleBilling.SkuDetails;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** K2: the Plus page shows the server's package; a paid subscription the server verifies makes the user Plus. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeToPlusTest {
    private Backend backend;

    @After
    public void stop() {
        PlayStoreStandIn.reset();
        backend.stop();
    }

    @Test
    public void verifiedSubscriptionMakesTheUserPlus() throws Exception {
        backend = TestApp.startBackend();
        PlayStoreStandIn.reset();
        for (String sku : new String[]{"renretro.plus.monthly", "renretro.plus.weekly"})
            PlayStoreStandIn.offer(new SkuDetails(sku, "Plus", "", true, "EUR", 3.99, "€3.99"));
        PlayStoreStandIn.approvePurchases(true);
        TestApp.signUp("plus@test.io");
        InAppPurchaseActivity page = GoldPages.open(InAppPurchaseType.SUBSCRIPTION);
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(R.id.in_app_purchaseID);
        TestApp.waitFor(() -> page.findViewById(R.id.oneMonthGold) != null
                && ((TextView) page.findViewById(R.id.oneMonthGold)).getText().toString().equals("5"));

        page.findViewById(R.id.btnContinuePurchase).performClick();
        String token = PlayStoreStandIn.purchaseToken("renretro.plus.weekly");
        assertNotNull(token);
        backend.registerPurchase(token, "renretro.plus.weekly");
        TestApp.waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.alreadySubscribed);
        assertEquals(R.id.alreadySubscribed, host.getNavController().getCurrentDestination().getId());
    }
}
