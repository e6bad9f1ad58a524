/*
 * Holds one call record that Gson fills by JSON key, linking an initiator and a receiver with
 * their voice ids and a duration.
 */
package com.elratec.renretro.model.gold

import com.google.gson.annotations.SerializedName

data class LastCall (
    @SerializedName("type")
    var type: String,
    @SerializedName("_id")
    @JvmField var _id: String,
    @SerializedName("initiator")
    @JvmField var initiator: String,
    @SerializedName("initiatorVoiceId")
    var initiatorVoiceId: String,
    @SerializedName("receiver")
    @JvmField var receiver: String,
    @SerializedName("receiverVoiceId")
    @JvmField var receiverVoiceId: String,
    @SerializedName("duration")
    @JvmField var duration: Int
) {
    // Callers use the function forms too.
    fun get_id() = _id
    fun getInitiator() = initiator
    fun getReceiver() = receiver
    fun getReceiverVoiceId() = receiverVoiceId
    fun getDuration() = duration
}
