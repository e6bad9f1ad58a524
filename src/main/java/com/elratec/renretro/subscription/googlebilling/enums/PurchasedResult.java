package com.elratec.renretro.subscription.googlebilling.enums;

/**
 * An enumeration for enumerating possible results for a methods
 * which return purchased status of a product.
 */
public enum PurchasedResult {
    /**
     * The first two values mean the answer is unknown, which is not the same as NO.
     */
    CLIENT_NOT_READY,
    PURCHASED_PRODUCTS_NOT_FETCHED_YET,
    YES,
    NO
}
