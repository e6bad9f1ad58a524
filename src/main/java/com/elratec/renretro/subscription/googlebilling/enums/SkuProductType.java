package com.elratec.renretro.subscription.googlebilling.enums;

/**
 * Used to individually differentiate among different products.
 */
public enum SkuProductType {
    /**
     * Set per product by the caller; ProductInfo keeps it beside the Play details.
     */
    CONSUMABLE,
    NON_CONSUMABLE,
    SUBSCRIPTION
}
