/*
 * Gson model of one gold history entry.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

/**
 * createdAt and type stay raw strings, so any parsing or matching happens in the caller.
 */
data class GoldTransactions(
    @SerializedName("change")
    val change: Int,
    @SerializedName("detail")
    val detail: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("type")
    val type: String
)
