/*
 * Immutable Gson model of a purchase record, holding identifiers, token, timing, quantity and
 * state flags.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields are matched by their property names, so renaming them changes the expected
 * JSON keys; orderID alone may be null.
 */
data class DataPass(
    @SerializedName("orderId")
    val orderID: String?,
    val packageName: String,
    @SerializedName("productId")
    val productID: String,
    val purchaseTime: Long,
    val purchaseState: Long,
    val purchaseToken: String,
    val quantity: Long,
    val autoRenewing: Boolean,
    val acknowledged: Boolean
)
