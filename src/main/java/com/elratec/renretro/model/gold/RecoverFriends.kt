/*
 * Wraps the single success flag Gson reads from JSON.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class RecoverFriends(


    @SerializedName("success")
    val success: Boolean
)
