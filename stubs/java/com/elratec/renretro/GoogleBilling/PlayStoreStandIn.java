// Stand-in for Google Play billing (the app's GoogleBilling copy of android-inapp-billing-v3: the store's side), not the real library. By default the store offers nothing and
// this device owns nothing and cannot pay (unpaid). Only test code may add products, owned purchases, or allow a
// purchase to go through.
package com.elratec.renretro.GoogleBilling;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PlayStoreStandIn {
    static final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    static final Map<String, PurchaseInfo> ownedProducts = new LinkedHashMap<>();
    static final Map<String, PurchaseInfo> ownedSubscriptions = new LinkedHashMap<>();
    static boolean purchasesApproved;

    private PlayStoreStandIn() {
    }

    /** Test code: the store lists this product. */
    public static synchronized void offer(SkuDetails details) {
        catalogue.put(details.productId, details);
    }

    /** Test code: this device owns a purchase (JSON as Google Play signs it). */
    public static synchronized void own(String productId, boolean subscription, String purchaseJson, String signature) {
        (subscription ? ownedSubscriptions : ownedProducts).put(productId, new PurchaseInfo(purchaseJson, signature));
    }

    /** Test code: purchases started by the app succeed (otherwise billing is unavailable). */
    public static synchronized void approvePurchases(boolean approve) {
        purchasesApproved = approve;
    }

    /** Test code: the token of a purchase this device owns, as the store's server knows it (null if none). */
    public static synchronized String purchaseToken(String productId) {
        PurchaseInfo info = ownedProducts.containsKey(productId) ? ownedProducts.get(productId) : ownedSubscriptions.get(productId);
        return info == null ? null : info.purchaseData.purchaseToken;
    }

    /** Test code: back to unpaid. */
    public static synchronized void reset() {
        catalogue.clear();
        ownedProducts.clear();
        ownedSubscriptions.clear();
        purchasesApproved = false;
    }
}
