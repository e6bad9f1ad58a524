/*
 * Opens the gold page from the main screen once that screen has fetched its user, waits until the
 * page shows the server's balance, and expects a tap on the video button to raise it by the reward
 * of 5.
 */
package com.elratec.renretro.gold;

import android.widget.TextView;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** K4: a finished rewarded video on the gold page earns the server's reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardedGoldTest {
    private Backend backend;

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void watchedVideoAddsTheServersReward() throws Exception {
        backend = TestApp.startBackend();
        UserResponse me = TestApp.signUp("video@test.io");
        // The launched start screen's next activity is built here, so the test holds the
        // DemoActivity from which the gold page opens.
        DemoActivity main = GoldPages.started(TestApp.launch().get(), DemoActivity.class);
        TestApp.waitFor(() -> main.getPrinerelUtil() != null); // set once this screen fetched its user
        InAppPurchaseActivity page = GoldPages.open(main, InAppPurchaseType.GOLD_PURCHASE);
        TextView have = page.findViewById(R.id.haveGoldID);
        // The starting figure comes from the server, and the page must show it before the tap, so
        // the later check measures only the reward.
        int before = Integer.parseInt(GoldPages.balance(backend, me));
        TestApp.waitFor(() -> have.getText().toString().equals(String.valueOf(before)));

        TestApp.tap(page.findViewById(R.id.watchAds));
        // Exactly 5 more than before, e.g. 20 becomes 25.
        TestApp.waitFor(() -> have.getText().toString().equals(String.valueOf(before + 5)));
    }
}
