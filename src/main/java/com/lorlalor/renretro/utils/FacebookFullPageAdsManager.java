/*
 * Manages one Facebook interstitial with a frequency cap. The constructor creates the ad for the
 * given placement key, attaches a listener and starts a load. showAds() shows a loaded ad only on
 * every defaultCount-th eligible call. Any other call counts up, reloads an invalidated ad, or
 * requests a load. isReady is set on load and cleared on error, display and dismissal. After each
 * error, loadAgainAds() retries when neither the SDK nor isReady reports a loaded ad.
 */
package com.lorlalor.renretro.utils;

import android.content.Context;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public class FacebookFullPageAdsManager {

    private Context context;
    private InterstitialAd interstitialAd;
    private AdsManager adsManager;
    /**
     * Counts the calls made with a loaded ad since the last show, starting at 1. Calls made with
     * no loaded ad leave it unchanged.
     */
    private int times= 1;
    private int defaultCount =5;
    private boolean isReady=false;
    public FacebookFullPageAdsManager(Context context, String firstKey, AdsManager adsManager) {
        this.context = context;
        interstitialAd = new InterstitialAd(context, firstKey);
        this.adsManager=adsManager;
        loadAds();
    }

    private void loadAds()
    {

        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError e) {
                super.onError(ad, e);
                Log.v("FBAds","onError"+e.getErrorMessage());
                isReady=false;
                if(adsManager!=null)
                {
                    adsManager.onError();
                }
                // The retry runs straight after each error. loadAgainAds skips the request if an
                // ad is already loaded or marked ready.
                loadAgainAds();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                isReady=true;
                Log.v("FBAds","onLoad"+ad.getPlacementId());
                if(adsManager!=null)
                {
                    adsManager.onLoad();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                Log.v("FBAds","onClick"+ad.getPlacementId());

                if(adsManager!=null)
                {
                    adsManager.onClick();
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
                Log.v("FBAds","onInterstitialDisplayed"+ad.getPlacementId());
                // The flag is cleared on display so that a shown ad no longer counts as ready.
                isReady=false;
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                isReady=false;
                Log.v("FBAds","onInterstitialDismissed"+ad.getPlacementId());
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
                Log.v("FBAds","onLoggingImpression"+ad.getPlacementId());
            }
        });

        interstitialAd.loadAd();
    }
    /**
     * Shows at once, without the loaded, invalidated or count checks that showAds makes.
     */
    public void showTest()
    {
        interstitialAd.show();
    }
    public void showAds()
    {

        if(interstitialAd!=null && interstitialAd.isAdLoaded()) {

            // An invalidated ad is dropped by reloading it, and this call neither shows an ad nor
            // advances times.
            if(interstitialAd.isAdInvalidated())
            {
                Log.v("FBAds","noo invalid");
                isReady=false;
                interstitialAd.loadAd();
                return;
            }
            // With the default count of 5, loaded calls move times from 1 to 2, 3, 4 and 5. The
            // fifth call finds 5 >= 5, so it resets times to 1 and shows the ad.
            if(times>=defaultCount) {
                Log.v("FBAds","not this call");
                times=1;
                interstitialAd.show();
            }else
            {
                times+=1;
                Log.v("FBAds","times "+times);

            }
        }else
        {
            // No ad is loaded, so times is left as it is and a load is requested instead.
            Log.v("FBAds","noo load");
            loadAgainAds();
        }
    }
    /**
     * Takes effect on the next showAds call. A count of 1 or less shows on every loaded call,
     * since times starts at 1.
     */
    public void setCount(int count)
    {
        Log.v("FBAds","count "+count);
        defaultCount=count;
    }
    public void destroyAds()
    {
        interstitialAd.destroy();
    }
    public interface AdsManager
    {
        void onLoad();
        void onError();
        void onClick();
    }

    /**
     * Both checks are needed: the SDK's loaded state and the local isReady flag must each say not
     * ready before a new request is sent.
     */
    private void loadAgainAds()
    {
        if(!interstitialAd.isAdLoaded() && !isReady) {
            interstitialAd.loadAd();
        }
    }
}
