/*
 * Holds one friend identifier, serialized under the JSON key "friendId".
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class CreateConverstaion (
    @SerializedName("friendId")
    val friendId: String
)
