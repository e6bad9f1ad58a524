/*
 * Request body carrying a language string plus a platform that defaults to "android".
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserLang(
    @SerializedName("language")
    var language: String,
    @SerializedName("platform")
    var platform: String = "android"
) : UserReq()
