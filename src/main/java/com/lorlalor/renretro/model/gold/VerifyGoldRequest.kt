/*
 * Carries mutable data, signature and type strings, which Gson maps to JSON keys of the same
 * names.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class VerifyGoldRequest(
    @SerializedName("data")
    var data:String,
    @SerializedName("signature")
    var signature:String,
    @SerializedName("type")
    var type:String,
)
