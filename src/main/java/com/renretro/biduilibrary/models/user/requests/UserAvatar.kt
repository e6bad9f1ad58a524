/*
 * Request body carrying an avatar string, with platform defaulting to "android" when not given.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserAvatar(
    @SerializedName("avatar")
    var avatar: String,
    @SerializedName("platform")
    var platform: String = "android"
) : UserReq()
