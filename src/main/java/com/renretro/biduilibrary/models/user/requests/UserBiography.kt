/*
 * Request body that sends only the biography text under the key biography.
 */
package com.renretro.biduilibrary.models.user.requests

import com.google.gson.annotations.SerializedName

data class UserBiography(
    @SerializedName("biography")
    var biography: String
) : UserReq()
