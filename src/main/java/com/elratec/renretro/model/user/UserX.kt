/*
 * An immutable record of one user's account, presence, voice credentials and profile, which nests
 * avatar, limits, channel, location and level objects and a list of paid avatars.
 */
package com.elratec.renretro.model.user

/**
 * The generated equals compares all 29 constructor properties, deferring to the nested types' own
 * equals. Since every property is val, changing one needs copy().
 */
data class UserX(
    val username: String,
    val nickname: String,
    val biography : String,
    val language: String,
    val deviceLanguage: String,
    val score: Double,
    val isOnline: Boolean,
    val isWaitingForCall: Boolean,
    val isBanned: Boolean,
    val isOnlineInBackground: Boolean,
    val isAdmin: Boolean,
    val isPremium : Boolean,
    val voiceId: Int,
    val voicePassword: String,
    val voiceUsername: String,
    val avatar: AvatarX,
    val platform : String,
    val appVersion: String,
    val notificationId : String,
    val limits : LimitsX,
    val channel : ChannelX,
    val betaTester : Boolean,
    val location : LocationX,
    val lastVideoAwardDoubleCall : Long,
    val lastVideoAwardFriendRequest : Long,
    val lastVideoAwardGold : Long,
    val id : String,
    val level:LevelX,
    val paidAvatars : List<PaidAvatar>,
)
