/*
 * Gson model for a reply carrying a single success flag.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class GenericBooleanResponse(
    @SerializedName("success")
    var success: Boolean
)
