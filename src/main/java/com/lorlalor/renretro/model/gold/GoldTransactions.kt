/*
 * Maps one gold transaction from JSON. change is an Int, while the detail, createdAt and type
 * values stay strings.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class GoldTransactions(
    @SerializedName("change")
    val change: Int,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("type")
    val type: String,
)
