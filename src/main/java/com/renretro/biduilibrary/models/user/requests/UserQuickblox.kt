/*
 * Request body carrying voiceId and voicePassword; every parameter has a default, so it can be
 * built without arguments.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserQuickblox(
    @SerializedName("voiceId")
    var voiceId: Int = 0,

    @SerializedName("voicePassword")
    var voicePassword: String = ""
) : UserReq()
