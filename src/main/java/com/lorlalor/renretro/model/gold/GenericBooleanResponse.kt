/*
 * Gson fills the single success flag from the JSON "success" field.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class GenericBooleanResponse(
    @SerializedName("success")
    var success: Boolean,
)
