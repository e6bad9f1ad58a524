package com.elratec.renretro

/**
 * Enum containing types of in-app purchases.
 * */

enum class InAppPurchaseType{
    /**
     * Each reordering changes the ordinal of every entry.
     */
    SUBSCRIPTION,
    GOLD_PURCHASE,
    FEATURE_PURCHASE,
}
