/*
 * Carries the call id and user id that a call socket event refers to.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callevent

import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("callId")
    val callId: String,
    @SerializedName("userId")
    val userId: String
)
