/*
 * Gson model that puts a library Message under the "message" JSON key for socket event data.
 */
package com.elratec.renretro.model.messages

import com.google.gson.annotations.SerializedName
import com.renretro.biduilibrary.models.blindmessage.newmessage.Message

data class EventDataSocketMessage(
    @SerializedName("message")
    var message: Message
)
