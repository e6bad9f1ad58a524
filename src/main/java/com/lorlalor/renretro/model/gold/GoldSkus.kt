/*
 * Wraps the list of gold skus that Gson reads from the JSON "skus" array.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class GoldSkus(
    @SerializedName("skus")
    val skus: List<GoldSku>
)
