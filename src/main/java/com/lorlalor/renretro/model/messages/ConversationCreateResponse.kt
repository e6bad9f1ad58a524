/*
 * Wraps the JSON conversation object, which is parsed into a ConversationCreate holding just _id.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationCreateResponse(
    @SerializedName("conversation")
    val conversation:ConversationCreate
)
