/*
 * Bundles an amount, a sku and an active flag as read-only values.
 */
package com.elratec.renretro.model

data class GoldPromoData(
    val amount: Int,
    val sku: String,
    val  isActive : Boolean
)
