/*
 * Mutable Gson request body that pairs a nickname with a withGold flag.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class UserNicknameRequest(
    @SerializedName("nickname")
    var nickname: String,
    @SerializedName("withGold")
    var withGold: Boolean,
)
