package com.renretro.biduilibrary.models.blindmessage.socket

import com.renretro.biduilibrary.models.user.Avatar
import com.renretro.biduilibrary.models.user.Level
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling the constructor, so non-null types can still hold null when a
 * key is missing. isActive is read from the "isOnline" key.
 */
data class UserProfile(
    @SerializedName("_id")
    val _id: String,
    @SerializedName("avatar")
    val avatar: Avatar,
    @SerializedName("biography")
    val biography: String,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("isOnline")
    val isActive: Boolean,
    @SerializedName("level") val level: Level?,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("totalLikeCount")
    var totalLikeCount: Int,
    @SerializedName("voiceId")
    val voiceId: Int
)
