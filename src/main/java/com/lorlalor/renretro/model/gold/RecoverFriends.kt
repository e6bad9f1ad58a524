/*
 * Wraps the single success flag that Gson reads from a JSON response.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class RecoverFriends(
    @SerializedName("success") val success : Boolean
)
