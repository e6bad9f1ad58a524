/*
 * Wraps the friendList JSON array, with each element parsed into a RemovedFriend.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class RemovedFriends (
        @SerializedName("friendList") val friendList : List<RemovedFriend>
)
