/*
 * Event payload grouping a call, Profiles, a stage string and a Ticket; Gson leaves any missing
 * key null.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callfound

import com.renretro.biduilibrary.models.blindmessage.socket.Profiles
import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("call")
    val call: Call?,
    @SerializedName("profiles")
    val profiles: Profiles?,
    @SerializedName("stage")
    val stage: String?,
    @SerializedName("ticket")
    val ticket: Ticket?
)
