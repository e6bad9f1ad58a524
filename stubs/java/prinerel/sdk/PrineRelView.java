// Stand-in for the PrineRel ad-mediation SDK core (PrineRelView), not the real library: a banner is an empty view of the zone's height.
package prinerel.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelUtil;
import prinerel.sdk.listener.PrineRelViewListener;

public class PrineRelView {
    private static final String NETWORK = "stand-in";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String key;
    private final int size;
    private PrineRelViewListener listener;
    private Activity activity;
    private View view;
    private boolean loaded;
    private boolean paused;

    public PrineRelView(Activity activity, String key, int size, PrineRelViewListener listener, PrineRelViewBinder binder) {
        this.activity = activity;
        this.key = key;
        this.size = size;
        this.listener = listener;
    }

    public void setAttachedActivity(Activity activity) {
        this.activity = activity;
        PrineRel.getInstance().setActivity(activity);
    }

    public View getView() {
        return view;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void load() {
        main.post(() -> {
            if (listener == null || activity == null) return;
            if (!PrineRel.getInstance().canRequestAds()) {
                listener.onFail(PrineRelInterstitial.AD_ERROR_NO_FILL);
                return;
            }
            FrameLayout banner = new FrameLayout(activity);
            banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PrineRelUtil.getDip(size)));
            view = banner;
            loaded = true;
            listener.onReady(NETWORK, 0, banner);
        });
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void destroy() {
        listener = null;
        loaded = false;
        view = null;
        activity = null;
    }
}
