/*
 * Gson reads the messages list, hasMore flag and nullable cursor from same-named JSON keys.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("messages")
    val messages: List<Message>,
    @SerializedName("hasMore")
    val hasMore: Boolean,
    @SerializedName("cursor")
    val cursor: String?
)
