// Stand-in for Google Play billing (the app's GoogleBilling copy of android-inapp-billing-v3, TransactionDetails), not the real library.
package com.elratec.renretro.GoogleBilling;

public class TransactionDetails {
    public final String productId;
    public final String orderId;
    public final String purchaseToken;
    public final PurchaseInfo purchaseInfo;

    public TransactionDetails(PurchaseInfo info) {
        this.purchaseInfo = info;
        this.productId = info.purchaseData.productId;
        this.orderId = info.purchaseData.orderId;
        this.purchaseToken = info.purchaseData.purchaseToken;
    }

    @Override
    public String toString() {
        return productId + " " + purchaseInfo;
    }
}
