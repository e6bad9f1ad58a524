/*
 * Loads an AdMob interstitial on construction and loads a fresh one after each close and after
 * internal, invalid-request or network load errors. A no-fill error is passed to the optional
 * callback instead of retrying. show() works as a frequency cap: it counts calls and displays the
 * ad only once the count reaches defaultCount, then resets the count. showTest displays whenever
 * an ad is loaded, ignoring the count.
 */
package com.elratec.renretro.utils.ads;

import android.content.Context;

import com.elratec.renretro.utils.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobFullPageAdsManager {

    private InterstitialAd interstitialAd;
    private iAdmobAdsManager iAdmobAdsManager;

    /**
     * This is the number of show() calls counted before an ad may appear, and setDefaultCount can
     * change it at any time.
     */
    private int defaultCount = 5;
    /**
     * Holds the calls counted since the last display.
     */
    private int count = 0;

    public AdmobFullPageAdsManager(Context context, iAdmobAdsManager iAdmobAdsManager) {
        this.iAdmobAdsManager = iAdmobAdsManager;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The listener is attached before the first load so that callbacks from that load are
        // received.
        setlistener();

        load();
    }

    public void setDefaultCount(int defaultCount) {
        this.defaultCount = defaultCount;
    }

    private void load() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    public void show() {
        if (interstitialAd == null)
            return;

        // With defaultCount 5, calls one to five raise count from 0 to 5. The sixth call finds 5
        // and shows the ad if it is loaded, resetting count to 0. If the ad is not loaded, count
        // stays at 5, so the next call tries again.
        if (count >= defaultCount) {
            if (interstitialAd.isLoaded()) {
                count = 0;
                interstitialAd.show();
            }
        } else {
            count += 1;
        }
    }

    public void showTest() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.v("ADMOB", "showTest waiting");
        }
    }

    void setlistener() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.v("ADMOD", "loaded");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.v("ADMOB", "String: " + errorCode);
                // Error codes not listed here trigger neither a reload nor the callback.
                switch (errorCode) {

                    case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
                        load();
                        break;
                    }

                    case AdRequest.ERROR_CODE_INVALID_REQUEST: {
                        load();
                        break;

                    }

                    case AdRequest.ERROR_CODE_NETWORK_ERROR: {
                        load();
                        break;
                    }

                    case AdRequest.ERROR_CODE_NO_FILL: {
                        if (iAdmobAdsManager != null)
                            iAdmobAdsManager.onFail();
                        break;
                    }


                }
            }

            @Override
            public void onAdOpened() {
                Log.v("ADMOB", "onAdOpened: ");
            }

            @Override
            public void onAdLeftApplication() {
                Log.v("ADMOB", "onAdLeftApplication: ");
            }

            @Override
            public void onAdClosed() {
                Log.v("ADMOB", "onAdClosed: ");
                // An interstitial can be shown once per load, so loading here readies the next
                // show.
                load();
            }
        });
    }


    public interface iAdmobAdsManager {
        void onFail();
    }
}
