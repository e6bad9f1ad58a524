/*
 * Gson maps the JSON key _id to id, and every other field binds under its own Kotlin name.
 */
package com.elratec.renretro.model

import com.google.gson.annotations.SerializedName

data class PassCallModelElement(
    @SerializedName("_id") val id: String,
    val updatedAt: String,
    val createdAt: String,
    val sku: String,
    val platform: String,
    val minutes: Long,
    val active: Boolean
)
