/*
 * Holds a set of integer gold amounts, one per action key, that Gson reads from a single JSON
 * object.
 */
package com.lorlalor.renretro.model.gold

import com.google.gson.annotations.SerializedName

/**
 * Properties are val, so the amounts stay fixed once parsed; each JSON key maps to the property of
 * the same name.
 */
data class ListGoldAmounts (
    @SerializedName("recoverFriend") val recoverFriend : Int,
    @SerializedName("addFriend") val addFriend : Int,
    @SerializedName("extendCall") val extendCall : Int,
    @SerializedName("initiateLastCall") val initiateLastCall : Int,
    @SerializedName("videoAward") val videoAward : Int,
    @SerializedName("createConversation") val createConversation : Int,
    @SerializedName("extendConversation") val extendConversation : Int,
    @SerializedName("rejectCall") val rejectCall : Int,
    @SerializedName("unlockPayload") val unlockPayload : Int
)
