/*
 * Request body sending only platform; unlike the other requests here, it has no default value.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserPlatform(
    @SerializedName("platform")
    var platform: String
) : UserReq()
