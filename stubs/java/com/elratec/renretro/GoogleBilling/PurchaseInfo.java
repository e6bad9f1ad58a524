// Stand-in for Google Play billing (the app's GoogleBilling copy of android-inapp-billing-v3, PurchaseInfo), not the real library.
package com.elratec.renretro.GoogleBilling;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;
    public final PurchaseData purchaseData;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        this.purchaseData = new PurchaseData(responseData);
    }

    @Override
    public String toString() {
        return "PurchaseInfo{" + responseData + ", signature=" + signature + "}";
    }
}
