/*
 * Carries one user's profile as an immutable data class, whose generated equals, hashCode,
 * toString and copy cover every constructor value. Five properties are marked @JvmField, which
 * exposes them as plain fields without getters.
 */
package com.elratec.renretro.model.poke

data class UserData(
    val _id: String,
    val appVersion: String,
    @JvmField val avatar: Avatar,
    val channel: String,
    val createdAt: String,
    val deletedPublicNotifications: List<Any>,
    val deviceLanguage: String,
    val gcloudCity: String,
    val gcloudCountry: String,
    val id: String,
    val isAdmin: Boolean,
    val isBanned: Boolean,
    val isOnline: Boolean,
    val isOnlineInBackground: Boolean,
    @JvmField val isPremium: Boolean,
    val isWaitingForCall: Boolean,
    val isWoman: Boolean,
    val language: String,
    val lastIp: String,
    @JvmField val level: Level,
    val levelChanges: List<Any>,
    val limits: Limits,
    val location: Location,
    @JvmField val nickname: String,
    val notificationId: String,
    val paidAvatars: List<Any>,
    val platform: String,
    val rank: String,
    val score: Double,
    val seenPublicNotifications: List<Any>,
    val updatedAt: String,
    val userGold: String,
    val username: String,
    @JvmField val voiceId: Int,
    val voiceUsername: String,
    val weeklyCallCount: Int
) {
    // Callers use the function forms too.
    fun getNickname() = nickname
    fun getLevel() = level
    fun getVoiceId() = voiceId
    fun getAvatar() = avatar
    fun isPremium() = isPremium
}
