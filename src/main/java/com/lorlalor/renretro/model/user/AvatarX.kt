/*
 * Holds the same avatar fields as Avatar, minus timestamps and SerializedName keys.
 */
package com.lorlalor.renretro.model.user

data class AvatarX(
    val url: String,
    val isPremium: Boolean,
    val minScore: Int,
    val isActive: Boolean,
    val _id: String
)
