// Stand-in for the PrineRel ad-mediation SDK core (PrineRelConfiguration), not the real library.
package prinerel.sdk.base;

import android.app.Activity;

public class PrineRelConfiguration {
    final Activity activity;
    final String appId;
    private final boolean userConsent;
    private boolean canRequestAds = true;

    private PrineRelConfiguration(Builder builder) {
        activity = builder.activity;
        appId = builder.appId;
        userConsent = builder.userConsent;
    }

    public boolean showPersonalizedAdForGDPR() {
        return userConsent;
    }

    public void setCanRequestAds(boolean canRequestAds) {
        this.canRequestAds = canRequestAds;
    }

    boolean canRequestAds() {
        return canRequestAds;
    }

    public static class Builder {
        private final Activity activity;
        private final String appId;
        private boolean userConsent;

        public Builder(Activity activity, String appId) {
            this.activity = activity;
            this.appId = appId;
        }

        public Builder setUserConsent(boolean userConsent) {
            this.userConsent = userConsent;
            return this;
        }

        public PrineRelConfiguration build() {
            return new PrineRelConfiguration(this);
        }
    }
}
