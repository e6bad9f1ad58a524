/*
 * Wraps a Play Billing ProductDetails together with the app's own SkuProductType. The constructor
 * reads each detail field from the ProductDetails once and stores it in a final field, so callers
 * read values through plain getters and nothing changes after construction. getProductDetails
 * still returns the full object for calls that need more than the copied fields.
 */
package com.elratec.renretro.subscription.googlebilling.models;

import com.android.billingclient.api.ProductDetails;
import com.elratec.renretro.subscription.googlebilling.enums.SkuProductType;

import java.util.List;

/**
 * A POJO class for representing a product.
 */
public class ProductInfo {

    /**
     * Supplied by the caller, not derived from productDetails, so it can disagree with the
     * library's product type string held in type.
     */
    private final SkuProductType skuProductType;
    private final ProductDetails productDetails;
    private final String product;
    private final String description;
    private final String title;
    private final String type;
    private final String name;
    private final ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;
    private final List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails;

    /**
     * productDetails must not be null, because every field is read from it right here; the two
     * offer-detail fields hold whatever the library returns and may be null depending on the
     * product type, so check them before use.
     */
    public ProductInfo(SkuProductType skuProductType, ProductDetails productDetails) {
        this.skuProductType = skuProductType;
        this.productDetails = productDetails;
        this.product = productDetails.getProductId();
        this.description = productDetails.getDescription();
        this.title = productDetails.getTitle();
        this.type = productDetails.getProductType();
        this.name = productDetails.getName();
        this.oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
        this.subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public ProductDetails.OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public String getProduct() {
        return product;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public SkuProductType getSkuProductType() {
        return skuProductType;
    }

    public List<ProductDetails.SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
