/*
 * Pairs a mutable nickname with a withGold flag, which Gson writes under the same JSON keys.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class UserNicknameRequest(
    @SerializedName("nickname")
    var nickname:String,
    @SerializedName("withGold")
    var withGold:Boolean
)
