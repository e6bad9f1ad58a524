/*
 * Maps a UserX onto a freshly created Room User entity, copying scalar fields directly and
 * rebuilding each nested object (avatar, limits, channel, level, paid avatars) as a new entity
 * instance. Inside the apply blocks, this@toRoomObj is needed to read the source, because
 * unqualified names resolve to the entity being filled. A few fields are fixed rather than copied:
 * the uid, platform and app version.
 */
package com.lorlalor.renretro.model.user

import com.lorlalor.renretro.room.entity.User
import com.lorlalor.renretro.utils.Log

fun UserX.toRoomObj(): User{
    Log.v("GlobalsX","H: "+this)
    val inroom = User().apply {
        id = this@toRoomObj.id

        // The uid is the constant 1 for every conversion, not taken from the source.
        setUid(1)

        username = this@toRoomObj.username
        nickname = this@toRoomObj.nickname
        biography = this@toRoomObj.biography
        language = this@toRoomObj.language
        score = this@toRoomObj.score
        isWaitingForCall = this@toRoomObj.isWaitingForCall
        voiceId = this@toRoomObj.voiceId
        voicePassword = this@toRoomObj.voicePassword
        voiceUsername = this@toRoomObj.voiceUsername
        isPremium = this@toRoomObj.isPremium
        isOnline = this@toRoomObj.isOnline
        lastVideoAwardDoubleCall = this@toRoomObj.lastVideoAwardDoubleCall
        lastVideoAwardFriendRequest = this@toRoomObj.lastVideoAwardFriendRequest
        lastVideoAwardGold = this@toRoomObj.lastVideoAwardGold

        avatar = User.Avatar().apply {
            id = this@toRoomObj.avatar._id
            isActive = this@toRoomObj.avatar.isActive
            minScore = this@toRoomObj.avatar.minScore
            url = this@toRoomObj.avatar.url
        }

        // Platform and version are fixed here; 4492.toString() stores the string "4492".
        platform = "Android"
        appVersion = 4492.toString()
        notificationId = this@toRoomObj.notificationId

        limits = User.Limit().apply {
            availableDoubleCall = this@toRoomObj.limits.availableDoubleCall
            availableFriendRequest = this@toRoomObj.limits.availableFriendRequest
        }

        channel = User.Channel().apply {
            // Each translation becomes a new ChannelTranslate with language and text only; its _id
            // is dropped, and an empty source list gives an empty list.
            channelTranslates = mutableListOf<User.ChannelTranslate>().apply {
                this@toRoomObj.channel.translations.forEach {
                    add(User.ChannelTranslate().apply {
                        language = it.language
                        text = it.text
                    })
                }
            }
            _id = this@toRoomObj.channel._id
            color = this@toRoomObj.channel.color
            isActive = this@toRoomObj.channel.isActive
            icon = this@toRoomObj.channel.icon
        }

        level = User.Level().apply {
            name = this@toRoomObj.level.name
            friendLimit = this@toRoomObj.level.friendLimit
            doubleLimit = this@toRoomObj.level.doubleLimit
            callTime = this@toRoomObj.level.callTime
        }

        // Only the id of each paid avatar is kept.
        paidAvatars = mutableListOf<User.PaidAvatar>().apply {
            this@toRoomObj.paidAvatars.forEach {
                add(User.PaidAvatar(it.id))
            }
        }
    }
    return inroom
}
