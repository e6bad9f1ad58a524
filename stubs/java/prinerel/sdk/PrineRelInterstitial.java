// Stand-in for the PrineRel ad-mediation SDK core (PrineRelInterstitial), not the real library: an ad is ready as soon as it is requested;
// showing it reports shown, a completed view, and dismissal (so rewarded flows reach their reward).
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.listener.PrineRelAdListener;

public class PrineRelInterstitial {
    /** The no-fill error code the mediation reports. */
    public static final int AD_ERROR_NO_FILL = 400;
    private static final String NETWORK = "stand-in";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String key;
    private PrineRelAdListener listener;
    private boolean loaded;
    private boolean loading;

    public PrineRelInterstitial(Activity activity, String key, PrineRelAdListener listener) {
        this.key = key;
        this.listener = listener;
        PrineRel.getInstance().setActivity(activity);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void refreshAd(boolean force) {
        if (listener == null || (loaded && !force) || loading) return;
        loading = true;
        main.post(() -> {
            loading = false;
            if (listener == null) return;
            if (!PrineRel.getInstance().canRequestAds()) {
                listener.onFail(AD_ERROR_NO_FILL);
                return;
            }
            loaded = true;
            listener.onReady(NETWORK, 0);
        });
    }

    public void show() {
        show(null);
    }

    public void show(String tag) {
        if (listener == null || !loaded) return;
        loaded = false;
        final PrineRelAdListener l = listener;
        main.post(() -> {
            l.onShown(NETWORK);
            l.onComplete(NETWORK);
            l.onDismiss(NETWORK);
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
