/*
 * Maps the JSON key "success" to a boolean when Gson parses it.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class SendGold(
    @SerializedName("success")
    val success: Boolean
)
