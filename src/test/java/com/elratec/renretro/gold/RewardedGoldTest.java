package com.elratec.renretro.gold;

import android.widget.TextView;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.R;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.activity.main.DemoActivity;
import com.elratec.renretro.activity.main.Prinerel;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.user.UserViewModel;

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
        TestApp.signUp("video@test.io");
        DemoActivity main = GoldPages.started(TestApp.launch().get(), DemoActivity.class);
        TestApp.waitFor(() -> Prinerel.prinerelUtil != null && UserViewModel.Companion.getUserX() != null);
        InAppPurchaseActivity page = GoldPages.open(main, InAppPurchaseType.GOLD_PURCHASE);
        TextView have = page.findViewById(R.id.haveGoldID);
        TestApp.waitFor(() -> have.getText().length() > 0);
        int before = Integer.parseInt(have.getText().toString());

        page.findViewById(R.id.watchAds).performClick();
        TestApp.waitFor(() -> have.getText().toString().equals(String.valueOf(before + 5)));
    }
}
