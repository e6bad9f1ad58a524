package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "call" maps to lastCall; the other keys match their property names.
 */
data class ContainerLastChance(
    @SerializedName("call")
    var lastCall: LastCall,
    @SerializedName("lastCallUser")
    var lastCallUser: LastCallUser,
    @SerializedName("status")
    var status: Boolean
)
