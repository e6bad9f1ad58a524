/*
 * Drives one Facebook AdView banner. The constructor stores the view and the caller's FBListener
 * and attaches an ad listener at once, and load() then requests an ad. A loaded ad is reported as
 * a success through BIDAppReporter and passed to FBListener.onLoad. A failure reports the error
 * code and message, destroys and hides the view, then calls FBListener.onError. The other ad
 * events are only logged.
 */
package com.lorlalor.renretro.utils;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;

public class FacebookAdsManager {

    private AdView adView;
    private FBListener adsFacebookSuccess;
    private AppCompatActivity context;

    private String TAG="FacebookAdsManager";
    /**
     * The listener is attached here so that callbacks are in place before the first load() call.
     */
    public FacebookAdsManager(AppCompatActivity context, AdView adView, FBListener adsFacebookSuccess) {
        this.adsFacebookSuccess = adsFacebookSuccess;
        this.adView=adView;
        this.context=context;
        setListener();
    }

    public void setListener()
    {
        Log.v(TAG,"Listener");
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError e) {
                super.onError(ad, e);
                Log.v(TAG,"onError");
                //Report Facebook Ads
                BIDAppReporter.getInstance().reportFBAds("call",ad.getPlacementId(),e.getErrorCode()+" "+e.getErrorMessage());
                // The view is destroyed and set to GONE so that a failed banner takes no layout
                // space, and the caller hears of the error only after this.
                if(adView !=null)
                {
                    adView.destroy();
                    adView.setVisibility(View.GONE);
                }
                adsFacebookSuccess.onError();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);

                // Success is reported under the same "call" label that the error path uses, with
                // the placement id.
                BIDAppReporter.getInstance().BIDFBAdsSuccess("call",ad.getPlacementId());
                Log.v(TAG,"onAdLoaded");
                adsFacebookSuccess.onLoad();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                Log.v(TAG,"onAdClicked");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
                Log.v(TAG,"onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                Log.v(TAG,"onInterstitialDismissed");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
                Log.v(TAG,"onLoggingImpression");
            }
        });
    }


    /**
     * This returns nothing. The result arrives later through the listener attached in the
     * constructor.
     */
    public void load()
    {
        adView.loadAd();
    }

    /**
     * onLoad follows a loaded ad, and onError follows a failed one, after the view has already
     * been destroyed and hidden.
     */
    public interface FBListener
    {
        public void onLoad();
        public void onError();
    }
}
