/*
 * Request body for device language, an optional app version and platform; Gson leaves out
 * appVersion when it is null by default.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserDeviceLanguageAndPlatform(
    @SerializedName("deviceLanguage")
    var deviceLanguage: String,
    @SerializedName("appVersion")
    var appVersion: String?,
    @SerializedName("platform")
    var platform: String = "android"
) : UserReq()
