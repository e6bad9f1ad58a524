package com.elratec.renretro.gold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.subscription.InAppPurchaseActivity;

import org.robolectric.Robolectric;

/** Opens the purchase page from the launched app as its gold chips and Plus banners do (goToInAppPurchase). */
final class GoldPages {
    private GoldPages() {
    }

    static InAppPurchaseActivity open(InAppPurchaseType type) throws Exception {
        return open((BaseActivity) TestApp.launch().get(), type);
    }

    static InAppPurchaseActivity open(BaseActivity from, InAppPurchaseType type) {
        from.goToInAppPurchase(type);
        return started(from, InAppPurchaseActivity.class);
    }

    /** Builds the activity of the given class that the app asked for last. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (!type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
