/*
 * Holds the gold amount for each action, one Int per JSON key, as Gson parses it.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class ListGoldAmounts(


    @SerializedName("recoverFriend")
    val recoverFriend: Int,
    @SerializedName("addFriend")
    val addFriend: Int,
    @SerializedName("extendCall")
    val extendCall: Int,
    @SerializedName("initiateLastCall")
    val initiateLastCall: Int,
    @SerializedName("videoAward")
    val videoAward: Int,
    @SerializedName("videoFriend")
    val availableVideoCall: Int,
    @SerializedName("createConversation")
    val createConversation: Int,
    @SerializedName("extendConversation")
    val extendConversation: Int,
    @SerializedName("rejectCall")
    val rejectCall: Int,
    @SerializedName("unlockPayload")
    val unlockPayload: Int
)
