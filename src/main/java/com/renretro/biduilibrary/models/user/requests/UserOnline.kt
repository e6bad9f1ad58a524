/*
 * Request body reporting the online state as a boolean under the key isOnline.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserOnline(
    @SerializedName("isOnline")
    var isOnline : Boolean
) : UserReq()
