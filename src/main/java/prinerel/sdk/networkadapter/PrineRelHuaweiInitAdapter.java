/*
 * Sets up the Huawei ads SDK by marking the adapter initialized, writing consent and
 * child-protection choices into the SDK's global request options, and then initializing the SDK.
 * Each option step rebuilds the current options with one field changed, so the child flag is
 * layered on top of the consent choice. Exceptions in either option step are printed and do not
 * stop HwAds.init from running.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelAdNetworkInitInterface;

import android.app.Activity;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.RequestOptions;

public class PrineRelHuaweiInitAdapter extends PrineRelAdNetworkInitInterface {
    private static RequestOptions requestOptions;

    public PrineRelHuaweiInitAdapter() {
        super(true, 0, 15, true, "banner_banner", "banner_native", "fullscreen_banner", "fullscreen_video");
    }

    @Override
    public void initialize(Activity activity, String[] params) {
        // Marked initialized before any of the SDK calls below run.
        setAsInitialized();
        try {
            // The personalization setting is written only when hasTCF() returns false; otherwise
            // the SDK's options are left as they are.
            if (!PrineRel.getInstance().hasTCF()) {
                // 0 allows personalized ads, 1 requests non-personalized ads
                if (PrineRel.getInstance().getConfiguration().showPersonalizedAdForGDPR()) {
                    requestOptions = HwAds.getRequestOptions().toBuilder().setNonPersonalizedAd(0).build();
                } else {
                    requestOptions = HwAds.getRequestOptions().toBuilder().setNonPersonalizedAd(1).build();
                }
                HwAds.setRequestOptions(requestOptions);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (PrineRel.getInstance().isUserChild()) {
                // The options are read back from HwAds, so the personalization value set above is
                // kept alongside the child-protection tag.
                HwAds.setRequestOptions(HwAds.getRequestOptions().toBuilder()
                        .setTagForChildProtection(1)
                        .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        HwAds.init(PrineRel.getInstance().getContext());

    }

    @Override
    public String getAdapterVersion() {
        return ".a31";
    }

    @Override
    public String getMinSdkVersion() {
        return "2.6.0";
    }
}
