/*
 * Describes a user's profile as Gson builds it from JSON, with the avatar key parsed into a nested
 * Avatar object.
 */
package com.lorlalor.renretro.model.gold

import com.lorlalor.renretro.model.user.Avatar
import com.google.gson.annotations.SerializedName

data class LastCallUser(
        @SerializedName("language") var language : String,
        @SerializedName("avatar") var avatar : Avatar,
        @SerializedName("nickname") var nickname : String,
        @SerializedName("isOnline") var isOnline : Boolean,
        @SerializedName("_id") var _id : String

)
