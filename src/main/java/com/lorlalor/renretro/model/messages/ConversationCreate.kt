/*
 * Holds only the string read from the JSON key _id.
 */
package com.lorlalor.renretro.model.messages

import com.google.gson.annotations.SerializedName

data class ConversationCreate(
    @SerializedName("_id")
    val _id:String
)
