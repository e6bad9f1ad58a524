/*
 * Gson reads the JSON key _id into id; other fields keep their names.
 */
package com.renretro.biduilibrary.models.user

import com.google.gson.annotations.SerializedName

data class Ban(
        @SerializedName("_id")
        val id: String,
        val updatedAt: String,
        val createdAt: String,
        val duration: Long,
        val user: String,
        val reason: Long
)
