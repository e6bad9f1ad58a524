/*
 * Request body carrying notificationId, platform and a device ID that is sent under the JSON key
 * device_id.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserNotificatioToken(
    @SerializedName("notificationId")
    var notificationId: String,
    @SerializedName("platform")
    var platform: String = "android",
    @SerializedName("device_id")
    var deviceID: String
) : UserReq()
