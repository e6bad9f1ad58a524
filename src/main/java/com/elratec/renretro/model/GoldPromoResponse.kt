/*
 * Describes one priced item by sku, with its gold amount, price, discount, boolean flags and a
 * list of condition strings; every field is read-only and non-null.
 */
package com.elratec.renretro.model

data class GoldPromoResponse(
    val id: String,
    val sku: String,
    val price: Long,
    val goldAmount: Long,
    val platform: String,
    val type: Long,
    val bestPrice: Boolean,
    val bestValue: Boolean,
    val yeni: Boolean,
    val updatedAt: String,
    val promotion: Long,
    val test: Boolean,
    val active: Boolean,
    val discount: Long,
    val conditions: List<String>
)
