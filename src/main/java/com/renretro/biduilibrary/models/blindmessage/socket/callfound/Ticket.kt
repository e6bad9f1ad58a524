/*
 * Ticket within the event payload: five nullable strings that Gson reads by their SerializedName
 * keys, such as autoJoinToken.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callfound

import com.google.gson.annotations.SerializedName

data class Ticket(
    @SerializedName("autoJoinToken")
    val autoJoinToken: String?,
    @SerializedName("filter")
    val filter: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("opponent")
    val opponent: String?,
    @SerializedName("userId")
    val userId: String?
)
