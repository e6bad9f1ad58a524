/*
 * Holds one user's profile, status, limits and voice credentials as a single data record. Only
 * `isPremium` and `limits` are changed by its own code, through `toPremium`, which copies them
 * from a verification result onto this same object and returns it.
 */
package com.renretro.biduilibrary.models.user

import com.renretro.biduilibrary.models.verifysubs.VerificationUser

/**
 * Equality and hash code cover every constructor value, the `var` ones included, so changing a
 * user after putting it in a hash-based collection changes its hash.
 */
data class User(
    @JvmField val _id: String,
    val appVersion: String,
    @JvmField val avatar: Avatar,
    val biography: String,
    val channel: Channel,
    val createdAt: String,
    val language: String,
    @JvmField val gender: String?,
    val age: String?,
    @JvmField var totalLikeCount: Int,
    val deviceLanguage: String,
    @JvmField val id: String,
    val isOnline: Boolean,
    @JvmField var isPremium: Boolean,
    var isWoman: Boolean,
    var isBanned: Boolean?,
    var isVerified: Boolean,
    val isWaitingForCall: Boolean,
    val lastAwardNotification: Int,
    val lastVideoAwardFriendRequest: Long,
    val lastVideoAwardDoubleCall: Long,
    val lastVideoAwardGold: Long,
    @JvmField val level: Level,
    val levelChanges: List<Any>,
    @JvmField var limits: Limits,
    val location: Location,
    @JvmField val nickname: String,
    val notificationId: String,
    val paidAvatars: List<PaidAvatar>,
    val platform: String,
    val rank: String,
    val score: Double,
    val seenPublicNotifications: List<Any>,
    val updatedAt: String,
    val userGold: String,
    val username: String,
    var voiceUsername: String?,
    @JvmField var voiceId: Int,
    var voicePassword: String,
    val weeklyCallCount: Int,
    val voiceService: Boolean?,
    val policyPopUp: Boolean?,
    val pass: String?,
    val token: Tokenss?,
    val ban: Ban?
) {
    // Callers use the function forms too.
    fun get_id() = _id
    fun getId() = id
    fun getNickname() = nickname
    fun getAvatar() = avatar
    fun isPremium() = isPremium
    fun getLimits() = limits
    fun getVoiceId() = voiceId
    fun getGender() = gender
    fun getLevel() = level
    fun getTotalLikeCount() = totalLikeCount
    /**
     * Reads the same field as `isPremium()`, so it reflects updates from `toPremium`.
     */
    val premium: Boolean get() = isPremium

    /**
     * Changes this instance rather than a copy, so every holder of the reference sees the new
     * values.
     */
    fun toPremium(verificationUser: VerificationUser): User {
        this.isPremium = verificationUser.isPremium
        this.limits = verificationUser.limits
        return this
    }
}
