/*
 * Request body pairing a channel string with a platform that defaults to "android".
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserChannel(
    @SerializedName("channel")
    var channel : String,
    @SerializedName("platform")
    var platform : String = "android"
) : UserReq()
