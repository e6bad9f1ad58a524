// Stand-in for Google Mobile Ads (play-services-ads, InterstitialAd), not the real library: loads at once; showing opens and closes a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A missing ad unit ID reaches the listener as an invalid request, whereas the real loadAd throws
 * IllegalStateException.
 */
public final class InterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adUnitId == null) {
                if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        main.post(() -> {
            if (listener == null) return;
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
