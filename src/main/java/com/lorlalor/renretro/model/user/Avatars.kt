/*
 * Wraps a list of Avatar under the JSON key "avatars" for Gson.
 */
package com.lorlalor.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Avatars(
    @SerializedName("avatars")
    val avatars: List<Avatar>
)
