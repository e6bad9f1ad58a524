// Stand-in for the PrineRel ad-mediation SDK core (PrineRel), not the real library: holds the configuration and the activity ads attach to.
package prinerel.sdk.base;

import android.app.Activity;
import android.content.Context;

public class PrineRel {
    private static PrineRel instance;
    private PrineRelConfiguration configuration;
    private Activity activity;
    private boolean canRequestAds = true;

    private PrineRel() {
    }

    public static synchronized PrineRel getInstance() {
        if (instance == null) instance = new PrineRel();
        return instance;
    }

    public void init(PrineRelConfiguration configuration) {
        this.configuration = configuration;
        this.activity = configuration.activity;
    }

    public PrineRelConfiguration getConfiguration() {
        return configuration;
    }

    public Context getContext() {
        return activity == null ? null : activity.getApplicationContext();
    }

    public Activity getActivity() {
        return activity;
    }

    /** The activity an ad view was last attached to. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean hasTCF() {
        return false;
    }

    public boolean isUserChild() {
        return false;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    /** Ads may be requested only when consent allows it. */
    public boolean canRequestAds() {
        return canRequestAds && (configuration == null || configuration.canRequestAds());
    }
}
