// Stand-in for the PrineRel ad-mediation SDK core (PrineRelFullScreenInterface), not the real library.
package prinerel.sdk.interfaces;

import prinerel.sdk.base.BannerResponseItem;
import prinerel.sdk.base.PrineRelLog;

public abstract class PrineRelFullScreenInterface {
    public boolean isSingleton;
    public boolean isSingletonForIntAndRewardedBoth;
    public Object mAd1;
    public BannerResponseItem mBannerResponseItem;
    /** Last state reported by the network: "ready", "fail", "click", "impression", "dismiss", "complete", "failToShow". */
    protected String lastEvent;

    protected void loadInterstitial() {
    }

    protected void showInterstitial() {
    }

    protected void loadVideo() {
    }

    protected void showVideo() {
    }

    protected void destroyVideo() {
    }

    protected void destroyInterstitial() {
    }

    protected void onAmrReady() {
        lastEvent = "ready";
    }

    protected void onAmrFail(BannerResponseItem item, int errorCode, String message) {
        onAmrFail(item, errorCode + " " + message);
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

    protected void onAmrDismiss() {
        lastEvent = "dismiss";
    }

    protected void onAmrComplete() {
        lastEvent = "complete";
    }

    protected void onAmrFailToShow(BannerResponseItem item, int errorCode, String message) {
        onAmrFailToShow(item, errorCode + " " + message);
    }

    protected void onAmrFailToShow(BannerResponseItem item, String message) {
        lastEvent = "failToShow";
        PrineRelLog.log("failToShow " + (item == null ? "" : item.AdSpaceId) + ": " + message);
    }
}
