/*
 * Gson-mapped success flag that stays false unless the JSON sets it.
 */
package com.renretro.biduilibrary.models.blindmessage

import com.google.gson.annotations.SerializedName

data class RejectResponse(
    @SerializedName("success")
    var success: Boolean = false
)
