/*
 * Gson wrapper for the list of gold packages under key "skus".
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class GoldSkus(
    @SerializedName("skus")
    val skus: List<GoldSku>
)
