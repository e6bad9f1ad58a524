// Stand-in for Google Play billing (the app's GoogleBilling copy of android-inapp-billing-v3, PurchaseData), not the real library.
package com.elratec.renretro.GoogleBilling;

import org.json.JSONObject;

public class PurchaseData {
    public final String orderId;
    public final String productId;
    public final long purchaseTime;
    public final String purchaseToken;
    public final boolean autoRenewing;
    public final String developerPayload;

    PurchaseData(String json) {
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (org.json.JSONException e) {
            o = new JSONObject();
        }
        orderId = o.optString("orderId");
        productId = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseToken = o.optString("purchaseToken");
        autoRenewing = o.optBoolean("autoRenewing");
        developerPayload = o.optString("developerPayload");
    }

    @Override
    public String toString() {
        return "PurchaseData{orderId=" + orderId + ", productId=" + productId + ", purchaseTime=" + purchaseTime + ", autoRenewing=" + autoRenewing + "}";
    }
}
