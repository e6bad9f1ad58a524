/*
 * Pairs a LastCall and a LastCallUser, which Gson reads from "call" and "lastCallUser".
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class ContainerLastChance(
    @SerializedName("call")
    var lastCall: LastCall,

    @SerializedName("lastCallUser")
    var lastCallUser: LastCallUser
)
