/*
 * Initializes the Mobfox SDK with the app context, turns on COPPA for child users, and forwards
 * resume and pause to the SDK for activities that ignoreInLifeCycle does not exclude.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.mobfox.android.MobfoxSDK;

public class PrineRelMobfoxInitAdapter extends PrineRelAdNetworkInitInterface {

    public PrineRelMobfoxInitAdapter() {
        super(true, 0, 19, false, "fullscreen_banner", "fullscreen_video", "banner_banner", "banner_native");
    }

    @Override
    public void initialize(Activity activity, String[] params) {
        // Flagged initialized before MobfoxSDK.init runs.
        setAsInitialized();
        MobfoxSDK.init(PrineRel.getInstance().getContext());
        // COPPA is set only after init and only for child users; otherwise the SDK's own setting
        // stays.
        if (PrineRel.getInstance().isUserChild()) {
            MobfoxSDK.setCOPPA(true);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            MobfoxSDK.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        if (!ignoreInLifeCycle(activity)) {
            MobfoxSDK.onPause(activity);
        }
    }

    @Override
    public String getAdapterVersion() {
        return ".a27";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.4.7";
    }
}
