/*
 * Gson request body sending data, signature and type, all as mutable strings.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class VerifyGoldRequest(
    @SerializedName("data")
    var data: String,
    @SerializedName("signature")
    var signature: String,
    @SerializedName("type")
    var type: String
)
