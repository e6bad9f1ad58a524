/*
 * Wraps the list of avatars found under the JSON key avatars.
 */
package com.elratec.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Avatars(
    @SerializedName("avatars") val avatars: List<Avatar>
)
