// Stand-in for Google Play billing (the app's GoogleBilling copy of android-inapp-billing-v3, SkuDetails), not the real library.
package com.elratec.renretro.GoogleBilling;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String description;
    public final boolean isSubscription;
    public final String currency;
    public final Double priceValue;
    public final String priceText;

    public SkuDetails(String productId, String title, String description, boolean isSubscription, String currency, double priceValue, String priceText) {
        this.productId = productId;
        this.title = title;
        this.description = description;
        this.isSubscription = isSubscription;
        this.currency = currency;
        this.priceValue = priceValue;
        this.priceText = priceText;
    }

    @Override
    public String toString() {
        return productId + ":" + priceText;
    }
}
