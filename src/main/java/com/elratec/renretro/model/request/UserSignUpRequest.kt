/*
 * Sign-up payload of username, password, language and deviceID; Gson writes deviceID under the
 * JSON key device_id.
 */
package com.elratec.renretro.model.request

import com.google.gson.annotations.SerializedName

data class UserSignUpRequest(
    private var username : String,
    var password: String,
    var language: String,
    @SerializedName("device_id")
    var deviceID: String
)
