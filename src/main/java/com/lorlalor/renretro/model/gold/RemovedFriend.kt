/*
 * Describes one removed friend as Gson parses it, nesting Avatar and Level objects and keeping
 * updatedAt as raw text.
 */
package com.lorlalor.renretro.model.gold

import com.lorlalor.renretro.model.user.Avatar
import com.lorlalor.renretro.model.user.Level
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, the id key is read without a leading underscore.
 */
data class RemovedFriend (
    @SerializedName("nickname") val nickname : String,
    @SerializedName("id") val id : String,
    @SerializedName("isOnline") val isOnline : Boolean,
    @SerializedName("isPremium") val isPremium : Boolean,
    @SerializedName("avatar") val avatar : Avatar,
    @SerializedName("level") val level : Level,
    @SerializedName("updatedAt") val updatedAt : String
)
