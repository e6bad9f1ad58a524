// Stand-in for the PrineRel ad-mediation SDK core (PrineRelAdNetworkInitInterface), not the real library.
package prinerel.sdk.interfaces;

import android.app.Activity;

public abstract class PrineRelAdNetworkInitInterface {
    protected final boolean enabled;
    protected final int minApi;
    protected final int networkId;
    protected final boolean needsActivity;
    protected final String[] zoneTypes;
    private boolean initialized;

    public PrineRelAdNetworkInitInterface(boolean enabled, int minApi, int networkId, boolean needsActivity, String... zoneTypes) {
        this.enabled = enabled;
        this.minApi = minApi;
        this.networkId = networkId;
        this.needsActivity = needsActivity;
        this.zoneTypes = zoneTypes;
    }

    public void initialize(Activity activity, String[] params) {
        setAsInitialized();
    }

    protected void setAsInitialized() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Lifecycle calls are ignored until the network is initialized. */
    protected boolean ignoreInLifeCycle(Activity activity) {
        return !initialized || activity == null;
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public String getAdapterVersion() {
        return "";
    }

    public String getMinSdkVersion() {
        return "";
    }
}
