/*
 * Request body holding just the nickname, serialized under the key nickname.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserNickname(
    @SerializedName("nickname")
    var nickname: String
) : UserReq()
