/*
 * Maps an avatar record read through Gson; each SerializedName pins the JSON key, so renaming a
 * Kotlin property keeps the mapping.
 */
package com.lorlalor.renretro.model.user

import com.google.gson.annotations.SerializedName

data class Avatar(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("minScore")
    val minScore: Int,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean
)
