/*
 * Wraps ICE servers; Gson maps them from "IceServers", kotlinx.serialization from "iceServers".
 */
package com.elratec.renretro.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class IceServerList(
    @SerializedName("IceServers") val iceServers: List<IceServer>,
)
