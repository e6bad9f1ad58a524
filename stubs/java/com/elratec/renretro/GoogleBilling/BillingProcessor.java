// Stand-in for Google Play billing (BillingProcessor of the app's GoogleBilling copy), not the real library:
// answers from PlayStoreStandIn, which by default offers nothing and owns nothing (unpaid).
package com.elratec.renretro.GoogleBilling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingProcessor {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String licenseKey;
    private IBillingHandler handler;
    private boolean initialized;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.context = context.getApplicationContext();
        this.licenseKey = licenseKey;
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always true here; the library checks whether the device has Google Play's billing
        // service to bind to.
        return true;
    }

    public void initialize() {
        // Always succeeds on the next main-looper turn; the library must first connect to Google
        // Play and can report onBillingError instead.
        main.post(() -> {
            initialized = true;
            if (handler != null) handler.onBillingInitialized();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void release() {
        initialized = false;
        handler = null;
    }

    public boolean isOneTimePurchaseSupported() {
        return initialized;
    }

    public List<String> listOwnedProducts() {
        synchronized (PlayStoreStandIn.class) {
            return new ArrayList<>(PlayStoreStandIn.ownedProducts.keySet());
        }
    }

    public List<String> listOwnedSubscriptions() {
        synchronized (PlayStoreStandIn.class) {
            return new ArrayList<>(PlayStoreStandIn.ownedSubscriptions.keySet());
        }
    }

    public TransactionDetails getSubscriptionTransactionDetails(String productId) {
        synchronized (PlayStoreStandIn.class) {
            PurchaseInfo info = PlayStoreStandIn.ownedSubscriptions.get(productId);
            return info == null ? null : new TransactionDetails(info);
        }
    }

    public boolean consumePurchase(String productId) {
        synchronized (PlayStoreStandIn.class) {
            return PlayStoreStandIn.ownedProducts.remove(productId) != null;
        }
    }

    public SkuDetails getPurchaseListingDetails(String productId) {
        synchronized (PlayStoreStandIn.class) {
            SkuDetails d = PlayStoreStandIn.catalogue.get(productId);
            return d != null && !d.isSubscription ? d : null;
        }
    }

    public void getPurchaseListingDetailsAsync(ArrayList<String> productIds, ISkuDetailsResponseListener listener) {
        listingAsync(productIds, false, listener);
    }

    public void getSubscriptionsListingDetailsAsync(ArrayList<String> productIds, ISkuDetailsResponseListener listener) {
        listingAsync(productIds, true, listener);
    }

    private void listingAsync(ArrayList<String> productIds, boolean subscriptions, ISkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (PlayStoreStandIn.class) {
            for (String id : productIds) {
                SkuDetails d = PlayStoreStandIn.catalogue.get(id);
                if (d != null && d.isSubscription == subscriptions) found.add(d);
            }
        }
        main.post(() -> {
            if (listener == null) return;
            if (!initialized) listener.onSkuDetailsError("billing not initialized");
            else listener.onSkuDetailsResponse(found);
        });
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        main.post(() -> {
            if (listener == null) return;
            if (initialized) listener.onPurchasesSuccess();
            else listener.onPurchasesError();
        });
    }

    /**
     * The activity is ignored and no purchase screen opens: buy settles at once against
     * PlayStoreStandIn, while the library starts Google Play's purchase flow from this activity.
     */
    public boolean purchase(Activity activity, String productId) {
        return buy(productId, false, null);
    }

    public boolean subscribe(Activity activity, String productId, String developerPayload) {
        return buy(productId, true, developerPayload);
    }

    /**
     * Returns false only when not initialized or productId is null; when PlayStoreStandIn refuses,
     * it still returns true, and the refusal arrives later as onBillingError with code 3.
     */
    private boolean buy(String productId, boolean subscription, String payload) {
        if (!initialized || productId == null) return false;
        PurchaseInfo info = null;
        synchronized (PlayStoreStandIn.class) {
            if (PlayStoreStandIn.purchasesApproved) {
                JSONObject json = new JSONObject();
                try {
                    json.put("orderId", "GPA.standin-" + UUID.randomUUID());
                    json.put("packageName", context.getPackageName());
                    json.put("productId", productId);
                    json.put("purchaseTime", System.currentTimeMillis());
                    json.put("purchaseState", 0);
                    json.put("purchaseToken", UUID.randomUUID().toString());
                    json.put("autoRenewing", subscription);
                    if (payload != null) json.put("developerPayload", payload);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                info = new PurchaseInfo(json.toString(), "");
                (subscription ? PlayStoreStandIn.ownedSubscriptions : PlayStoreStandIn.ownedProducts).put(productId, info);
            }
        }
        final PurchaseInfo bought = info;
        main.post(() -> {
            if (handler == null) return;
            if (bought == null) {
                handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, new IllegalStateException("billing unavailable"));
            } else {
                handler.onProductPurchased(productId, new TransactionDetails(bought));
            }
        });
        return true;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, since no purchase screen ever returns here; the library returns true for
        // results carrying its own purchase request code.
        return false;
    }
}
