/*
 * Gson request body that names, through "friendId", the friend to start a conversation with.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class CreateConverstaion(
    @SerializedName("friendId")
    val friendId: String
)
