// Stand-in for the PrineRel ad-mediation SDK core (PrineRelBannerInterface), not the real library.
package prinerel.sdk.interfaces;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import prinerel.sdk.PrineRelViewBinder;
import prinerel.sdk.base.BannerResponseItem;
import prinerel.sdk.base.PrineRelLog;

public abstract class PrineRelBannerInterface {
    public Object mAd;
    public BannerResponseItem mBannerResponseItem;
    /** Last state reported by the network: "ready", "fail", "click", "impression". */
    protected String lastEvent;

    public abstract boolean loadBanner(WeakReference<Activity> activity);

    public abstract boolean isActivityRequiredForLoad(Activity activity);

    protected abstract boolean loadNative(WeakReference<Activity> activity);

    protected abstract void destroyNative();

    public abstract void destroyBanner();

    protected abstract View getBannerAdView(WeakReference<Activity> activity);

    protected abstract View getNativeAdView(LayoutInflater inflater, PrineRelViewBinder binder, WeakReference<Activity> activity, ViewGroup container);

    protected void onAmrReady() {
        lastEvent = "ready";
    }

    protected void onAmrFail(BannerResponseItem item, String message) {
        lastEvent = "fail";
        PrineRelLog.log("fail " + (item == null ? "" : item.AdSpaceId) + ": " + message);
    }

    protected void onAmrClick() {
        lastEvent = "click";
    }

    protected void onAdNetworkImpression() {
        lastEvent = "impression";
    }
}
