/*
 * Holds one user's profile as Gson reads it from socket JSON, with each property bound to its JSON
 * key by @SerializedName. Some properties are exposed both as plain Java fields and as
 * getter-style functions.
 */
package com.renretro.biduilibrary.models.blindmessage.socket

import com.renretro.biduilibrary.models.user.Avatar
import com.renretro.biduilibrary.models.user.Level
import com.google.gson.annotations.SerializedName

/**
 * isActive is read from the JSON key isOnline rather than a matching name, level may be null, and
 * totalLikeCount is a var that can change after parsing.
 */
data class UserProfile(
    @SerializedName("_id")
    @JvmField val _id: String,
    @SerializedName("avatar")
    @JvmField val avatar: Avatar,
    @SerializedName("biography")
    val biography: String,
    @SerializedName("isPremium")
    @JvmField val isPremium: Boolean,
    @SerializedName("isOnline")
    val isActive: Boolean,
    @SerializedName("level") @JvmField val level: Level?,
    @SerializedName("nickname")
    @JvmField val nickname: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("totalLikeCount")
    @JvmField var totalLikeCount: Int,
    @SerializedName("voiceId")
    val voiceId: Int
) {
    // Callers use the function forms too.
    fun get_id() = _id
    fun getNickname() = nickname
    fun getAvatar() = avatar
    fun isPremium() = isPremium
    fun getLevel() = level
    /**
     * Returns the current value, which may differ from the parsed one because totalLikeCount is
     * mutable.
     */
    fun getTotalLikeCount() = totalLikeCount
}
