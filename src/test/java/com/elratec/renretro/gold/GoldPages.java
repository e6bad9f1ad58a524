package com.elratec.renretro.gold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elratec.renretro.InAppPurchaseType;
import com.elratec.renretro.TestApp;
import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.main.MainScreen;
import com.elratec.renretro.model.response.UserResponse;
import com.elratec.renretro.subscription.InAppPurchaseActivity;
import com.elratec.renretro.user.UserViewModel;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import backend.Backend;

/** Opens the purchase page from the launched app as its gold chips and Plus banners do (goToInAppPurchase). */
final class GoldPages {
    private GoldPages() {
    }

    static InAppPurchaseActivity open(InAppPurchaseType type) throws Exception {
        UserViewModel.Companion.setUserX(null); // as in a new process: no user fetched yet (the cache is static)
        return open((BaseActivity) TestApp.launch().get(), type);
    }

    /** The user's gold balance as the server holds it. */
    static String balance(Backend backend, UserResponse me) {
        String gold = MainScreen.get(backend, me, "api/users/" + me.getUser().objectId + "/gold");
        return JsonParser.parseString(gold).getAsJsonObject().get("amount").getAsString();
    }

    static InAppPurchaseActivity open(BaseActivity from, InAppPurchaseType type) {
        from.goToInAppPurchase(type);
        return started(from, InAppPurchaseActivity.class);
    }

    /** Builds the activity of the given class that the app asked for last. */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        TestApp.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
