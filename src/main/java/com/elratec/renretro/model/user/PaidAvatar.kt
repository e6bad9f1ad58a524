package com.elratec.renretro.model.user

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the JSON key "id" whatever the property is named.
 */
data class PaidAvatar(
    @SerializedName("id")
    val id: String
)
