/*
 * Gson model pairing a LastCall with a LastCallUser and a status flag; the JSON key "call" fills
 * lastCall.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class ContainerLastChance(
    @SerializedName("call")
    @JvmField var lastCall: LastCall,
    @SerializedName("lastCallUser")
    var lastCallUser: LastCallUser,
    @SerializedName("status")
    var status: Boolean
) {
    // Callers use the function forms too.
    fun getLastCall() = lastCall
}
