/*
 * Describes one call record as Gson parses it, mapping JSON keys onto properties, with _id
 * becoming id and __v becoming v.
 */
package com.renretro.biduilibrary.models.blindmessage.socket.callfound

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing JSON key leaves null; the two doubling arrays are
 * untyped List<Any>, so callers must cast their elements.
 */
data class Call(
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("doubleByGoldArr")
    val doubleByGoldArr: List<Any>?,
    @SerializedName("doubleByLimitArr")
    val doubleByLimitArr: List<Any>?,
    @SerializedName("doubleCount")
    val doubleCount: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("initiator")
    val initiator: String?,
    @SerializedName("initiatorResponse")
    val initiatorResponse: Int?,
    @SerializedName("initiatorVoiceId")
    val initiatorVoiceId: String?,
    @SerializedName("receiver")
    val receiver: String?,
    @SerializedName("receiverResponse")
    val receiverResponse: Int?,
    @SerializedName("receiverVoiceId")
    val receiverVoiceId: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("ticketId")
    val ticketId: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("__v")
    val v: Int?
)
