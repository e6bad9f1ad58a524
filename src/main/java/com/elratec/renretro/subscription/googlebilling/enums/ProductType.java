package com.elratec.renretro.subscription.googlebilling.enums;

/**
 * The type of product.
 */
public enum ProductType {
    /**
     * INAPP and SUBS match the product type names used by Play Billing.
     */
    INAPP,
    SUBS,
    COMBINED

}
