/*
 * Holds avatar fields like Avatar, without timestamps or Parcelable support.
 */
package com.elratec.renretro.model.user

data class AvatarX(
    val url: String,
    val isPremium: Boolean,
    val minScore: Int,
    val isActive: Boolean,
    val _id: String
)
