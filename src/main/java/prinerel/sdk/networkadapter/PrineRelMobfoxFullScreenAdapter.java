/*
 * Loads and shows Mobfox interstitials and uses the same path for video, so loadVideo, showVideo
 * and destroyVideo all delegate to the interstitial methods and share mAd1. The listener stores
 * the loaded ad and maps the SDK's shown, clicked, closed, finished and failed callbacks to the
 * base class calls.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.mobfox.android.MobfoxSDK;

public class PrineRelMobfoxFullScreenAdapter extends PrineRelFullScreenInterface {

    public PrineRelMobfoxFullScreenAdapter() {
        // Both inherited singleton flags start out false for every instance of this adapter.
        isSingletonForIntAndRewardedBoth = isSingleton = false;
    }

    @Override
    protected void loadInterstitial() {
        MobfoxSDK.loadInterstitial(MobfoxSDK.createInterstitial(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId, new MobfoxSDK.MFXInterstitialListener() {
            @Override
            public void onInterstitialLoaded(MobfoxSDK.MFXInterstitial loadedInterstitial) {
                mAd1 = loadedInterstitial;
                onAmrReady();
            }

            @Override
            public void onInterstitialClosed(MobfoxSDK.MFXInterstitial interstitial) {
                onAmrDismiss();
            }

            @Override
            public void onInterstitialFinished(MobfoxSDK.MFXInterstitial interstitial) {
                // The finished callback is what reports completion, including for a video played
                // through this interstitial path.
                onAmrComplete();
            }

            @Override
            public void onInterstitialShown(MobfoxSDK.MFXInterstitial interstitial) {
                onAdNetworkImpression();
            }

            @Override
            public void onInterstitialClicked(MobfoxSDK.MFXInterstitial interstitial, String url) {
                onAmrClick();
            }

            @Override
            public void onInterstitialLoadFailed(MobfoxSDK.MFXInterstitial interstitial, String error) {
                onAmrFail(mBannerResponseItem, "onInterstitialLoadFailed: " + error);
            }
        }));
    }

    @Override
    protected void showInterstitial() {
        // Only a null check guards the show; anything else is left to the SDK.
        if (mAd1 != null) {
            MobfoxSDK.showInterstitial((MobfoxSDK.MFXInterstitial) mAd1);
        } else {
            onAmrFailToShow(mBannerResponseItem, "ad is null");
        }
    }

    @Override
    protected void loadVideo() {
        loadInterstitial();
    }

    @Override
    protected void showVideo() {
        showInterstitial();
    }

    @Override
    protected void destroyVideo() {
        destroyInterstitial();
    }

    @Override
    protected void destroyInterstitial() {
        // Nothing is released when no ad has loaded.
        if (mAd1 != null)
            MobfoxSDK.releaseInterstitial((MobfoxSDK.MFXInterstitial) mAd1);
    }

}
