/*
 * Gson model of one purchasable gold package with price, amount and highlight flags.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys match the property names.
 */
data class GoldSku(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("sku")
    val sku: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("goldAmount")
    val goldAmount: Int,
    @SerializedName("promotion")
    val promotion: Int,
    @SerializedName("bestPrice")
    val bestPrice: Boolean,
    @SerializedName("bestValue")
    val bestValue: Boolean
) {
    /**
     * Has no backing field, so Gson neither reads nor writes it and equals ignores it; promotion
     * 10 gives true, 0 or below gives false.
     */
    val isHavePromotion: Boolean
        get() = promotion > 0
}
