/*
 * Gson response that carries only the success flag from the JSON.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class SendGold(
    @SerializedName("success")
    val success: Boolean
)
