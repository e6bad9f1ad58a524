/*
 * Gson wrapper whose friendList JSON array becomes a list of RemovedFriend records.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class RemovedFriends(
    @SerializedName("friendList")
    val friendList: List<RemovedFriend>
)
