/*
 * Gson-mapped friend entry; each property reads the JSON key in its annotation, and updatedAt
 * stays unparsed text.
 */
package com.elratec.renretro.model.gold

import com.elratec.renretro.model.user.Avatar
import com.elratec.renretro.model.user.Level
import com.google.gson.annotations.SerializedName

data class RemovedFriend(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("id")
    @JvmField val id: String,
    @SerializedName("isOnline")
    val isOnline: Boolean,
    @SerializedName("isPremium")
    val isPremium: Boolean,
    @SerializedName("avatar")
    val avatar: Avatar,
    @SerializedName("level")
    val level: Level,
    @SerializedName("updatedAt")
    val updatedAt: String
) {
    // Callers use the function forms too.
    fun getId() = id
}
