/*
 * Loads and shows Huawei interstitial and rewarded ads, turning the SDK's listener callbacks into
 * the ready, fail, click, impression, dismiss and complete calls inherited from
 * PrineRelFullScreenInterface. Each load builds a fresh ad object and stores it in mAd1 only once
 * the SDK reports it loaded, so mAd1 holds whichever ad this instance loaded last. Both show
 * methods cast mAd1 to their own ad type, so a show has to follow a successful load of the same
 * kind on the same instance.
 */
package prinerel.sdk.networkadapter;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.interfaces.PrineRelFullScreenInterface;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class PrineRelHuaweiFullScreenAdapter extends PrineRelFullScreenInterface {

    private boolean showStarted = false, videoCompleted;

    public PrineRelHuaweiFullScreenAdapter() {
        // Both inherited singleton flags start out false for every instance of this adapter.
        isSingletonForIntAndRewardedBoth = isSingleton = false;
    }

    @Override
    protected void loadInterstitial() {
        final InterstitialAd interstitialAd = new InterstitialAd(PrineRel.getInstance().getContext());
        interstitialAd.setAdId(mBannerResponseItem.AdSpaceId);
        AdListener mAdListener = new AdListener() {
            public void onAdLoaded() {
                // Storing the ad only here keeps mAd1 from pointing at an ad that is still loading
                // or has failed.
                mAd1 = interstitialAd;
                onAmrReady();
            }

            public void onAdFailed(int errorCode) {
                // The SDK's numeric error code is passed along unchanged with a fixed label.
                onAmrFail(mBannerResponseItem, errorCode, "onAdFailed");
            }

            public void onAdOpened() {
            }

            public void onAdClicked() {
                onAmrClick();
            }

            public void onAdImpression() {
                onAdNetworkImpression();
            }

            public void onAdLeave() {
            }

            public void onAdClosed() {
                onAmrDismiss();
            }
        };
        interstitialAd.setAdListener(mAdListener);
        // Create an ad request to load an ad.
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
    }

    @Override
    protected void showInterstitial() {
        // Checking isLoaded as well as null catches an ad object that exists but cannot be shown
        // yet; either case ends in a fail-to-show report without an error code.
        if (mAd1 == null || !((InterstitialAd) mAd1).isLoaded()) {
            onAmrFailToShow(mBannerResponseItem, "failToShow");
            return;
        }
        ((InterstitialAd) mAd1).show(PrineRel.getInstance().getActivity());
    }

    @Override
    protected void loadVideo() {
        final RewardAd rewardAd = new RewardAd(PrineRel.getInstance().getContext(), mBannerResponseItem.AdSpaceId);

        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {

            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                onAmrFail(mBannerResponseItem, errorCode, "onAdFailed");
            }

            @Override
            public void onRewardedLoaded() {
                mAd1 = rewardAd;
                onAmrReady();
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, rewardAdLoadListener);

    }

    @Override
    protected void showVideo() {
        if (mAd1 != null && ((RewardAd) mAd1).isLoaded()) {
            // A new status listener is attached on each show: opening counts as the impression,
            // closing as the dismiss, and the reward callback as completion.
            RewardAdStatusListener rewardAdStatusListener = new RewardAdStatusListener() {

                @Override
                public void onRewardAdOpened() {
                    onAdNetworkImpression();
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    onAmrFailToShow(mBannerResponseItem, errorCode, "FailToShow");
                }

                @Override
                public void onRewardAdClosed() {
                    onAmrDismiss();
                }

                @Override
                public void onRewarded(Reward reward) {
                    onAmrComplete();
                }
            };
            ((RewardAd) mAd1).show(PrineRel.getInstance().getActivity(), rewardAdStatusListener);
        } else {
            // Uses the same fail-to-show report, without an error code, as the interstitial when
            // no loaded ad is held.
            onAmrFailToShow(mBannerResponseItem, "failToShow");
        }
    }

}
